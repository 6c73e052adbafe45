/*
 * Dialog that takes a Ditto's CP, HP, a stardust choice, a powered-up flag and appraisal
 * checkboxes, and finds every level and IV combination that fits them. On save it checks that CP
 * and HP are not empty, then builds candidate levels from AppState.level. It keeps level and
 * stamina IV pairs whose HP matches, then adds the attack and defense IVs whose CP matches, and
 * filters these by the checked boxes. The surviving rows go into static AppState fields as
 * parallel arrays and summary values, and are shown in views of the host activity before the
 * dialog dismisses itself. The save handler reads AppState.level, which the stardust spinner
 * writes when an item is selected.
 */
package com.garladex.dittocalcgo;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;

public class PerfectIvFragment extends android.support.v4.app.DialogFragment {

    /**
     * Input and label views are bound in onCreateView. The validators, listeners and
     * updateStatsView all assume that binding has already run.
     */
    private EditText cpInput;
    private EditText hpInput;
    private TextInputLayout cpLayout, hpLayout;
    private CheckBox attackCheck, defenseCheck, healthCheck;
    private CheckBox poweredUpCheck;
    private Spinner stardustSpinner;
    private Button saveButton, cancelButton;
    private TextView stardustText;
    private TextView appraisalText;
    private TextView newPokemonText;

    /**
     * Holds Ditto's base stats for the CP and HP formulas. Each save also writes cp and
     * perfectionText here, so its state is shared by setup and every later save.
     */
    PokemonData dittoStats = new PokemonData();


