/*
 * Holds app-wide mutable state as public static fields with no methods, so any class can read and
 * write them directly and their values persist while the class stays loaded; most counters start
 * at zero, language starts as english and lastOperation starts as "Nothing".
 */
package com.garladex.dittocalcgo;

public class AppState {

    /**
     * These four arrays stay null until other code assigns them, so reads must come after that.
     */
    public static Double[] levels;
    public static Integer[] staminaValues;
    public static Integer[] attackValues;
    public static Integer[] defenseValues;
    public static Language language = Language.english;
    public static int score = 0;
    public static int turn = 0;
    public static boolean hasWon = false;
    public static int attempts = 0;
    public static int adCounter = 35;
    public static int level = 1;
    public static int attackIv = 0;
    public static int defenseIv = 0;
    public static int staminaIv = 0;
    public static boolean isRunning = false;
    public static double lastResult = 0;
    public static double operandA = 0;
    public static double dittoLevel = 0;
    public static boolean guideOn = false;
    public static boolean ivGuideOn = false;
    public static int steps = 0;
    public static String lastOperation = "Nothing";
    public static boolean ivCombinationsFound = false;
    public static boolean flagX = false;
}
