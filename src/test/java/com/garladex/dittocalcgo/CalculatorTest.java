/*
 * Drives the calculator screen through Screen and checks the exact texts it shows for CP, HP,
 * stats and perfection. Left untouched, its numbers match level 20's multiplier 0.5974 with IVs
 * from 0 to 15. The IV section fixes them to the chosen IVs, 15 each by default, and clear
 * restores either the species' range or the start layout.
 */
package com.garladex.dittocalcgo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Expected numbers are worked out by hand from shared/species.tsv (Mewtwo 300/182/214, Magikarp
 * 29/85/85) and shared/cpm.tsv (level 1: 0.094, level 20: 0.5974).
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    @Test
    public void choosingASpeciesShowsItsCpRangeAndStatsAndCpTogglesWithHp() {
        Screen screen = Screen.start();
        screen.pickSpecies("Mewt", "Mewtwo");
        // 2112 = floor(300·√182·√214·0.5974²/10), the IV 0 case, and 2387 is the same with 315,
        // 197 and 229, the IV 15 case. The HP range 127-136 is floor(214·0.5974) to
        // floor(229·0.5974).
        assertEquals("CP: 2112-2387", screen.text(R.id.text_cp));
        assertEquals("Stats: A300 / D182 / S214", screen.text(R.id.text_stats));
        assertTrue(screen.shown(R.id.text_cp));
        assertFalse(screen.shown(R.id.text_hp));
        screen.tap(R.id.text_cp);
        assertEquals("HP: 127-136", screen.text(R.id.text_hp));
        assertTrue(screen.shown(R.id.text_hp));
        assertFalse(screen.shown(R.id.text_cp));
        screen.tap(R.id.text_hp);
        assertTrue(screen.shown(R.id.text_cp));
        assertFalse(screen.shown(R.id.text_hp));
    }

    @Test
    public void theLevelSpinnersFirstPositionIsLevelOne() {
        Screen screen = Screen.start();
        screen.pickSpecies("Mewt", "Mewtwo");
        screen.select(R.id.spinner_levels, 0);
        // Position 0 is multiplier 0.094: floor(300·√182·√214·0.094²/10) = 52, and HP is
        // floor(214·0.094) = 20 to floor(229·0.094) = 21.
        assertEquals("CP: 52-59", screen.text(R.id.text_cp));
        assertEquals("HP: 20-21", screen.text(R.id.text_hp));
    }

    @Test
    public void cpAndHpNeverShowBelowTenAndAnEmptyRangeShowsOneNumber() {
        Screen screen = Screen.start();
        // The level is chosen before the species, so this also shows the level survives the
        // species pick. At level 1, Magikarp's raw CP is 2 to 3 and its HP 7 to 9, so both ends
        // rise to 10 and the equal bounds print as one number.
        screen.select(R.id.spinner_levels, 0);
        screen.pickSpecies("Magi", "Magikarp");
        assertEquals("CP: 10", screen.text(R.id.text_cp));
        assertEquals("HP: 10", screen.text(R.id.text_hp));
    }

    @Test
    public void theIvSectionGivesExactValuesPerfectionAndASnackbar() {
        Screen screen = Screen.start();
        screen.pickSpecies("Mewt", "Mewtwo");
        screen.tap(R.id.more);
        assertTrue(screen.shown(R.id.layout_perfeccionmanual));
        assertFalse(screen.shown(R.id.more));
        assertEquals("CP: 2387", screen.text(R.id.text_cp));
        assertEquals("HP: 136", screen.text(R.id.text_hp));
        // Opening the IV section without choosing anything uses 15 for each IV, as A315 = 300 + 15
        // shows.
        assertEquals("Stats: A315 / D197 / S229", screen.text(R.id.text_stats));
        screen.select(R.id.spinner_ataque, 10);
        screen.select(R.id.spinner_defensa, 12);
        screen.select(R.id.spinner_salud, 8);
        // With IVs 10/12/8, CP is floor(310·√194·√222·0.5974²/10) = 2295 and HP is
        // floor(222·0.5974) = 132. Perfection is (10+12+8)/45 = 66.7%, and the spinner positions
        // equal the IV values.
        assertEquals("CP: 2295", screen.text(R.id.text_cp));
        assertEquals("HP: 132", screen.text(R.id.text_hp));
        assertEquals("  Perfection: 66.7%  ", screen.text(R.id.text_defaultperfection));
        assertTrue(screen.showsText("Attack: 10 / Defense: 12 / Stamina: 8"));

        screen.tap(R.id.less);
        assertFalse(screen.shown(R.id.layout_perfeccionmanual));
        assertTrue(screen.shown(R.id.more));
        assertEquals("CP: 2112-2387", screen.text(R.id.text_cp));
        screen.tap(R.id.text_defaultperfection);
        assertTrue(screen.shown(R.id.layout_perfeccionmanual));
        assertTrue(screen.shown(R.id.less));
        screen.tap(R.id.text_defaultperfection);
        assertFalse(screen.shown(R.id.layout_perfeccionmanual));
        // Closing through the perfection text leaves two trailing spaces, unlike the clear path's
        // "Perfection: Unknown". Both assertions compare whole strings, spaces included.
        assertEquals("Perfection: Unknown  ", screen.text(R.id.text_defaultperfection));
    }

    @Test
    public void clearWithoutASpeciesGoesBackToTheStartLayout() {
        Screen screen = Screen.start();
        // Saving IVs before any species is chosen switches to the saved layout: the clear button
        // appears and the level spinner hides.
        screen.saveIv("475", "89", 9);
        assertTrue(screen.shown(R.id.clear));
        assertFalse(screen.shown(R.id.spinner_levels));
        screen.tap(R.id.clear);
        for (int id : new int[] {R.id.spinner_levels, R.id.text_defaultlevel, R.id.text_defaultperfection,
                R.id.more, R.id.text_transform, R.id.autopokemon, R.id.foto_transform}) {
            assertTrue(screen.shown(id));
        }
        for (int id : new int[] {R.id.text_level, R.id.text_perfection, R.id.clear, R.id.less,
                R.id.text_cp, R.id.text_hp, R.id.text_stats}) {
            assertFalse(screen.shown(id));
        }
        assertEquals("Perfection: Unknown", screen.text(R.id.text_defaultperfection));
    }

    @Test
    public void clearWithASpeciesShowsItsCpRangeAgain() {
        Screen screen = Screen.start();
        screen.pickSpecies("Mewt", "Mewtwo");
        screen.saveIv("475", "89", 9);
        assertEquals("CP: 2387", screen.text(R.id.text_cp));
        screen.tap(R.id.clear);
        assertTrue(screen.shown(R.id.text_cp));
        assertTrue(screen.shown(R.id.text_stats));
        assertEquals("CP: 2112-2387", screen.text(R.id.text_cp));
        screen.pickSpecies("Magi", "Magikarp");
        assertEquals("Stats: A29 / D85 / S85", screen.text(R.id.text_stats));
    }
}
