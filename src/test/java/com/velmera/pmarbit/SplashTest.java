/*
 * Checks which screen Splash opens, against the file-backed database stub. database() writes a
 * single "app" node to a temporary file and points the database.file property at it. start()
 * builds Splash, runs the main looper so the posted read is answered, and returns the intent
 * Splash started. Under the ru-RU qualifier, RU is the country that matches.
 */
package com.velmera.pmarbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.DatabaseReference;
import com.obnolio.vmmls.Browser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru-rRU")
public class SplashTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearDatabaseFile() {
        // System properties are shared by the whole JVM, so clearing this keeps one test's file
        // from reaching the next.
        System.clearProperty(DatabaseReference.FILE_PROPERTY);
    }

    private void database(String country) throws Exception {
        // TemporaryFolder deletes this file after each test.
        File file = folder.newFile("database.json");
        String json = "{\"app\": {\"url\": \"https://example.com/page\", \"country\": \"" + country + "\"}}";
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(DatabaseReference.FILE_PROPERTY, file.getPath());
    }

    private SharedPreferences preferences() {
        // Mode 0 is MODE_PRIVATE, and this is the same file StartupListener writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0);
    }

    private Intent start() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The stub posts its answer to the main looper. Without idle() no callback runs and Splash
        // never finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunInTheNodesCountryOpensItsUrlAndStoresIt() throws Exception {
        database("RU");
        Intent intent = start();
        assertEquals(Browser.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.com/page", intent.getStringExtra("url"));
        // The default is true, so false proves the flag was written.
        assertFalse(preferences().getBoolean("isFirstRun", true));
        assertEquals("https://example.com/page", preferences().getString("url", null));
    }

    @Test
    public void firstRunInAnotherCountryOpensTheMenu() throws Exception {
        database("DE");
        assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
        // An empty string, rather than null, shows that the miss was stored for later runs.
        assertEquals("", preferences().getString("url", null));
    }

    @Test
    public void laterRunOpensTheStoredUrlWhateverTheNodeSays() throws Exception {
        // commit() writes before it returns, so Splash reads these values when it is created.
        preferences().edit().putBoolean("isFirstRun", false).putString("url", "https://example.com/stored").commit();
        database("DE");
        Intent intent = start();
        assertEquals(Browser.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.com/stored", intent.getStringExtra("url"));
    }

    @Test
    public void noDatabaseOnAFirstRunOpensTheMenuAndStoresNothing() {
        // The named file is never created, so the read ends in onCancelled.
        System.setProperty(DatabaseReference.FILE_PROPERTY, new File(folder.getRoot(), "missing.json").getPath());
        assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
        // An empty map proves nothing was written, not even the flag.
        assertTrue(preferences().getAll().isEmpty());
    }
}
