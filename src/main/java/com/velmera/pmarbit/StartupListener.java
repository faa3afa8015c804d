/*
 * Picks the screen that Splash hands over to once the database read answers, then finishes Splash.
 * It relies on Splash having set cachedUrl and country first, and on a non-null isFirstRun, which
 * is unboxed. Only a successful first read writes the preferences. A failed first read stores
 * nothing, so the next start is again a first run.
 */
package com.velmera.pmarbit;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.obnolio.vmmls.Browser;

/**
 * Answer to Splash's read of the database node "app". A first run takes the node's url when the
 * node's country is the device's and stores it; a later run uses the url stored then. A url opens
 * Browser, no url opens the menu.
 */
public class StartupListener implements ValueEventListener {
    private final Splash splash;
    private final Boolean isFirstRun;

    public StartupListener(Splash splash, Boolean isFirstRun) {
        this.splash = splash;
        this.isFirstRun = isFirstRun;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A later run keeps this cached value, and it must not be null, since open calls isEmpty
        // on it.
        String url = splash.cachedUrl;
        if (isFirstRun) {
            String nodeUrl = dataSnapshot.child("url").getValue(String.class);
            String nodeCountry = dataSnapshot.child("country").getValue(String.class);
            // A missing url or a different country gives "". With the device country RU and node
            // country DE the result is "", and "" is stored, so later runs open the menu. A null
            // nodeCountry makes equals false rather than throwing.
            url = nodeUrl != null && splash.country.equals(nodeCountry) ? nodeUrl : "";
            splash.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit()
                    .putBoolean("isFirstRun", false)
                    .putString("url", url)
                    .apply();
        }
        open(url);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // A first run that fails opens the menu and writes nothing. A later run falls back on the
        // stored url.
        open(isFirstRun ? "" : splash.cachedUrl);
    }

    private void open(String url) {
        // The empty string is the only signal for the menu, and a null url would throw here.
        if (url.isEmpty()) {
            splash.startActivity(new Intent(splash, MainActivity.class));
        } else {
            splash.startActivity(new Intent(splash, Browser.class).putExtra("url", url));
        }
        // Splash is finished in both branches, so it never stays under the screen it opened.
        splash.finish();
    }
}
