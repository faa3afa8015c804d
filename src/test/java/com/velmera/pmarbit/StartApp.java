/*
 * Runs Splash once and prints the activity it started with its url extra. It fails only when
 * Splash started nothing, so any database file, or none, passes. It makes no claim about which
 * screen is right.
 */
package com.velmera.pmarbit;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher would, under Robolectric, against the database file that
 * -Ddatabase.file names, and prints the screen that Splash opened. Left out of the test run; the
 * README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Lets the read that the stub posted to the main looper deliver its answer.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertNotNull("Splash opened no screen", intent);
        System.out.println("Splash opened " + intent.getComponent().getClassName()
                + " url=" + intent.getStringExtra("url"));
    }
}
