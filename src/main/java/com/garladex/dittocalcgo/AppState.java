package com.garladex.dittocalcgo;

/**
 * Process-wide mutable state kept in static fields. Values last only as long as the process, and
 * the four arrays stay null until something assigns them.
 */
public class AppState {

    public static Double[] weights;
    public static Integer[] speedValues;
    public static Integer[] attackValues;
    public static Integer[] defenseValues;
    public static Language language = Language.english;
    public static int score = 0;
    public static int turn = 0;
    public static boolean hasWon = false;
    public static int attempts = 0;
    public static int maxSpecies = 35;
    public static int level = 1;
    public static int wins = 0;
    public static int errors = 0;
    public static int mode = 0;
    public static boolean isRunning = false;
    public static double lastResult = 0;
    public static double operandA = 0;
    public static double operandB = 0;
    public static boolean decimalEntered = false;
    public static boolean negated = false;
    public static int steps = 0;
    public static String lastOperation = "Nothing";
    public static boolean flagW = false;
    public static boolean flagX = false;
}
