/*
 * Checks through Screen how the stored "contador_ads" value moves. Starting and each selection
 * take a fixed share. At zero, a loaded ad shows and 35 is stored once it closes; with no ad
 * loaded, the counter resets.
 */
package com.garladex.dittocalcgo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdCounterTest {

    private static int stored() {
        return Screen.preferences().getInt("contador_ads", 0);
    }

    @Test
    public void eachPickSpendsItsShareOfTheStoredCounter() {
        Screen screen = Screen.start();
        // With nothing stored, the counter starts at MainActivity's 35, so 32 means starting took
        // 3. The species pick then takes 5, the level and the IV section 3 each, and the three IV
        // spinners 3 together.
        assertEquals(32, stored());
        screen.pickSpecies("Mewt", "Mewtwo");
        assertEquals(27, stored());
        screen.select(R.id.spinner_levels, 0);
        assertEquals(24, stored());
        screen.tap(R.id.more);
        assertEquals(21, stored());
        screen.select(R.id.spinner_ataque, 0);
        screen.select(R.id.spinner_defensa, 0);
        screen.select(R.id.spinner_salud, 0);
        assertEquals(18, stored());
    }

    @Test
    public void atZeroTheLoadedAdShowsAndClosingItSetsThirtyFive() {
        Screen.preferences().edit().putInt("contador_ads", 6).commit();
        Screen screen = Screen.start();
        // Start takes 3 from 6, and the pick would bring it below zero. The wait lets an ad load,
        // so the pick shows it and 35 is stored.
        assertEquals(3, stored());
        screen.wait(800);
        screen.pickSpecies("Mewt", "Mewtwo");
        assertEquals(35, stored());
    }

    @Test
    public void atZeroWithNoAdLoadedTheCounterGoesBackToSeven() {
        Screen.preferences().edit().putInt("contador_ads", 3).commit();
        Screen screen = Screen.start();
        // a stored 5 or less starts at 7
        assertEquals(4, stored());
        screen.pickSpecies("Mewt", "Mewtwo");
        // 4 − 5 leaves -1 stored because no ad had loaded. The next selection resets the counter
        // to 7 and takes 3, which gives 4.
        assertEquals(-1, stored());
        screen.select(R.id.spinner_levels, 0);
        assertEquals(4, stored());
    }
}
