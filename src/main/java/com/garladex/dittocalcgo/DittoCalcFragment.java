/*
 * Runs a single-screen calculator. The user picks a level and a target form from a spinner or an
 * autocomplete field, and can open a section of three IV spinners; updateStats or selectPokemon
 * then recompute the CP, HP and stats text from selectedPokemon's base stats,
 * PokemonData.cpMultiplier and the AppState statics. Each level, IV or autocomplete pick lowers
 * AppState.adCounter and stores it in preferences; at zero or below, showAdIfReady shows or
 * reloads an interstitial whose close handler resets the counter. One TourGuide instance, started
 * through ReadyNotifier or AppState.hasWon, moves through the controls as each listener fires,
 * gated by AppState.guideOn and ivGuideOn. onCreateView reads AppState.language once to choose the
 * texts.
 */
package com.garladex.dittocalcgo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.Arrays;
import java.util.List;

/**
 * Each instance holds only view references, ad objects and the manualPerfectionOpen flag. Level,
 * IVs, guide flags and the ad counter are AppState statics, and selectedPokemon is static, so a
 * recreated fragment sees the last values.
 */
public class DittoCalcFragment extends android.support.v4.app.Fragment {

    private ImageView moreButton; // Boton que despliega apartado para introducir IV de perfección
    private ImageView lessButton; // Boton que oculta el apartado de IVs
    /**
     * Its click hides it again, sets AppState.isRunning to false and restores the search layout of
     * level spinner, autocomplete field and transform image.
     */
    private ImageView clearButton;
    /**
     * Being static, one selection is shared by every instance of this fragment. updateStats and
     * selectPokemon read its base stats and imageResId, so it must be assigned before those values
     * mean anything.
     */
    public static PokemonData selectedPokemon = new PokemonData(); // En esta variable está el pokemon transformado seleccionado

    private Spinner pokemonSpinner; // Spinner de Pokemon transformados
    private Spinner levelSpinner; // Spinner de niveles de Ditto
    private Spinner attackSpinner; // Spinner de IVs de ataque
    private Spinner defenseSpinner; // Spinner de IVs de defensa
    private Spinner staminaSpinner; // Spinner de IVs de estamina

    private LinearLayout manualPerfectionLayout; // Layout donde están las IVs manuales
    private ImageView transformImage;
    /**
     * Tapping it closes any running guide and opens PerfectIvFragment as a dialog.
     */
    private ImageView dittoImage;
    /**
     * Shows "Stats: A/D/S": base stats alone when no IVs are known, or base plus the current IVs.
     */
    private TextView statsText;

    /**
     * Tapping it always ends the guide, then opens a dialog with AppState.lastOperation only when
     * ivCombinationsFound is true. The clear button hides it.
     */
    private TextView perfectionText;
    /**
     * Shows either "Unknown" or the perfection computed from the three IV spinners. Tapping it
     * opens or closes the manual IV section.
     */
    private TextView defaultPerfectionText;
    private TextView transformText;
    /**
     * cpText and hpText swap on tap, so only one is visible at a time. selectPokemon and the clear
     * button always start with the CP side shown.
     */
    private TextView cpText;
    private TextView hpText;
    private TextView levelText;
    /**
     * Hidden together with levelSpinner by the clear button's reverse state, and made visible
     * again by that button.
     */
    private TextView defaultLevelTextView;
    private boolean manualPerfectionOpen = false; // Determina si la sección de IVs está abierta o cerrada

    /**
     * Opens a one-button MaterialDialog. It is used here for the IV combinations text, which is
     * passed as the body without change.
     */
    private void showDialog(String title, String body, String button) {
        new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                .title(title)
                .content(body)
                .positiveText(button)
                .show();
    }

    /**
     * The banner is loaded 500 ms after the view is created, from a Handler on the thread that
     * runs onCreateView.
     */
    private AdView adView;

    /**
     * Created and given its listener in onCreateView. loadAd and showAdIfReady dereference it, so
     * neither may run before that point.
     */
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Tooltip texts for the guide, filled by the language switch in onCreateView. They stay null
     * if AppState.language matches neither case.
     */
    private String tapCpHint, tapHpHint, alternateHint, alternateHintEnd, alsoHint;
    private String setIvsHint, attackLabel, defenseLabel, staminaLabel, staminaLabelAlt;
    private String nowCpHint, nowCpHintEnd, unknownHint, unknownHintEnd, clickTextsHint;
    private String clickTextsHintEnd, tapHereHint, backHint;
    private String introStart, introLevel, introSearch, introEnemy;
    private String introCpRange, introTransformed;

