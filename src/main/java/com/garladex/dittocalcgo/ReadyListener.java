/*
 * A single no-argument callback that ReadyNotifier.setReady invokes on its registered listener.
 */
package com.garladex.dittocalcgo;

/**
 * Told by ReadyNotifier when the screen's guide is to be shown or hidden.
 */
public interface ReadyListener {

    void onReady();
}
