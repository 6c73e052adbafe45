/*
 * Static state shared across the process: one ReadyListener, replaced by each setListener call,
 * and a flag that setReady stores before calling it.
 */
package com.garladex.dittocalcgo;

/**
 * Keeps the screen's ReadyListener and whether the screen is ready, and tells the listener when
 * the start's help action is used.
 */
public class ReadyNotifier {

    private static ReadyListener listener;
    private static boolean ready;

    public static void setListener(ReadyListener readyListener) {
        listener = readyListener;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void setReady(boolean isReady) {
        ready = isReady;
        // With no listener the flag is still stored. onReady fires on every call, even when the
        // value is unchanged.
        if (listener != null) {
            listener.onReady();
        }
    }
}
