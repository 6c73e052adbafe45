/*
 * Checks that both species name arrays in resources have one entry per Species value, and that
 * PokemonData.indexOf maps each name back to its own position, with the name as the failure
 * message.
 */
package com.garladex.dittocalcgo;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PokemonDataTest {

    @Test
    public void everyNameOfBothSpeciesArraysMapsBackToItsPosition() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (int array : new int[] {R.array.spinner_pokemon, R.array.spinner_pokemon_compatible}) {
            String[] names = resources.getStringArray(array);
            assertEquals(Species.values().length, names.length);
            for (int i = 0; i < names.length; i++) {
                assertEquals(names[i], i, PokemonData.indexOf(names[i]));
            }
        }
    }
}