    /**
     * Trims the text before the emptiness test, so input made only of spaces counts as empty. It
     * only checks presence, not whether the text is a number. On failure it shows the error text
     * for the current language and moves focus and the soft keyboard to the CP field.
     */
    private boolean validateCp() {
        if (cpInput.getText().toString().trim().isEmpty()) {
            switch (AppState.language) {
                case español:
                    cpLayout.setError("Inserta el CP");
                    break;
                default:
                    cpLayout.setError("Enter the CP");
                    break;
            }
            requestFocus(cpInput);
            return false;
        } else {
            // Turns the error display off, so an earlier "Enter the CP" message goes away as soon
            // as text is present.
            cpLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Same rule as validateCp, applied to the HP field and its layout.
     */
    private boolean validateHp() {

        if (hpInput.getText().toString().trim().isEmpty()) {
            switch (AppState.language) {
                case español:

                    hpLayout.setError("Inserta el HP");
                    break;
                default:
                    hpLayout.setError("Enter the HP");
                    break;
            }
            requestFocus(hpInput);
            return false;
        } else {
            hpLayout.setErrorEnabled(false);
        }

        return true;
    }


    /**
     * Needs the fragment to be attached, since the input method service is taken from
     * getActivity(). SHOW_IMPLICIT lets the system decide whether the keyboard actually opens.
     */
    private void requestFocus(View view) {
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates with attachToRoot false because the DialogFragment adds the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.perfect_iv, container, false);

        hpInput = (EditText) rootView.findViewById(R.id.hpDialog);
        cpInput = (EditText) rootView.findViewById(R.id.cpDialog);

        hpLayout = (TextInputLayout) rootView.findViewById(R.id.input_layout_hp);
        cpLayout = (TextInputLayout) rootView.findViewById(R.id.input_layout_cp);

        stardustText = (TextView) rootView.findViewById(R.id.text_stardust);
        stardustSpinner = (Spinner) rootView.findViewById(R.id.spinner_stardust);

        appraisalText = (TextView) rootView.findViewById(R.id.text_appraisal);

        newPokemonText = (TextView) rootView.findViewById(R.id.text_newpokemon);

        attackCheck = (CheckBox) rootView.findViewById(R.id.checkBox_attack);
        defenseCheck = (CheckBox) rootView.findViewById(R.id.checkBox_defense);
        healthCheck = (CheckBox) rootView.findViewById(R.id.checkBox_health);

        poweredUpCheck = (CheckBox) rootView.findViewById(R.id.checkBox_poweredup);

        cancelButton = (Button) rootView.findViewById(R.id.buttoncancel);

        saveButton = (Button) rootView.findViewById(R.id.buttonsave);

        // The species is set and applySpecies called before any listener is attached, so
        // dittoStats is ready before the save handler reads its base stats.
        dittoStats.species = Species.ditto;
        dittoStats.applySpecies();

        // Each watcher re-runs the matching validator after every edit, so an error appears or
        // clears while the user types.
        hpInput.addTextChangedListener(new InputWatcher(hpInput));
        cpInput.addTextChangedListener(new InputWatcher(cpInput));


        // The spinner entries come from the spinner_stardust array resource. Only the selected
        // position matters, and it is turned into a level in onItemSelected.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.spinner_stardust, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        stardustSpinner.setAdapter(adapter);

        // Only the english and español cases set texts. Any other language value leaves the texts
        // defined in the layout.
        switch (AppState.language) {
            case english:

                saveButton.setText("SAVE");
                cancelButton.setText("CANCEL");

                stardustText.setText("Stardust");
                appraisalText.setText("APPRAISAL:");

                newPokemonText.setText("Calculate IV/Level");

                attackCheck.setText("Attack");
                defenseCheck.setText("Defense");
                healthCheck.setText("Health");

                poweredUpCheck.setText("Powered up?");

                break;
            case español:

                saveButton.setText("GUARDAR");
                cancelButton.setText("CANCELAR");

                stardustText.setText("Polvoestelares");
                appraisalText.setText("VALORAR:");

                newPokemonText.setText("Calcular IV/Nivel");

                attackCheck.setText("Ataque");
                defenseCheck.setText("Defensa");
                healthCheck.setText("Salud");

                poweredUpCheck.setText("\u00bfHas dado m\u00e1s poder?");

                break;
        }

        // Before Lollipop the two buttons get black text. From Lollipop on, the colours from the
        // layout or theme are kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            saveButton.setTextColor(Color.parseColor("#000000"));
            cancelButton.setTextColor(Color.parseColor("#000000"));
        }

        stardustSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Maps the position to an odd base level: position 0 gives 1, position 1 gives 3,
                // position 2 gives 5. The value is stored in static AppState, so it persists after
                // the dialog closes.
                AppState.level = 1 + 2 * position;

                // Hides the soft keyboard from whichever view has focus. Nothing happens if no
                // view is focused.
                View focusView = getView().findFocus();
                if (focusView != null) {
                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
            }
        });
        // Reads all inputs, computes the candidates, publishes the results to AppState and the
        // host activity's views, then dismisses. If validation fails, nothing is computed and the
        // dialog stays open.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The && short-circuits, so an empty CP stops here and the HP error is not shown
                // until the CP is filled.
                if (validateCp() && validateHp()) {

                    // These lists run in parallel: the same index in ataques, defensas, vidas and
                    // niveles_posibles (and later in the _refinados lists) describes one candidate
                    // combination.
                    ArrayList<Double> niveles_todos = new ArrayList<>();
                    ArrayList<Double> niveles_hp = new ArrayList<>();
                    ArrayList<Double> niveles_posibles = new ArrayList<>();
                    ArrayList<Double> niveles_refinados  = new ArrayList<>();

                    ArrayList<Integer> ataques = new ArrayList<>();
                    ArrayList<Integer> defensas = new ArrayList<>();
                    ArrayList<Integer> hps_todos = new ArrayList<>();
                    ArrayList<Integer> vidas = new ArrayList<>();

                    ArrayList<Integer> ataques_refinados = new ArrayList<>();
                    ArrayList<Integer> defensas_refinados = new ArrayList<>();
                    ArrayList<Integer> vidas_refinados = new ArrayList<>();

                    // Offset added to AppState.level for each candidate level.
                    double nivel = 0;

                    // Powered up gives four levels in half steps, otherwise two levels one apart.
                    // With AppState.level 5 that is 5, 5.5, 6, 6.5, or just 5 and 6. Both cases
                    // list levels in increasing order.
                    if (poweredUpCheck.isChecked()) {
                        for (int i = 0; i < 4; i += 1, nivel += 0.5) {
                            niveles_todos.add(AppState.level + nivel);
                        }
                    } else {
                        for (int i = 0; i < 2; i += 1, nivel += 1) {
                            niveles_todos.add(AppState.level + nivel);
                        }
                    }

                    Log.i("perfect", "num_niveles" + niveles_todos.size());

                    // Validation already ensured both fields hold text, so these parses are the
                    // normal path. The zero defaults only stay if the text is empty.
                    dittoStats.cp = 0;

                    if (!cpInput.getText().toString().isEmpty())
                        dittoStats.cp = Integer.valueOf(cpInput.getText().toString());

                    int hp = 0;

                    if (!hpInput.getText().toString().isEmpty())
                        hp = Integer.valueOf(hpInput.getText().toString());


                    // Tests each stamina IV from 0 to 15 at each level and keeps every pair where
                    // floor((baseStamina + IV) * cpMultiplier(level)) equals the entered HP. With
                    // a base of 100 and a multiplier of 0.5, HP 55 matches IV 10 (110*0.5 = 55)
                    // and IV 11 (55.5, floored), so one level can add several rows.
                    for (int i = 0; i < niveles_todos.size(); i++) {
                        for (int j = 0; j <= 15; j++) {
                            if (hp == Math.floor((dittoStats.baseStamina + j) * PokemonData.cpMultiplier(niveles_todos.get(i)))) {

                                hps_todos.add(j);
                                // niveles_hp and hps_todos stay aligned and in level order, which
                                // the CP loop below relies on.
                                niveles_hp.add(niveles_todos.get(i));
                            }
                        }
                    }

                    Log.i("perfect", "comienzo" + niveles_hp.size());

                    // Each HP match is combined with every attack and defense IV from 0 to 15. A
                    // combination is kept only when floor((baseAttack+a) * sqrt(baseDefense+d) *
                    // sqrt(baseStamina+s) * cpm(level)^2 / 10), raised to at least 10 as the game
                    // shows it, equals the entered CP. Rows are
                    // appended in level order, so niveles_posibles never decreases. Later code
                    // reads its first and last entries as the minimum and maximum level.
                    for (int i = 0; i < niveles_hp.size(); i++) {
                        for (int j = 0; j <= 15; j++) {
                            for (int k = 0; k <= 15; k++) {

                                // The int CP is widened to double and compared exactly. This works
                                // because Math.floor and Math.max(10, ...) both give whole-number
                                // doubles.
                                if (dittoStats.cp == Math.max(10, Math.floor((dittoStats.baseAttack + j) * (Math.sqrt(dittoStats.baseDefense + k)) * (Math.sqrt(dittoStats.baseStamina + hps_todos.get(i))) * ((Math.pow(PokemonData.cpMultiplier(niveles_hp.get(i)), 2)) / 10)))) {
                                    ataques.add(j);
                                    defensas.add(k);
                                    vidas.add(hps_todos.get(i));
                                    niveles_posibles.add(niveles_hp.get(i));
                                }
                            }
                        }
                    }

                    Log.i("perfect", "num_posibilities" + niveles_posibles.size());


                    // Each branch tests one exact combination of the three boxes, so at most one
                    // filter runs. Filtering keeps rows in their existing order, so
                    // niveles_refinados stays non-decreasing like niveles_posibles.
                    if (attackCheck.isChecked() || defenseCheck.isChecked() || healthCheck.isChecked()) {

                        // Attack alone: max(a, d) > d holds only when a > d, so this keeps rows
                        // where attack is strictly above both defense and stamina. With a = 12 and
                        // d = 12, max is 12, which is not > 12, so the tie is dropped.
                        if (attackCheck.isChecked() && !defenseCheck.isChecked() && !healthCheck.isChecked()) //refinar ataque
                        {
                            for (int i = 0; i < niveles_posibles.size(); i++) {
                                if (Math.max(ataques.get(i),defensas.get(i)) > (defensas.get(i)) && Math.max(ataques.get(i), vidas.get(i)) > (vidas.get(i))) {
                                    ataques_refinados.add(ataques.get(i));
                                    defensas_refinados.add(defensas.get(i));
                                    vidas_refinados.add(vidas.get(i));
                                    niveles_refinados.add(niveles_posibles.get(i));
                                }
                            }
                        }

                        // Defense alone: keeps rows where defense is strictly greater than both
                        // attack and stamina.
                        if (!attackCheck.isChecked() && defenseCheck.isChecked() && !healthCheck.isChecked()) //refinar defensa
                        {
                            for (int i = 0; i < niveles_posibles.size(); i++) {
                                if (Math.max(ataques.get(i), defensas.get(i)) > (ataques.get(i)) && Math.max(defensas.get(i), vidas.get(i)) > (vidas.get(i))) {
                                    ataques_refinados.add(ataques.get(i));
                                    defensas_refinados.add(defensas.get(i));
                                    vidas_refinados.add(vidas.get(i));
                                    niveles_refinados.add(niveles_posibles.get(i));
                                }
                            }
                        }

                        // Health alone: keeps rows where stamina is strictly greater than both
                        // attack and defense.
                        if (!attackCheck.isChecked() && !defenseCheck.isChecked() && healthCheck.isChecked()) //refinar salud
                        {
                            for (int i = 0; i < niveles_posibles.size(); i++) {
                                if (Math.max(vidas.get(i),ataques.get(i)) > (ataques.get(i)) && Math.max(defensas.get(i), vidas.get(i)) > (defensas.get(i))) {
                                    ataques_refinados.add(ataques.get(i));
                                    defensas_refinados.add(defensas.get(i));
                                    vidas_refinados.add(vidas.get(i));
                                    niveles_refinados.add(niveles_posibles.get(i));
                                }
                            }
                        }

                        // Attack and defense: the two must be equal and strictly above stamina.
                        // The == compares boxed Integers, which gives the right answer here only
                        // because autoboxing returns cached shared instances for values 0 to 15.
                        if (attackCheck.isChecked() && defenseCheck.isChecked()  && !healthCheck.isChecked()) //ataque y defensa
                        {
                            for (int i = 0; i < niveles_posibles.size(); i++) {
                                if (ataques.get(i) == defensas.get(i)) {
                                    if (Math.max(ataques.get(i), vidas.get(i)) > vidas.get(i)) {
                                        ataques_refinados.add(ataques.get(i));
                                        defensas_refinados.add(defensas.get(i));
                                        vidas_refinados.add(vidas.get(i));
                                        niveles_refinados.add(niveles_posibles.get(i));
                                    }
                                }
                            }
                        }

                        // Defense and health: the two must be equal and strictly above attack.
                        // Same boxed == rule as above.
                        if (!attackCheck.isChecked() && defenseCheck.isChecked() && healthCheck.isChecked()) //defensa y salud
                        {
                            for (int i = 0; i < niveles_posibles.size(); i++) {
                                if (defensas.get(i) == vidas.get(i)) {
                                    if (Math.max(defensas.get(i), ataques.get(i)) > ataques.get(i)) {
                                        ataques_refinados.add(ataques.get(i));
                                        defensas_refinados.add(defensas.get(i));
                                        vidas_refinados.add(vidas.get(i));
                                        niveles_refinados.add(niveles_posibles.get(i));
                                    }
                                }
                            }
                        }

                        // Attack and health: the two must be equal and strictly above defense.
                        if (attackCheck.isChecked() && !defenseCheck.isChecked() && healthCheck.isChecked()) //ataque y salud
                        {
                            for (int i = 0; i < niveles_posibles.size(); i++) {
                                if (ataques.get(i) == vidas.get(i)) {
                                    if (Math.max(ataques.get(i), defensas.get(i)) > defensas.get(i)) {
                                        ataques_refinados.add(ataques.get(i));
                                        defensas_refinados.add(defensas.get(i));
                                        vidas_refinados.add(vidas.get(i));
                                        niveles_refinados.add(niveles_posibles.get(i));
                                    }
                                }
                            }
                        }

                        // All three boxes: keeps only rows where the three IVs are identical.
                        if (attackCheck.isChecked() && defenseCheck.isChecked() && healthCheck.isChecked()) //todos los mismos
                        {
                            for (int i = 0; i < niveles_posibles.size(); i++) {
                                if (ataques.get(i) == defensas.get(i) && ataques.get(i) == vidas.get(i) && defensas.get(i) == vidas.get(i)) {
                                    ataques_refinados.add(ataques.get(i));
                                    defensas_refinados.add(defensas.get(i));
                                    vidas_refinados.add(vidas.get(i));
                                    niveles_refinados.add(niveles_posibles.get(i));
                                }
                            }
                        }
                    }

                    else {

                        // With no box checked, the refined names simply point at the candidate
                        // lists; no copy is made.
                        ataques_refinados = ataques;
                        defensas_refinados = defensas;
                        vidas_refinados = vidas;
                        niveles_refinados = niveles_posibles;
                    }

                    Log.i("perfect", "num_refinado" + niveles_refinados.size());

                    // These ids are looked up in the host activity, not in this dialog's layout,
                    // so the results are written straight into the screen behind the dialog.
                    TextView resultadoText = getActivity().findViewById(R.id.text_level);
                    TextView perfectionText = getActivity().findViewById(R.id.text_perfection);

                    TextView defaultResultText = getActivity().findViewById(R.id.text_defaultlevel);
                    TextView defaultPerfectionText = getActivity().findViewById(R.id.text_defaultperfection);
                    Spinner levelsSpinner = getActivity().findViewById(R.id.spinner_levels);
                    LinearLayout layoutPerfeccionManual = getActivity().findViewById(R.id.layout_perfeccionmanual);

                    TextView transformText = getActivity().findViewById(R.id.text_transform);
                    AutoCompleteTextView pokemonAutocomplete = getActivity().findViewById(R.id.autopokemon);

                    TextView cpText = getActivity().findViewById(R.id.text_cp);
                    TextView statsText = getActivity().findViewById(R.id.text_stats);
                    ImageView fotoTransform = getActivity().findViewById(R.id.foto_transform);

                    ImageView maspoco = getActivity().findViewById(R.id.more);
                    ImageView menospoco = getActivity().findViewById(R.id.less);

                    ImageView clear = getActivity().findViewById(R.id.clear);

                    double porcentaje;


                    // No candidate survived. The error text is shown, ivCombinationsFound is cleared, and no
                    // result arrays are written to AppState.
                    if (niveles_refinados.size() == 0) {

                        // Error layout: only the two result texts and the clear icon stay visible;
                        // transform, CP, stats and level controls are hidden.
                        resultadoText.setVisibility(View.VISIBLE);
                        perfectionText.setVisibility(View.VISIBLE);
                        transformText.setVisibility(View.GONE);
                        cpText.setVisibility(View.GONE);
                        statsText.setVisibility(View.GONE);
                        pokemonAutocomplete.setVisibility(View.GONE);
                        fotoTransform.setVisibility(View.GONE);
                        defaultResultText.setVisibility(View.GONE);
                        defaultPerfectionText.setVisibility(View.GONE);
                        levelsSpinner.setVisibility(View.GONE);
                        layoutPerfeccionManual.setVisibility(View.GONE);
                        maspoco.setVisibility(View.GONE);
                        menospoco.setVisibility(View.GONE);
                        clear.setVisibility(View.VISIBLE);

                        AppState.ivCombinationsFound = false;

                        // Error texts are set only for español and english.
                        switch (AppState.language) {
                            case español:
                                perfectionText.setText("Perfecci\u00f3n: Error");
                                resultadoText.setText("Datos de Ditto Incorrectos");
                                break;
                            case english:
                                perfectionText.setText("Perfection: Error");
                                resultadoText.setText("Ditto Data Incorrect");
                                break;
                        }

                        // Set in both branches, so a save always sets isRunning true, whether or
                        // not candidates were found.
                        AppState.isRunning = true;
                    }

                    else {

                        // Success layout: result texts, transform controls and the clear icon are
                        // shown, and the default and manual level controls are hidden.
                        resultadoText.setVisibility(View.VISIBLE);
                        perfectionText.setVisibility(View.VISIBLE);
                        transformText.setVisibility(View.VISIBLE);
                        defaultResultText.setVisibility(View.GONE);
                        defaultPerfectionText.setVisibility(View.GONE);
                        levelsSpinner.setVisibility(View.GONE);
                        layoutPerfeccionManual.setVisibility(View.GONE);
                        pokemonAutocomplete.setVisibility(View.VISIBLE);
                        fotoTransform.setVisibility(View.VISIBLE);
                        maspoco.setVisibility(View.GONE);
                        menospoco.setVisibility(View.GONE);
                        clear.setVisibility(View.VISIBLE);

                        // Perfection is the IV sum out of 45 as a percent. For example, 10 + 12 +
                        // 8 = 30 gives 66.67, shown as 66.7. This value comes from the first row
                        // and is only displayed when every row has the same percent.
                        porcentaje = (ataques_refinados.get(0) + defensas_refinados.get(0) + vidas_refinados.get(0)) / 45.0 * 100;

                        // A sorted copy of every row's percent, so its first and last entries give
                        // the range bounds.
                        double[] porcentajes = new double[niveles_refinados.size()];
                        for (int i = 0; i < (niveles_refinados.size()); i++)
                            porcentajes[i] = (ataques_refinados.get(i) + defensas_refinados.get(i) + vidas_refinados.get(i)) / 45.0 * 100;
                        Log.i("perfect", "num_porcentajes" + porcentajes.length);
                        Arrays.sort(porcentajes);

                        // A single row, or equal minimum and maximum after sorting, shows one
                        // value. Otherwise a range such as "53.3%-66.7%" is shown and also stored
                        // in perfectionText.
                        if ((niveles_refinados.size() == 1) || (porcentajes[0] == porcentajes[niveles_refinados.size()-1])) {

                            switch (AppState.language) {
                                case español:
                                    perfectionText.setText("Perfecci\u00f3n: " + formatValue((float) porcentaje) + "%");
                                    break;
                                case english:
                                    perfectionText.setText("Perfection: " + formatValue((float) porcentaje) + "%");
                                    break;
                            }

                            dittoStats.perfectionText = formatValue((float) porcentaje) + "%";
                        }

                        else {

                            switch (AppState.language) {
                                case español:
                                    perfectionText.setText("Perfecci\u00f3n: " + formatValue((float) porcentajes[0]) +"%" +"-" + formatValue((float) porcentajes[niveles_refinados.size()-1]) +"%") ;
                                    break;
                                case english:
                                    perfectionText.setText("Perfection: " + formatValue((float) porcentajes[0]) +"%" + "-" + formatValue((float) porcentajes[niveles_refinados.size()-1]) +"%");
                                    break;
                            }

                            dittoStats.perfectionText = formatValue((float) porcentajes[0]) +"%" + "-" + formatValue((float) porcentajes[niveles_refinados.size()-1]) +"%";
                        }

                        double min, max;

                        // First and last levels give the range because the refined rows stay in
                        // level order.
                        min = niveles_refinados.get(0);
                        max = niveles_refinados.get(niveles_refinados.size() -1);

                        // Stores the level bounds in static AppState so they outlive this dialog.
                        AppState.lastResult = min;
                        AppState.operandA = max;

                        // Only the first row's IVs are stored. updateStatsView uses them for the
                        // stats line, so they must be set before that call below.
                        AppState.attackIv = ataques_refinados.get(0);
                        AppState.defenseIv = defensas_refinados.get(0);
                        AppState.staminaIv = vidas_refinados.get(0);

                        // Stays empty if the language is neither case, and the level is then shown
                        // with no label.
                        String strresultado = "";

                        resultadoText.setVisibility(View.VISIBLE);

                        switch (AppState.language) {
                            case español:

                                strresultado = "Nivel de Ditto ";
                                break;

                            case english:

                                strresultado = "Ditto's Level ";
                                break;
                        }

                        // Levels are doubles, so they print as "5.0" or "5.0-6.5".
                        if (min == max)
                            resultadoText.setText(strresultado+min);

                        else
                            resultadoText.setText(strresultado+min+"-"+max);

                        // Copies each refined list into an array of matching length. AppState
                        // holds these arrays, and updateStatsView reads them below.
                        Integer[] attackARR = new Integer[ataques_refinados.size()];
                        ataques_refinados.toArray(attackARR);

                        Integer[] defenseARR = new Integer[defensas_refinados.size()];
                        defensas_refinados.toArray(defenseARR);

                        Integer[] healthARR = new Integer[vidas_refinados.size()];
                        vidas_refinados.toArray(healthARR);

                        Double[] weightsARR = new Double[niveles_refinados.size()];
                        niveles_refinados.toArray(weightsARR);

                        AppState.attackValues = attackARR;
                        AppState.defenseValues = defenseARR;
                        AppState.staminaValues = healthARR;
                        AppState.levels = weightsARR;

                        // A zero image resource id is treated as no Pokémon chosen, so the CP and
                        // stats lines are hidden and updateStatsView is not called.
                        if(DittoCalcFragment.selectedPokemon.imageResId != 0) {
                            cpText.setVisibility(View.VISIBLE);
                            statsText.setVisibility(View.VISIBLE);
                            updateStatsView();
                        }
                        else {
                            cpText.setVisibility(View.GONE);
                            statsText.setVisibility(View.GONE);
                        }

                        AppState.isRunning = true;

                        // Unlike porcentajes, this array is left unsorted so that index i still
                        // lines up with row i in the listing.
                        double[] porcentajes_para_todos = new double[niveles_refinados.size()];
                        for (int i = 0; i < (niveles_refinados.size()); i++)
                            porcentajes_para_todos[i] = Double.valueOf((ataques_refinados.get(i) + defensas_refinados.get(i) + vidas_refinados.get(i))) / 45 * 100;

                        String resultadogeneral = "";
                        for (int i = 0; i < (niveles_refinados.size()); i++) {
                            // Each row adds one line, for example "Lvl 5.0 / A10 / D12 / S8 /
                            // 66.7% \n".
                            resultadogeneral += "Lvl "+niveles_refinados.get(i)+" / A"+ataques_refinados.get(i)+" / D"+defensas_refinados.get(i)+ " / S"+vidas_refinados.get(i)+" / "+formatValue((float)porcentajes_para_todos[i]) + "% \n";
                        }

                        // ivCombinationsFound is true only when results exist. lastOperation holds the full
                        // per-candidate listing, one line per row.
                        AppState.ivCombinationsFound = true;
                        AppState.lastOperation = resultadogeneral;

                    }

                    // Runs after both the error and the success branch. A failed validation skips
                    // this, so the dialog stays open for correction.
                    dismiss();
                }

            }
        });

        // Cancel closes the dialog without writing anything to AppState or the host views.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

        return rootView;
    }

    /**
     * Rounds to one decimal. String.format without a Locale uses the device default, so the
     * decimal separator follows the locale, for example a comma in Spanish.
     */
    String formatValue(float value) {
        return String.format("%.1f", value);
    }

    /**
     * Computes the selected Pokémon's CP for every stored candidate, using the candidate's IVs and
     * level with the selected Pokémon's base stats. It shows the CP range and first-row stats.
     * This requires AppState.levels, attackValues, defenseValues and staminaValues to be set with
     * equal lengths and at least one entry, otherwise cp_res[0] fails.
     */
    void updateStatsView() {

        // One CP per stored row, using the same formula as the Ditto match but with the selected
        // Pokémon's base stats and without the minimum of 10.
        int[] cp_res = new int[AppState.levels.length];

        for (int i = 0; i < AppState.levels.length; i++) {
            cp_res[i] = (int) Math.floor((DittoCalcFragment.selectedPokemon.baseAttack + AppState.attackValues[i])
                    * Math.sqrt(DittoCalcFragment.selectedPokemon.baseDefense + AppState.defenseValues[i])
                    * (Math.sqrt(DittoCalcFragment.selectedPokemon.baseStamina + AppState.staminaValues[i]))
                    * ((Math.pow(PokemonData.cpMultiplier(AppState.levels[i]), 2)) / 10));
        }

        // Sorting makes the first and last entries the minimum and maximum CP.
        Arrays.sort(cp_res);

        TextView cpText = getActivity().findViewById(R.id.text_cp);
        TextView statsText = getActivity().findViewById(R.id.text_stats);
        ImageView fotoTransform = getActivity().findViewById(R.id.foto_transform);

        // The image shown is the selected Pokémon's, replacing whatever the view held before.
        fotoTransform.setImageResource(DittoCalcFragment.selectedPokemon.imageResId);

        int cp1, cp2;

        cp1 = cp_res[0];
        cp2 = cp_res[cp_res.length - 1];

        // Both bounds are raised to at least 10, so a computed 7 is shown as 10. If both are
        // clamped they become equal and a single value is shown.
        if(cp1 <= 10)
            cp1 = 10;

        if (cp2 <= 10)
            cp2 = 10;

            if (cp1 == cp2)
                cpText.setText("CP: " + cp1);

            else

                cpText.setText("CP: " + cp1 + "-" + cp2);


            // Shows base stat plus IV for the first refined row only, taken from
            // AppState.attackIv, defenseIv and staminaIv, not a range.
            statsText.setText("Stats: A" + (AppState.attackIv + DittoCalcFragment.selectedPokemon.baseAttack) +
                                   " / D" + (AppState.defenseIv + DittoCalcFragment.selectedPokemon.baseDefense) +
                                   " / S" + (AppState.staminaIv + DittoCalcFragment.selectedPokemon.baseStamina));
    }

    /**
     * One instance is attached to each input. It keeps that input's view so afterTextChanged can
     * tell which field changed.
     */
    private class InputWatcher implements TextWatcher {

        private View view;

        private InputWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        /**
         * Dispatches on the view id, so only the field being edited is validated. Any other id
         * does nothing.
         */
        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.cpDialog:
                    validateCp();
                    break;
                case R.id.hpDialog:
                    validateHp();
                    break;
            }
        }
    }
}
