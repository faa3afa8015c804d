/*
 * Shows the main menu. Each public handler that takes a View starts one quiz screen: FootballAct
 * from this package, or TennisAct, BasketAct or Act from com.obnolio.vmmls.
 */
package com.velmera.pmarbit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obnolio.vmmls.Act;
import com.obnolio.vmmls.BasketAct;
import com.obnolio.vmmls.R;
import com.obnolio.vmmls.TennisAct;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
    }
    /**
     * Starts the new screen on top of this one without finishing the menu.
     */
    public void toFootball(View view) {
        startActivity(new Intent(this, FootballAct.class));
    }

    public void toTennis(View view) {
        startActivity(new Intent(this, TennisAct.class));
    }

    public void toBasketball(View view) {
        startActivity(new Intent(this, BasketAct.class));
    }

    public void thoHockey(View view) {
        startActivity(new Intent(this, Act.class));
    }
}
