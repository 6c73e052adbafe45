/*
 * Robolectric tests of the first screen: defaults, English and Spanish texts, the stored counter,
 * and the guide. The guide runs on a first start, is hidden and shown again by the help menu item,
 * and moves one step per user action. Guide tests start with startAsIs() so the preferences stay
 * as on a new install; the rest use start(), so the guide doesn't run by itself.
 */
package com.garladex.dittocalcgo;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void opensAtLevelTwentyInEnglishWithTheStoredCounter() {
        // Stored before start so the activity reads 20 when it loads.
        Screen.preferences().edit().putInt("contador_ads", 20).commit();
        Screen screen = Screen.start();
        Spinner levels = screen.view(R.id.spinner_levels);
        assertEquals(38, levels.getSelectedItemPosition());
        assertEquals("20", levels.getSelectedItem());
        assertEquals("Ditto's level", screen.text(R.id.text_defaultlevel));
        assertEquals("Ditto can TRANSFORM into...", screen.text(R.id.text_transform));
        assertTrue(screen.showsText("Help"));
        assertEquals(Species.values().length, ((AutoCompleteTextView) screen.view(R.id.autopokemon)).getAdapter().getCount());
        assertNotNull(((ImageView) screen.view(R.id.foto_ditto)).getDrawable());
        // the level spinner's first selection spends 3 of the stored 20
        assertEquals(17, Screen.preferences().getInt("contador_ads", 0));
        // Two seconds pass, beyond the one second after which a first start shows the guide, and
        // no guide shows.
        screen.wait(2000);
        assertFalse(screen.showsText("First, you can"));
    }

    @Test
    @Config(qualifiers = "es")
    public void opensInSpanishOnASpanishDevice() {
        Screen screen = Screen.start();
        assertEquals("Nivel de Ditto", screen.text(R.id.text_defaultlevel));
        assertEquals("Ditto se va a TRANSFORMAR en...", screen.text(R.id.text_transform));
        assertEquals("Perfección: Desconocida", screen.text(R.id.text_defaultperfection));
        assertTrue(screen.showsText("Ayuda"));
    }

    @Test
    public void theGuideRunsOnTheFirstStartAndTheHelpActionHidesAndShowsIt() {
        // Robolectric gives each test empty preferences, so this is a first start.
        Screen screen = Screen.startAsIs();
        screen.wait(1000);
        assertTrue(screen.showsText("First, you can"));
        // A later start would find primera_carga false and skip the guide.
        assertFalse(Screen.preferences().getBoolean("primera_carga", true));
        help(screen);
        assertFalse(screen.showsText("First, you can"));
        help(screen);
        assertTrue(screen.showsText("First, you can"));
    }

    private static void help(Screen screen) {
        // Clicks the menu item with id 1 and gives what it posts 700 ms to run.
        shadowOf(screen.activity).clickMenuItem(1);
        screen.wait(700);
    }

    @Test
    public void theGuideStepsFollowTheTaps() {
        // Each step is checked right after the action that should bring it; the waits give delayed
        // steps time to show.
        Screen screen = Screen.startAsIs();
        screen.wait(1000);
        screen.select(R.id.spinner_levels, 10);
        assertTrue(screen.showsText("Just search"));
        screen.pickSpecies("Mewt", "Mewtwo");
        screen.wait(100);
        assertTrue(screen.showsText("CP range and stats"));
        // The tap-on-CP step comes by itself, with no tap, within about four seconds.
        screen.wait(4000);
        assertTrue(screen.showsText("Tap on the CP"));
        screen.tap(R.id.text_cp);
        screen.wait(10);
        assertTrue(screen.showsText("You can alternate"));
        screen.tap(R.id.text_hp);
        assertTrue(screen.showsText("You can also..."));
        screen.tap(R.id.more);
        screen.wait(100);
        assertTrue(screen.showsText("Attack"));
        screen.select(R.id.spinner_ataque, 3);
        assertTrue(screen.showsText("Defense"));
        screen.select(R.id.spinner_defensa, 3);
        assertTrue(screen.showsText("or Health"));
        screen.select(R.id.spinner_salud, 3);
        assertTrue(screen.showsText("Now the CP"));
        screen.wait(3500);
        assertTrue(screen.showsText("If you don't know"));
        // Tapping Ditto's image takes the last step off the screen.
        screen.tap(R.id.foto_ditto);
        screen.wait(700);
        assertFalse(screen.showsText("If you don't know"));
    }
}
