/*
 * Loads the stored ad counter and first-load flag into AppState, picks Spanish or English from the
 * device locale, then inflates the layout and fills its ViewPager with a TypePagerAdapter. The
 * menu's single action is labelled in that language, and selecting it does nothing but call
 * ReadyNotifier.setReady(true); any reaction comes from the registered ReadyListener.
 */
package com.garladex.dittocalcgo;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import java.util.Locale;

/**
 * The start: reads back what the calculator screen stores, sets the screen's language and shows
 * its one page. The help action shows or hides the guide.
 */
public class MainActivity extends AppCompatActivity {

    private static final int HELP = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferencias = getSharedPreferences("SettingsDittoCalcGO", MODE_PRIVATE);
        // With no stored "contador_ads" the counter starts at 35, and with no "primera_carga"
        // hasWon starts true.
        AppState.adCounter = preferencias.getInt("contador_ads", 35);
        AppState.hasWon = preferencias.getBoolean("primera_carga", true);
        // Any locale language other than "es" gets English. This runs before onCreateOptionsMenu,
        // which reads AppState.language for the label.
        AppState.language = "es".equals(Locale.getDefault().getLanguage()) ? Language.español : Language.english;

        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new TypePagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, HELP, Menu.NONE, AppState.language == Language.español ? "Ayuda" : "Help")
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == HELP) {
            ReadyNotifier.setReady(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
