/*
 * start() and startAsIs() reset the static app state and build the activity. Every later action
 * runs the main looper afterwards, so posted work is done before the test reads the screen.
 * Dialogs are taken from Robolectric's record of the newest dialog, so ivDialog, saveIv and
 * listAfterTapping expect the dialog they act on to be the last one opened.
 */
package com.garladex.dittocalcgo;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Starts MainActivity under Robolectric and drives its screen as a user would. */
class Screen {

    final MainActivity activity;

    private Screen(MainActivity activity) {
        this.activity = activity;
    }

    /** A start after the first one: the guide doesn't run by itself. */
    static Screen start() {
        // commit() writes at once, before the activity reads the preferences.
        preferences().edit().putBoolean("primera_carga", false).commit();
        return startAsIs();
    }

    /** A start with the preferences as they are. AppState lasts as long as the process, so it is reset. */
    static Screen startAsIs() {
        AppState.levels = null;
        AppState.attackValues = null;
        AppState.defenseValues = null;
        AppState.staminaValues = null;
        AppState.isRunning = false;
        AppState.ivCombinationsFound = false;
        AppState.guideOn = false;
        AppState.ivGuideOn = false;
        AppState.dittoLevel = 0;
        AppState.lastOperation = "Nothing";
        // The fragment's chosen species is static as well and would otherwise carry over between
        // tests.
        DittoCalcFragment.selectedPokemon = new PokemonData();
        Screen screen = new Screen(Robolectric.buildActivity(MainActivity.class).setup().get());
        screen.idle();
        return screen;
    }

    static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SettingsDittoCalcGO", Context.MODE_PRIVATE);
    }

    void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Moves the looper's clock forward by millis and runs every task due by then; idle() runs only
     * what is due now.
     */
    void wait(int millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    <T extends View> T view(int id) {
        // The cast to T is unchecked, so a wrong type fails with ClassCastException where the
        // caller assigns the result.
        return activity.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    boolean shown(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    void tap(int id) {
        view(id).performClick();
        idle();
    }

    void select(int spinnerId, int position) {
        // Robolectric's setSelection(int) tells the listener once more than the layout does
        ((Spinner) view(spinnerId)).setSelection(position, false);
        idle();
    }

    /** Whether a shown view of the window, the guide's included, has exactly this text. */
    boolean showsText(String text) {
        return showsText(activity.getWindow().getDecorView(), text);
    }

    /**
     * A hidden view hides its whole subtree; the search is depth-first and stops at the first
     * match.
     */
    private static boolean showsText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Types part of a name in the search box and picks the suggestion with the whole name. */
    void pickSpecies(String typed, String name) {
        AutoCompleteTextView search = view(R.id.autopokemon);
        search.requestFocus();
        search.setText(typed);
        ListAdapter suggestions = search.getAdapter();
        // the search box filters its suggestions on a thread of its own
        for (int tries = 0; suggestions.getCount() == Species.values().length && tries < 200; tries++) {
            SystemClock.sleep(10);
            idle();
        }
        // onCommitCompletion below picks an item only while the drop-down is showing.
        search.showDropDown();
        idle();
        // Commits the suggestion whose text is the whole name, as a pick from the drop-down would;
        // with no such suggestion the test fails.
        for (int i = 0; i < suggestions.getCount(); i++) {
            if (suggestions.getItem(i).equals(name)) {
                search.onCommitCompletion(new CompletionInfo(i, i, name));
                idle();
                return;
            }
        }
        throw new AssertionError("no suggestion " + name + " for " + typed);
    }

    /** Taps the Ditto image and fills the IV dialog; save or cancel is left to the caller. */
    View ivDialog(String cp, String hp, int stardustPosition, boolean... boxes) {
        tap(R.id.foto_ditto);
        // The tap's dialog is the newest one Robolectric recorded; its decor view holds the
        // fields.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(dialog, R.id.cpDialog, cp);
        type(dialog, R.id.hpDialog, hp);
        ((Spinner) dialog.findViewById(R.id.spinner_stardust)).setSelection(stardustPosition, false);
        // Boxes map onto these ids in order. A shorter array leaves the later boxes as the dialog
        // set them, so a single value sets only powered-up.
        int[] ids = {R.id.checkBox_poweredup, R.id.checkBox_attack, R.id.checkBox_defense, R.id.checkBox_health};
        for (int i = 0; i < boxes.length; i++) {
            ((CheckBox) dialog.findViewById(ids[i])).setChecked(boxes[i]);
        }
        idle();
        return dialog;
    }

    /** Types text into an empty field; an empty text leaves it untouched. */
    static void type(View dialog, int id, String text) {
        if (!text.isEmpty()) {
            ((EditText) dialog.findViewById(id)).setText(text);
        }
    }

    /** Fills and saves the IV dialog. */
    void saveIv(String cp, String hp, int stardustPosition, boolean... boxes) {
        ivDialog(cp, hp, stardustPosition, boxes).findViewById(R.id.buttonsave).performClick();
        idle();
    }

    /** The body of the list dialog that tapping id opens, or null when none opens. */
    String listAfterTapping(int id) {
        // A tap that opens no dialog leaves the newest dialog unchanged, which gives null.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that isn't a MaterialDialog throws ClassCastException here.
        return dialog == before ? null : ((MaterialDialog) dialog).getContentView().getText().toString();
    }
}
