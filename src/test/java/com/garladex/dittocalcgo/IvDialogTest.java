/*
 * Robolectric tests of the IV dialog that tapping Ditto's image opens. Each test gets a fresh
 * screen from Screen, fills in CP, HP, stardust position and check boxes, and saves. It then reads
 * the level, perfection, CP and stats texts, and the candidate list that tapping them opens. The
 * expected values are the hand-worked candidates of the class comment.
 */
package com.garladex.dittocalcgo;

import android.support.design.widget.TextInputLayout;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Candidates are worked out by hand from shared/species.tsv (Ditto 91/91/134, Mewtwo 300/182/214)
 * and shared/cpm.tsv: CP = floor((91 + a) * sqrt(91 + d) * sqrt(134 + s) * m^2 / 10), HP =
 * floor((134 + s) * m). Stardust position 9 is level 19, position 4 is level 9.
 */
@RunWith(RobolectricTestRunner.class)
public class IvDialogTest {

    @Test
    public void savingGivesDittosLevelAndIvsAndTheChosenSpeciesCp() {
        Screen screen = Screen.start();
        screen.pickSpecies("Mewt", "Mewtwo");
        // Only IVs 15/15/15 at level 20 fit, so each text shows one value: 100.0% is 45 of 45, and
        // the stats are Mewtwo's 300/182/214 each plus 15.
        screen.saveIv("475", "89", 9);
        assertEquals("Ditto's Level 20.0", screen.text(R.id.text_level));
        assertEquals("Perfection: 100.0%", screen.text(R.id.text_perfection));
        assertEquals("CP: 2387", screen.text(R.id.text_cp));
        assertEquals("Stats: A315 / D197 / S229", screen.text(R.id.text_stats));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anEmptyFieldShowsItsErrorAndCancelCloses() {
        Screen screen = Screen.start();
        View dialog = screen.ivDialog("", "", 9);
        dialog.findViewById(R.id.buttonsave).performClick();
        // With both fields blank only the CP error shows; the HP error waits until CP is filled.
        assertEquals("Enter the CP", error(dialog, R.id.input_layout_cp));
        assertNull(error(dialog, R.id.input_layout_hp));
        Screen.type(dialog, R.id.cpDialog, "475");
        dialog.findViewById(R.id.buttonsave).performClick();
        assertNull(error(dialog, R.id.input_layout_cp));
        assertEquals("Enter the HP", error(dialog, R.id.input_layout_hp));
        // A failed save keeps the dialog open and the result hidden.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.shown(R.id.text_level));
        dialog.findViewById(R.id.buttoncancel).performClick();
        screen.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.shown(R.id.text_level));
    }

    /**
     * The error text under the layout's field, or null when none is set.
     */
    private static CharSequence error(View dialog, int layoutId) {
        return ((TextInputLayout) dialog.findViewById(layoutId)).getError();
    }

    @Test
    public void severalCandidatesGiveRangesAndAListOfEveryOne() {
        Screen screen = Screen.start();
        screen.pickSpecies("Mewt", "Mewtwo");
        screen.saveIv("435", "84", 9);
        assertEquals("Ditto's Level 19.0-20.0", screen.text(R.id.text_level));
        assertEquals("Perfection: 55.6%-84.4%", screen.text(R.id.text_perfection));
        assertEquals("CP: 2224-2300", screen.text(R.id.text_cp));
        String list = screen.listAfterTapping(R.id.text_level);
        // Each line ends with a newline and split drops the trailing empty string, so ten pieces
        // are ten candidates.
        assertEquals(10, list.split("\n").length);
        // 84.4% is 38 of 45 and 82.2% is 37 of 45. The range's low end, 55.6% or 25 of 45, is
        // below the last line's 26 of 45, so the list's ends aren't the range's ends.
        assertTrue(list.startsWith("Lvl 19.0 / A13 / D14 / S11 / 84.4% \nLvl 19.0 / A14 / D12 / S11 / 82.2% \n"));
        assertTrue(list.endsWith("Lvl 20.0 / A14 / D4 / S8 / 57.8% \n"));
        assertEquals(list, screen.listAfterTapping(R.id.text_perfection));
    }

    @Test
    public void noCandidateGivesDittoDataIncorrectAndNoList() {
        Screen screen = Screen.start();
        screen.saveIv("5000", "84", 9);
        assertEquals("Ditto Data Incorrect", screen.text(R.id.text_level));
        assertEquals("Perfection: Error", screen.text(R.id.text_perfection));
        // With no candidate the species search stays hidden and tapping level opens no list.
        assertFalse(screen.shown(R.id.autopokemon));
        assertNull(screen.listAfterTapping(R.id.text_level));
        // a level-1 Ditto with IVs 0-4 each has a raw CP of 8 or 9, which the game shows as 10
        screen.saveIv("10", "12", 0, false, true, true, true);
        assertEquals("Ditto's Level 1.0", screen.text(R.id.text_level));
        // All three boxes keep only equal IVs, 0/0/0 to 4/4/4, so perfection runs from 0 to 12 of
        // 45.
        assertEquals("Perfection: 0.0%-26.7%", screen.text(R.id.text_perfection));
    }

    @Test
    public void stardustGivesTwoWholeLevelsOrFourHalfLevelsWhenPoweredUp() {
        Screen screen = Screen.start();
        // IVs 15/15/15 at level 20.5 give CP 487 and HP 90, which level 19 or 20 doesn't give
        screen.saveIv("487", "90", 9);
        // Unpowered, position 9 tries only levels 19 and 20.
        assertEquals("Ditto Data Incorrect", screen.text(R.id.text_level));
        screen.saveIv("487", "90", 9, true);
        // Powered up it also tries 19.5 and 20.5, and 20.5 fits.
        assertEquals("Ditto's Level 20.5", screen.text(R.id.text_level));
        screen.saveIv("487", "90", 8, true);
        assertEquals("Ditto Data Incorrect", screen.text(R.id.text_level));
    }

    @Test
    public void eachAppraisalKeepsTheCandidatesWhoseCheckedIvsAreEqualAndHighest() {
        Screen screen = Screen.start();
        boolean[][] boxes = {{false, false, false}, {true, false, false}, {false, true, false}, {false, false, true},
                {true, true, false}, {false, true, true}, {true, false, true}, {true, true, true}};
        // Counts for CP 186 and HP 57 at levels 9 and 10, one per box row; checking more boxes
        // never keeps more candidates.
        int[] candidates = {35, 4, 13, 11, 1, 3, 2, 1};
        for (int i = 0; i < boxes.length; i++) {
            screen.saveIv("186", "57", 4, false, boxes[i][0], boxes[i][1], boxes[i][2]);
            assertEquals(candidates[i], screen.listAfterTapping(R.id.text_level).split("\n").length);
        }
        String allEqual = screen.listAfterTapping(R.id.text_level);
        // The loop's last save had all three boxes checked: its one candidate, A2/D2/S2 at level
        // 10, is 6 of 45 or 13.3%.
        assertEquals("Lvl 10.0 / A2 / D2 / S2 / 13.3% \n", allEqual);
    }
}
