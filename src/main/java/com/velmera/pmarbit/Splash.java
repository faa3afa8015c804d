/*
 * Shows the start screen. It reads the "isFirstRun" flag (true when absent) and the saved "url"
 * (empty when absent) from private preferences, and takes the device locale's country code. It
 * then makes a single read of the Firebase "app" node and hands the result to StartupListener.
 */
package com.velmera.pmarbit;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obnolio.vmmls.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class Splash extends AppCompatActivity {
    String country;
    String cachedUrl;
    DatabaseReference databaseRef;
    Boolean firstRun;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_first_screen);
        this.databaseRef = FirebaseDatabase.getInstance().getReference().child("app");
        Boolean isFirstRun = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("isFirstRun", true);
        this.cachedUrl = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getString("url", "");
        this.country = getResources().getConfiguration().locale.getCountry();
        // The country and cachedUrl fields are assigned before this read starts.
        this.databaseRef.addListenerForSingleValueEvent(new StartupListener(this, isFirstRun));
    }
}