    /**
     * Requests one interstitial, using the same test-device list as the banner request built in
     * onCreateView.
     */
    private void loadAd() {
        // The request is skipped while interstitialAd.isLoaded() or interstitialAd.isLoading() is true. Calls
        // from several paths (the delayed start, the listener and showAdIfReady) therefore send at
        // most one request while either holds.
        if (!interstitialAd.isLoaded() && !interstitialAd.isLoading()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("138CC253D4DAFBCC615B6A774DBF150A")
                    .addTestDevice("A5AC0FB5A9AA63998212B6E510CB73AA")
                    .addTestDevice("CD6060FB82C9705276F83745F1681D4A")
                    .addTestDevice("F21F700A1841E5FEC0E5605DDB4FAF0B")
                    .addTestDevice("B4522377121EFE3130599B77107451FE")
                    .addTestDevice("E3060B86558E253538D7D3E1F267A3E8")
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    private void showAdIfReady() {
        // If interstitialAd.isLoaded() is false, the counter goes back to 7 and a new load starts. The
        // user then gets 7 more units of picks before the next attempt.
        if (interstitialAd.isLoaded()) {
            // A shown ad leaves adCounter unchanged here. The listener's onAdClosed then sets it
            // to 35, stores it and starts loading the next ad.
            interstitialAd.show();
        } else {
            AppState.adCounter = 7;
            loadAd();
        }
    }

    /**
     * Passes no arguments and sets no Bundle; all input the screen needs comes from AppState and
     * the preferences.
     */
    public static DittoCalcFragment newInstance() {
        DittoCalcFragment fragment = new DittoCalcFragment();
        return fragment;
    }

    /**
     * Order matters here: views are bound first, then ads start, then the language switch fills
     * the tooltip strings before the TourGuide is built from introStart and introLevel, and only
     * after that are the listeners attached that use the guide.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment1, container,false);

        // Conectar variables con sus componentes externos correspondientes
        levelText = (TextView) rootView.findViewById(R.id.text_level);
        defaultLevelTextView = (TextView) rootView.findViewById(R.id.text_defaultlevel);
        perfectionText = (TextView) rootView.findViewById(R.id.text_perfection);
        defaultPerfectionText = (TextView) rootView.findViewById(R.id.text_defaultperfection);
        transformText = (TextView) rootView.findViewById(R.id.text_transform);
        cpText = (TextView) rootView.findViewById(R.id.text_cp);
        hpText = (TextView) rootView.findViewById(R.id.text_hp);
        statsText = (TextView) rootView.findViewById(R.id.text_stats);
        transformImage = (ImageView) rootView.findViewById(R.id.foto_transform);
        dittoImage = (ImageView) rootView.findViewById(R.id.foto_ditto);
        moreButton = (ImageView) rootView.findViewById(R.id.more);
        lessButton = (ImageView) rootView.findViewById(R.id.less);
        clearButton = (ImageView) rootView.findViewById(R.id.clear);
        pokemonSpinner = (Spinner) rootView.findViewById(R.id.spinner_pokemon);
        levelSpinner = (Spinner) rootView.findViewById(R.id.spinner_levels);
        attackSpinner = (Spinner) rootView.findViewById(R.id.spinner_ataque);
        defenseSpinner = (Spinner) rootView.findViewById(R.id.spinner_defensa);
        staminaSpinner = (Spinner) rootView.findViewById(R.id.spinner_salud);
        manualPerfectionLayout = (LinearLayout) rootView.findViewById(R.id.layout_perfeccionmanual);

        // Every adCounter change in this fragment is written under "contador_ads". commit() writes
        // synchronously, so each pick does a disk write on the main thread.
        final SharedPreferences preferencias = getActivity().getSharedPreferences("SettingsDittoCalcGO", Context.MODE_PRIVATE);
        // Initialization runs before either the banner or the interstitial request is made.
        com.google.android.gms.ads.MobileAds.initialize(getContext(), getString(R.string.ad_app_id));
        adView = (AdView) rootView.findViewById(R.id.adView);

        // Declared final so the delayed Runnable below can use the same request object.
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("138CC253D4DAFBCC615B6A774DBF150A")
                .addTestDevice("A5AC0FB5A9AA63998212B6E510CB73AA")
                .addTestDevice("CD6060FB82C9705276F83745F1681D4A")
                .addTestDevice("F21F700A1841E5FEC0E5605DDB4FAF0B")
                .addTestDevice("B4522377121EFE3130599B77107451FE")
                .addTestDevice("E3060B86558E253538D7D3E1F267A3E8")
                .build();

        // Carga el banner con retraso
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adView.loadAd(adRequest);
            }
        }, 500);

        // Si el contador de anuncios está a 5 o menos, se pone a 7
        if (AppState.adCounter <= 5) {
            AppState.adCounter = 7;
        }

        // Only the español and english cases set anything. For any other value the level label,
        // transform text and every tooltip string keep their earlier values or stay null.
        switch (AppState.language) {
            case español:
                defaultLevelTextView.setText("Nivel de Ditto");
                transformText.setText("Ditto se va a TRANSFORMAR en...");
                introStart = "Primero, puedes";
                introLevel = "cambiar el nivel de Ditto";
                introSearch = "Ahora busca";
                introEnemy = "el Pokemon enemigo";
                introCpRange = "Este es el rango CP";
                introTransformed = "del Ditto transformado!";
                tapCpHint = "Toca en el CP";
                tapHpHint = "para ver el HP";
                alternateHint = "Puedes ir alternando";
                alternateHintEnd = "simplemente pulsando otra vez";
                alsoHint = "También puedes...";
                setIvsHint = "fijar los IVs de tu Ditto";
                attackLabel = "Ataque";
                defenseLabel = "Defensa";
                staminaLabel = "Salud";
                staminaLabelAlt = "o Estamina";
                nowCpHint = "Ahora el CP";
                nowCpHintEnd = "es más exacto";
                unknownHint = "Si no sabes";
                unknownHintEnd = "el nivel o perfección. \n¡Puedes calcularlo!";
                clickTextsHint = "Clica en los textos";
                clickTextsHintEnd = "para ver las combinaciones IV";
                tapHereHint = "Toca aquí";
                backHint = "para volver";
                break;
            case english:
                defaultLevelTextView.setText("Ditto's level");
                transformText.setText("Ditto can TRANSFORM into...");
                introStart = "First, you can";
                introLevel = "change the Ditto's level";
                introSearch = "Just search";
                introEnemy = "the enemy Pokemon";
                introCpRange = "CP range and stats";
                introTransformed = "of the transformed Ditto!";
                tapCpHint = "Tap on the CP";
                tapHpHint = "to see the HP";
                alternateHint = "You can alternate";
                alternateHintEnd = "just by tapping again";
                alsoHint = "You can also...";
                setIvsHint = "set the IVs of your Ditto";
                attackLabel = "Attack";
                defenseLabel = "Defense";
                staminaLabel = "Stamina";
                staminaLabelAlt = "or Health";
                nowCpHint = "Now the CP";
                nowCpHintEnd = "is more exact";
                unknownHint = "If you don't know";
                unknownHintEnd = "the level or perfection. \nYou can also calculate it!";
                clickTextsHint = "Click on the texts";
                clickTextsHintEnd = "to see the calculated IVs";
                tapHereHint = "Tap here";
                backHint = "to go back";
                break;
        }

        // The listener is set before the first load is posted 800 ms later, so the close handler
        // is in place for any ad shown later.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id1));
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadAd();
                // 35 allows seven autocomplete picks (35 − 7·5 = 0) before the next ad, or twelve
                // level picks (35 − 12·3 = −1), or 35 IV picks.
                AppState.adCounter = 35;
                SharedPreferences.Editor editor = preferencias.edit();
                editor.putInt("contador_ads", AppState.adCounter);
                editor.commit();
            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        }, 800);

        // The same SDK test chooses the array for the spinner below, so the autocomplete names and
        // the spinner positions come from the same list.
        List mPokemonList = Arrays.asList((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ? getResources().getStringArray(R.array.spinner_pokemon_compatible) : getResources().getStringArray(R.array.spinner_pokemon));

        ArrayAdapter<String> searchPokemonAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_dropdown_item_1line, mPokemonList);

        final AutoCompleteTextView autoPokemon = (AutoCompleteTextView) rootView.findViewById(R.id.autopokemon);
        autoPokemon.setAdapter(searchPokemonAdapter);
        // With a threshold of 1, suggestions appear after the first typed character.
        autoPokemon.setThreshold(1);

        // Spinner positions go straight to PokemonData.fromIndex, while autocomplete picks go
        // through PokemonData.indexOf. Both paths assume the array order matches PokemonData's
        // indices.
        final ArrayAdapter<CharSequence> pokemonAdapter;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            pokemonAdapter = ArrayAdapter.createFromResource(getContext(), R.array.spinner_pokemon_compatible, android.R.layout.simple_spinner_item);
        } else {
            pokemonAdapter = ArrayAdapter.createFromResource(getContext(), R.array.spinner_pokemon, android.R.layout.simple_spinner_item);
        }

        pokemonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pokemonSpinner.setAdapter(pokemonAdapter );

        ArrayAdapter<CharSequence> levelAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.spinner_level, android.R.layout.simple_spinner_item);
        levelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        levelSpinner.setAdapter(levelAdapter);

        ArrayAdapter<CharSequence> ivAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.spinner_ivs, android.R.layout.simple_spinner_item);
        ivAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        attackSpinner.setAdapter(ivAdapter);
        // One adapter backs all three IV spinners, so they offer identical item lists.
        defenseSpinner.setAdapter(ivAdapter);
        staminaSpinner.setAdapter(ivAdapter);

        levelSpinner.setSelection(38);

        // Position 15 in each IV spinner. The spinner listeners store the position as the IV,
        // while updateStats parses the item text, so the two give the same value only where an
        // item's text equals its position.
        attackSpinner.setSelection(15);
        defenseSpinner.setSelection(15);
        staminaSpinner.setSelection(15);

        // Each lasts 600 ms, and setFillAfter keeps the final alpha. They are used as the guide
        // overlay's enter and exit animations.
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(600);
        fadeIn.setFillAfter(true);

        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(600);
        fadeOut.setFillAfter(true);

        // Built once and captured by every listener below. It is not shown until onReady or the
        // hasWon branch calls playOn. Each later step cleans up the highlighted view before
        // setting a new tooltip.
        final tourguide.tourguide.TourGuide tourGuide = tourguide.tourguide.TourGuide.init(getActivity()).with(tourguide.tourguide.TourGuide.Technique.Click).setPointer(new tourguide.tourguide.Pointer())
                .setToolTip(new tourguide.tourguide.ToolTip().setTitle(introStart).setDescription(introLevel).setGravity(Gravity.BOTTOM | Gravity.LEFT))
                .setOverlay(new tourguide.tourguide.Overlay().setEnterAnimation(fadeIn).setExitAnimation(fadeOut));
        // Muestra u oculta la guía interactiva
        ReadyNotifier.setListener(new ReadyListener() {
            @Override
            public void onReady() {
                // guideOn works as the on/off flag for the guide. If it is on, onReady
                // turns it off and clears ivGuideOn. If it is off, a step is shown that depends on
                // isRunning and ivCombinationsFound, and the flag turns on.
                if (ReadyNotifier.isReady()) {
                    if (AppState.guideOn) {
                        if (tourGuide.getHighlightedView() != null) {
                            tourGuide.cleanUp();
                        }
                        AppState.guideOn = false;
                        AppState.ivGuideOn = false;
                    } else {
                        // Three start points: with a run and combinations, the perfection text;
                        // with a run and no combinations, the clear button; with no run, the level
                        // spinner.
                        if (AppState.isRunning) {
                            if (AppState.ivCombinationsFound) {
                                tourGuide.setToolTip(new tourguide.tourguide.ToolTip().setTitle(clickTextsHint).setDescription(clickTextsHintEnd).setGravity(Gravity.BOTTOM));
                                tourGuide.playOn(perfectionText);
                            } else {
                                tourGuide.setToolTip(new tourguide.tourguide.ToolTip().setTitle(tapHereHint).setDescription(backHint).setGravity(Gravity.BOTTOM));
                                tourGuide.playOn(clearButton);
                            }
                        } else {
                            tourGuide.setToolTip(new tourguide.tourguide.ToolTip().setTitle(introStart).setDescription(introLevel).setGravity(Gravity.BOTTOM | Gravity.LEFT));
                            tourGuide.playOn(levelSpinner);
                        }
                        AppState.guideOn = true;
                    }
                }
            }
        });

        // When hasWon is set, the guide starts on the level spinner 1 s later. Both first-load
        // preference flags are written as false right away, not after the delay.
        if (AppState.hasWon) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tourGuide.playOn(levelSpinner);
                    AppState.guideOn = true;
                }
            }, 1000);
            SharedPreferences.Editor editor = preferencias.edit();
            editor.putBoolean("primera_carga", false);
            editor.putBoolean("primera_carga2", false);
            editor.commit();
        }

        // Spinner picks go straight to selectPokemon, with no ad counting and no guide step,
        // unlike autocomplete picks.
        pokemonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Selecciona el Pokemon y carga su imagen, así como sus estadísticas
                selectPokemon(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Only a short toast is shown; the selection and the stats stay as they were.
                Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
            }
        });

        // Selecciona el nivel de Ditto con el que se va a calcular: nivel = posición * 0.5 + 1
        levelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Guide step from the level spinner to the autocomplete field. It runs on every
                // level pick while guideOn is set.
                if (AppState.guideOn) {
                    if (tourGuide.getHighlightedView() != null) {
                        tourGuide.cleanUp();
                    }
                    tourGuide.setToolTip(new tourguide.tourguide.ToolTip().setTitle(introSearch).setDescription(introEnemy).setGravity(Gravity.BOTTOM)).playOn(autoPokemon);
                } 
                // Cuando se seleccione un nivel de Ditto se descuentan tres usos del contador ads
                AppState.adCounter -= 3;
                SharedPreferences.Editor editor = preferencias.edit();
                editor.putInt("contador_ads", AppState.adCounter);
                editor.commit();

                // Example from 7: the first level pick leaves 4, the second leaves 1, the third
                // leaves −2 and calls showAdIfReady.
                if (AppState.adCounter <= 0) {
                    showAdIfReady();
                }
                // Level = 1 + position * 0.5. Position 0 is level 1, and the default position 38
                // is level 20. cpMultiplier reads the level from dittoLevel.
                AppState.dittoLevel = 1F + ((double) position) *0.5F;
                updateStats();
                // Hides the soft keyboard, which may still be open from the autocomplete field.
                // When nothing has focus, nothing is hidden.
                View view2 = getActivity().getCurrentFocus();
                if (view2 != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
            }
        });

        attackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The IV guide chain (attack → defense → stamina → CP → Ditto image) only advances
                // after moreButton has set ivGuideOn. It does not advance on the initial selections
                // made while the guide runs for the level.
                if (AppState.guideOn && AppState.ivGuideOn) {
                    if (tourGuide.getHighlightedView() != null) {
                        tourGuide.cleanUp();
                    }
                    tourGuide.setToolTip(new tourguide.tourguide.ToolTip().setTitle(defenseLabel).setGravity(Gravity.TOP)).playOn(defenseSpinner);
                }
                // An IV pick costs one unit, against three for a level pick and five for an
                // autocomplete pick.
                AppState.adCounter -= 1;
                SharedPreferences.Editor editor = preferencias.edit();
                editor.putInt("contador_ads", AppState.adCounter);
                editor.commit();
                if (AppState.adCounter <= 0) {
                    showAdIfReady();
                }
                // The position is stored first. updateStats then replaces it with the parsed item
                // text when the manual section is open.
                AppState.attackIv = position;
                updateStats();
                View view2 = getActivity().getCurrentFocus();
                if (view2 != null) {
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
            }
        });

        defenseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Next step in the IV chain: defense leads to stamina, again only once ivGuideOn
                // has been set.
                if (AppState.guideOn && AppState.ivGuideOn) {
                    if (tourGuide.getHighlightedView() != null) {
                        tourGuide.cleanUp();
                    }
                    tourGuide.setToolTip(new tourguide.tourguide.ToolTip().setTitle(staminaLabel).setDescription(staminaLabelAlt).setGravity(Gravity.TOP)).playOn(staminaSpinner);
                }
                AppState.adCounter -= 1;
                SharedPreferences.Editor editor = preferencias.edit();
                editor.putInt("contador_ads", AppState.adCounter);
                editor.commit();
                if (AppState.adCounter <= 0) {
                    showAdIfReady();
                }
                AppState.defenseIv = position;
                updateStats();
                View view2 = getActivity().getCurrentFocus();
                if (view2 != null) {
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
            }
        });

        staminaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (AppState.guideOn && AppState.ivGuideOn) {
                    if (tourGuide.getHighlightedView() != null) {
                        tourGuide.cleanUp();
                    }
                    tourGuide.setToolTip(new tourguide.tourguide.ToolTip().setTitle(nowCpHint).setDescription(nowCpHintEnd).setGravity(Gravity.TOP)).playOn(cpText);
                    // After 3.5 s, the CP hint is replaced by the Ditto image hint, unless the
                    // guide was closed in the meantime.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Only guideOn is checked here, so closing the guide by any path
                            // within 3.5 s stops the image hint.
                            if (AppState.guideOn) {
                                tourGuide.cleanUp();
                                tourGuide.setToolTip(new tourguide.tourguide.ToolTip().setTitle(unknownHint).setDescription(unknownHintEnd).setGravity(Gravity.BOTTOM | Gravity.RIGHT)).playOn(dittoImage);
                            }
                        }
                    }, 3500);
                }
                AppState.adCounter -= 1;
                SharedPreferences.Editor editor = preferencias.edit();
                editor.putInt("contador_ads", AppState.adCounter);
                editor.commit();
                if (AppState.adCounter <= 0) {
                    showAdIfReady();
                }
                // Same handling as attack and defense, but for the stamina value that the HP
                // figures use.
                AppState.staminaIv = position;
                updateStats();
                View view2 = getActivity().getCurrentFocus();
                if (view2 != null) {
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
            }
        });

        // Picks from the filtered suggestion list: this handler also runs the CP-range guide steps
        // and costs five ad units.
        autoPokemon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int arg2, long arg3) {
                if (AppState.guideOn) {
                    if (tourGuide.getHighlightedView() != null) {
                        tourGuide.cleanUp();
                    }
                    // Two timed steps: at 100 ms the CP range hint is shown, and at 4000 ms it is
                    // replaced by the hint to tap CP for HP.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tourGuide.setToolTip(new tourguide.tourguide.ToolTip().setTitle(introCpRange).setDescription(introTransformed).setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)).playOn(cpText);
                        }
                    }, 100);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tourGuide.cleanUp();
                            tourGuide.setToolTip(new tourguide.tourguide.ToolTip().setTitle(tapCpHint).setDescription(tapHpHint).setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)).playOn(cpText);
                        }
                    }, 4000);
                }
                // Cuando se seleccione un Pokemon transformado se descuentan cinco usos del contador ads
                AppState.adCounter -= 5;
                SharedPreferences.Editor editor = preferencias.edit();
                editor.putInt("contador_ads", AppState.adCounter);
                editor.commit();
                if (AppState.adCounter <= 0) {
                    showAdIfReady();
                }
                // arg2 is a position in the filtered suggestion list, not in the full array, so
                // the chosen name is looked up with indexOf to get the full-list index.
                selectPokemon(PokemonData.indexOf((String) parent.getItemAtPosition(arg2)));
                View view = getActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
        
        // Cuando se toca la foto de Ditto, aparece un cuadro de diálogo
        dittoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide is closed before the dialog opens so that its overlay does not stay on
                // top of it.
                if (AppState.guideOn) {
                    if (tourGuide.getHighlightedView() != null) {
                        tourGuide.cleanUp();
                    }
                    AppState.guideOn = false;
                    AppState.ivGuideOn = false;
                }
        
                View view =getActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The dialog is shown through the activity's support fragment manager with the tag
                // "TAG".
                new PerfectIvFragment().show(getActivity().getSupportFragmentManager(), "TAG");
            }
        });

        // Boton para desplegar el apartado de IVs
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the section makes updateStats read IVs from the three spinners instead
                // of showing the full 0–15 range.
                manualPerfectionLayout.setVisibility(View.VISIBLE);
                moreButton.setVisibility(View.GONE);
                lessButton.setVisibility(View.VISIBLE);
                manualPerfectionOpen = true;
                updateStats();
                if (AppState.guideOn) {
                    // ivGuideOn is set inside the delayed task, 100 ms later. Until then, IV picks
                    // do not advance the guide chain.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppState.ivGuideOn = true;
                            if (tourGuide.getHighlightedView() != null) {
                                tourGuide.cleanUp();
                            }
                            tourGuide.setToolTip(new tourguide.tourguide.ToolTip().setTitle(attackLabel).setGravity(Gravity.TOP)).playOn(attackSpinner);
                        }
                    }, 100);
                }
            }
        });

        // Toggles the section with the same view changes as moreButton and lessButton, without any
        // guide step, then recomputes.
        defaultPerfectionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!manualPerfectionOpen) {
                    manualPerfectionLayout.setVisibility(View.VISIBLE);
                    moreButton.setVisibility(View.GONE);
                    lessButton.setVisibility(View.VISIBLE);
                    manualPerfectionOpen = true;
                } else {
                    manualPerfectionLayout.setVisibility(View.GONE);
                    moreButton.setVisibility(View.VISIBLE);
                    lessButton.setVisibility(View.GONE);
                    manualPerfectionOpen = false;
                }
                updateStats();
            }
        });

        // Al tocar el texto de nivel se muestran las posibles combinaciones IV
        levelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is an empty string for a language matching neither case. The dialog
                // opens only when ivCombinationsFound is true.
                String op = AppState.lastOperation;
                String title = "";
                switch (AppState.language) {
                    case español:
                        title = "Posibles combinaciones IV";
                        break;
                    case english:
                        title = "Possible IV combinations";
                        break;
                }
                // The dialog only opens when ivCombinationsFound is set. lastOperation is used as the body text
                // without change.
                if (AppState.ivCombinationsFound) {
                    showDialog(title, op, "OK");
                }
            }

        });

        perfectionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike levelText, this click clears any highlight and turns the guide flag off
                // before the dialog check.
                if (tourGuide.getHighlightedView() != null) {
                    tourGuide.cleanUp();
                }
                // Tapping the perfection text always turns the guide flag off, even when ivCombinationsFound is
                // false and no dialog opens.
                AppState.guideOn = false;
                String op = AppState.lastOperation;
                String title = "";
                switch (AppState.language) {
                    case español:
                        title = "Posibles combinaciones IV";
                        break;
                    case english:
                        title = "Possible IV combinations";
                        break;
                }
                if (AppState.ivCombinationsFound) {
                    showDialog(title, op, "OK");
                }
            }
        });

        // Boton para ocultar el apartado de IV
        lessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the section makes updateStats return to the range shown for unknown IVs.
                manualPerfectionLayout.setVisibility(View.GONE);
                moreButton.setVisibility(View.VISIBLE);
                lessButton.setVisibility(View.GONE);
                manualPerfectionOpen = false;
                updateStats();
            }
        });

        // Al tocar el CP se muestra el HP en su lugar
        cpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide step is posted 10 ms later, after the click has made hpText visible,
                // so the tooltip targets a shown view.
                if (AppState.guideOn) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tourGuide.getHighlightedView() != null) {
                                tourGuide.cleanUp();
                            }
                            tourGuide.setToolTip(new tourguide.tourguide.ToolTip().setTitle(alternateHint).setDescription(alternateHintEnd).setGravity(Gravity.TOP)).playOn(hpText);
                        }
                    }, 10);
                }
                cpText.setVisibility(View.GONE);
                hpText.setVisibility(View.VISIBLE);

            }
        });

        // Al tocar el HP se muestra el CP en su lugar
        hpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.guideOn) {
                    if (tourGuide.getHighlightedView() != null) {
                        tourGuide.cleanUp();
                    }
                    // After the CP/HP swap, the guide moves on to moreButton to suggest setting
                    // IVs.
                    tourGuide.setToolTip(new tourguide.tourguide.ToolTip().setTitle(alsoHint).setDescription(setIvsHint).setGravity(Gravity.LEFT)).playOn(moreButton);
                }
                cpText.setVisibility(View.VISIBLE);
                hpText.setVisibility(View.GONE);
            }
        });

        // Boton para recolocar los elementos en su posicion original
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends any guide, closes the IV section and returns every view to its pre-run
                // state before recomputing.
                if (tourGuide.getHighlightedView() != null) {
                    tourGuide.cleanUp();
                }
                AppState.guideOn = false;
                manualPerfectionLayout.setVisibility(View.GONE);
                moreButton.setVisibility(View.VISIBLE);
                lessButton.setVisibility(View.GONE);
                manualPerfectionOpen = false;
                defaultPerfectionText.setVisibility(View.VISIBLE);
                defaultLevelTextView.setVisibility(View.VISIBLE);
                levelSpinner.setVisibility(View.VISIBLE);
                perfectionText.setVisibility(View.GONE);
                levelText.setVisibility(View.GONE);
                transformText.setVisibility(View.VISIBLE);
                autoPokemon.setVisibility(View.VISIBLE);
                transformImage.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.GONE);
                // With isRunning false, later selectPokemon calls use the level spinner and IVs
                // instead of the candidate arrays.
                AppState.isRunning = false;

                switch (AppState.language) {
                    case español:
                        defaultPerfectionText.setText("Perfección: Desconocida");
                        break;
                    case english:
                        defaultPerfectionText.setText("Perfection: Unknown");
                        break;
                }

                // A zero imageResId counts as no selection: the CP, HP and stats views are hidden
                // and nothing is computed.
                if (selectedPokemon.imageResId != 0) {
                    cpText.setVisibility(View.VISIBLE);
                    hpText.setVisibility(View.GONE);
                    statsText.setVisibility(View.VISIBLE);
                    transformImage.setImageResource(selectedPokemon.imageResId);
                    updateStats();
                } else {
                    cpText.setVisibility(View.GONE);
                    hpText.setVisibility(View.GONE);
                    statsText.setVisibility(View.GONE);
                }
            }
        });

        return rootView;
    }

    /**
     * String.format without a Locale uses the default locale, so 66.666… becomes "66.7", or "66,7"
     * where the locale uses a decimal comma.
     */
    String formatOneDecimal(float val) {
        return String.format("%.1f", val);
    }

    /**
     * Only calls super. All setup happens in onCreateView, because it needs the inflated views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    // Actualiza la información de stats y CP con los datos actuales
    void updateStats() {
        // Chooses between exact values from the IV spinners and a range for unknown IVs. Unlike
        // selectPokemon, it has no isRunning branch and always uses AppState.dittoLevel.
        if (manualPerfectionOpen) {
            // Reads each spinner's item text rather than its position, so the spinner_ivs entries
            // must parse as integers or parseInt throws.
            AppState.attackIv = Integer.parseInt(attackSpinner.getSelectedItem().toString());
            AppState.defenseIv = Integer.parseInt(defenseSpinner.getSelectedItem().toString());
            AppState.staminaIv = Integer.parseInt(staminaSpinner.getSelectedItem().toString());

            double old;
            // Perfection is the IV sum over the maximum of 45. For example, 10 + 12 + 8 = 30 gives
            // 30 / 45 · 100 = 66.67, shown as "66.7%".
            old = (AppState.attackIv + AppState.defenseIv + AppState.staminaIv) / 45.0 * 100.0;

            switch (AppState.language) {
                case español:
                    defaultPerfectionText.setText("Perfección: " + formatOneDecimal((float) old) + "%  ");
                    // Snackbar.make needs a non-null getView(), so this branch works only while
                    // the fragment's view exists.
                    Snackbar.make(getView(), "Ataque: "+ AppState.attackIv +
                            " / Defensa: "+ AppState.defenseIv + " / Salud: " + AppState.staminaIv, Snackbar.LENGTH_SHORT).show();
                    break;
                case english:
                    defaultPerfectionText.setText("  Perfection: " + formatOneDecimal((float) old) + "%  ");
                    Snackbar.make(getView(), "Attack: "+ AppState.attackIv+
                            " / Defense: "+ AppState.defenseIv + " / Stamina: " + AppState.staminaIv, Snackbar.LENGTH_SHORT).show();
                    break;
            }

            // CP = floor((baseA + a) · √(baseD + d) · √(baseS + s) · m² / 10), with m =
            // cpMultiplier(level). For example, 100 · √100 · √100 with m = 0.5 gives 100 · 10 · 10
            // · 0.025 = 250.
            int PC = (int) Math.floor((selectedPokemon.baseAttack + AppState.attackIv) 
            * Math.sqrt(selectedPokemon.baseDefense + AppState.defenseIv)
            * Math.sqrt(selectedPokemon.baseStamina + AppState.staminaIv) 
            * (Math.pow(PokemonData.cpMultiplier(AppState.dittoLevel),2)/10));

            // HP = floor((baseS + s) · m). For example, base stamina 100 with s = 15 and m = 0.5
            // gives floor(57.5) = 57.
            int HP = (int) Math.floor((selectedPokemon.baseStamina + AppState.staminaIv) * PokemonData.cpMultiplier(AppState.dittoLevel));
            
            // Any value at or below 10 is shown as 10. A result of 7, for example, displays as
            // "CP: 10".
            if (PC <= 10) {
                PC = 10;
            } 
            if (HP <= 10) {
                HP = 10;
            }
            cpText.setText("CP: " + PC);
            hpText.setText("HP: " + HP);
            statsText.setText("Stats: A" + (selectedPokemon.baseAttack + AppState.attackIv) +
             " / D" + (selectedPokemon.baseDefense + AppState.defenseIv) + 
             " / S" + (selectedPokemon.baseStamina + AppState.staminaIv));
        } else {
            switch (AppState.language) {
                case español:
                    defaultPerfectionText.setText("Perfección: Desconocida");
                    break;
                case english:
                    defaultPerfectionText.setText("Perfection: Unknown  ");
                    break;
            }

            // The low end uses zero IVs and the high end uses 15 in each stat. Both are computed
            // at the same level.
            int PClow = (int) Math.floor(selectedPokemon.baseAttack 
            * Math.sqrt(selectedPokemon.baseDefense)
            * Math.sqrt(selectedPokemon.baseStamina) 
            * (Math.pow(PokemonData.cpMultiplier(AppState.dittoLevel),2)/10));
            int PChigh = (int) Math.floor((selectedPokemon.baseAttack + 15) 
            * Math.sqrt(selectedPokemon.baseDefense + 15)
            * Math.sqrt(selectedPokemon.baseStamina + 15) 
            * (Math.pow(PokemonData.cpMultiplier(AppState.dittoLevel),2)/10));

            int HPlow = (int) Math.floor(selectedPokemon.baseStamina * PokemonData.cpMultiplier(AppState.dittoLevel));
            int HPhigh = (int) Math.floor((selectedPokemon.baseStamina + 15) * PokemonData.cpMultiplier(AppState.dittoLevel));
            if (PClow <= 10) {
                PClow = 10;
            }
            if (PChigh <= 10) {
                PChigh = 10;
            }
            if (HPlow <= 10) {
                HPlow = 10;
            }
            if (HPhigh <= 10) {
                HPhigh = 10;
            }
            // When both ends are equal, for example both raised to 10, a single value is shown
            // instead of "10-10".
            if (PClow == PChigh) {
                cpText.setText("CP: " + PClow);
            } else {
                cpText.setText("CP: " + PClow + "-" + PChigh);
            }
            if (HPlow == HPhigh) {
                hpText.setText("HP: " + HPlow);
            } else {
                hpText.setText("HP: " + HPlow + "-" + HPhigh);
            }
            // With no known IVs, only the base stats are listed.
            statsText.setText("Stats: A" + selectedPokemon.baseAttack +
            " / D" + selectedPokemon.baseDefense + 
            " / S" + selectedPokemon.baseStamina);
        }
    }

    // Selecciona el Pokemon elegido y actualiza la información
    void selectPokemon(int position) {
        // Image and visibility are set before the numbers, so the CP side is shown even if a
        // branch below throws.
        selectedPokemon = PokemonData.fromIndex(position);
        transformImage.setImageResource(selectedPokemon.imageResId);
        cpText.setVisibility(View.VISIBLE);
        hpText.setVisibility(View.GONE);
        statsText.setVisibility(View.VISIBLE);
        // A running calculation takes priority over the manual IV section. Each candidate
        // contributes its own level and IVs to the CP and HP spread.
        if (AppState.isRunning) {
            // Each index i is one candidate: levels[i] is a level for cpMultiplier, and
            // attackValues, defenseValues and staminaValues must hold at least levels.length
            // entries. With an empty levels array, runPC[0] below throws.
            int[] runPC = new int[AppState.levels.length];
            for(int i = 0; i < AppState.levels.length; i++) {
                runPC[i] = (int) Math.floor(
                    (selectedPokemon.baseAttack + AppState.attackValues[i])
                    * Math.sqrt(selectedPokemon.baseDefense + AppState.defenseValues[i])
                    * Math.sqrt(selectedPokemon.baseStamina + AppState.staminaValues[i])
                    * (Math.pow(PokemonData.cpMultiplier(AppState.levels[i]),2)/10));
            }
            // The array is sorted only to take its minimum and maximum. For example, {812, 790,
            // 805} becomes 790…812 and shows "CP: 790-812".
            Arrays.sort(runPC);

            int[] runHP = new int[AppState.levels.length];
            for(int i = 0; i < AppState.levels.length; i++) {
                runHP[i] = (int) Math.floor(
                    (selectedPokemon.baseStamina + AppState.staminaValues[i])
                    * PokemonData.cpMultiplier(AppState.levels[i]));
            }
            // HP values are sorted on their own, so the lowest HP may come from a different
            // candidate than the lowest CP.
            Arrays.sort(runHP);

            // Clamping comes after the sort, so both ends get the same lower bound of 10 as in the
            // other branches.
            int PClow = runPC[0];
            int PChigh = runPC[runPC.length-1];
            int HPlow = runHP[0];
            int HPhigh = runHP[runHP.length-1];

            if (PClow <= 10) {
                PClow = 10;
            } 
            if (PChigh <= 10) {
                PChigh = 10;
            }
            if (HPlow <= 10) {
                HPlow = 10;
            }
            if (HPhigh <= 10) {
                HPhigh = 10;
            }
            if (PClow == PChigh) {
                cpText.setText("CP: " + PClow);
            } else {
                cpText.setText("CP: " + PClow + "-" + PChigh);
            }
            if (HPlow == HPhigh) {
                hpText.setText("HP: " + HPlow);
            } else {
                hpText.setText("HP: " + HPlow + "-" + HPhigh);
            }
            // These stats use attackIv, defenseIv and staminaIv, the IVs last stored by the spinners or
            // updateStats, not the candidate arrays.
            statsText.setText("Stats: A" + (AppState.attackIv + selectedPokemon.baseAttack) +
             " / D" + (AppState.defenseIv + selectedPokemon.baseDefense) + 
             " / S" + (AppState.staminaIv + selectedPokemon.baseStamina));
        } else if (manualPerfectionOpen) {

            // Same computation as the manual branch of updateStats, but without the Snackbar, so
            // it does not need getView().
            AppState.attackIv = Integer.parseInt(attackSpinner.getSelectedItem().toString());
            AppState.defenseIv = Integer.parseInt(defenseSpinner.getSelectedItem().toString());
            AppState.staminaIv = Integer.parseInt(staminaSpinner.getSelectedItem().toString());

            double old;
            old = (AppState.attackIv + AppState.defenseIv + AppState.staminaIv) / 45.0 * 100.0;
            
            switch (AppState.language) {
                case español:
                    defaultPerfectionText.setText("Perfección: " + formatOneDecimal((float) old) + "%  ");
                    break;
                case english:
                    defaultPerfectionText.setText("Perfection: " + formatOneDecimal((float) old) + "%  ");
                    break;
            }

            // Named PClow, but with known IVs it is the single exact CP, shown without a range.
            int PClow = (int) Math.floor((selectedPokemon.baseAttack + AppState.attackIv) 
            * Math.sqrt(selectedPokemon.baseDefense + AppState.defenseIv)
            * Math.sqrt(selectedPokemon.baseStamina + AppState.staminaIv) 
            * (Math.pow(PokemonData.cpMultiplier(AppState.dittoLevel),2)
            / 10));

            int HPlow = (int) Math.floor((selectedPokemon.baseStamina + AppState.staminaIv) * PokemonData.cpMultiplier(AppState.dittoLevel));

            if (PClow <= 10) {
                PClow = 10;
            } 
            if (HPlow <= 10) {
                HPlow = 10;
            }
            cpText.setText("CP: " + PClow);
            hpText.setText("HP: " + HPlow);
            statsText.setText("Stats: A" + (selectedPokemon.baseAttack + AppState.attackIv) +
             " / D" + (selectedPokemon.baseDefense + AppState.defenseIv) + 
             " / S" + (selectedPokemon.baseStamina + AppState.staminaIv));
        } else {
            // With neither a run nor known IVs, the range covers all IVs from 0 to 15 at
            // AppState.dittoLevel.
            switch (AppState.language) {
                case español:
                    defaultPerfectionText.setText("Perfección: Desconocida");
                    break;
                case english:
                    defaultPerfectionText.setText("Perfection: Unknown");
                    break;
            }

            int PClow = (int) Math.floor(selectedPokemon.baseAttack 
            * Math.sqrt(selectedPokemon.baseDefense)
            * Math.sqrt(selectedPokemon.baseStamina) 
            * (Math.pow(PokemonData.cpMultiplier(AppState.dittoLevel),2)/10));
            
            // The high end adds 15 to each base stat, the largest IV the spinners offer.
            int PChigh = (int) Math.floor((selectedPokemon.baseAttack + 15) 
            * Math.sqrt(selectedPokemon.baseDefense + 15)
            * Math.sqrt(selectedPokemon.baseStamina + 15) 
            * (Math.pow(PokemonData.cpMultiplier(AppState.dittoLevel),2)/10));
            
            int HPlow = (int) Math.floor(selectedPokemon.baseStamina * PokemonData.cpMultiplier(AppState.dittoLevel));
            int HPhigh = (int) Math.floor((selectedPokemon.baseStamina + 15) * PokemonData.cpMultiplier(AppState.dittoLevel));

            if (PClow <= 10) {
                PClow = 10;
            }
            if (PChigh <= 10) {
                PChigh = 10;
            }
            if (HPlow <= 10) {
                HPlow = 10;
            }
            if (HPhigh <= 10) {
                HPhigh = 10;
            }
            // Equal ends collapse to one value, as in updateStats.
            if (PClow == PChigh) {
                cpText.setText("CP: " + PClow);
            } else {
                cpText.setText("CP: " + PClow + "-" + PChigh);
            }
            if (HPlow == HPhigh) {
                hpText.setText("HP: " + HPlow);
            } else {
                hpText.setText("HP: " + HPlow + "-" + HPhigh);
            }
            // Only the base stats are listed, since no IVs apply in this branch.
            statsText.setText("Stats: A" + selectedPokemon.baseAttack +
            " / D" + selectedPokemon.baseDefense + 
            " / S" + selectedPokemon.baseStamina);
        }
    }
}
