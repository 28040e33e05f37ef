package app.util;

import app.splash.SplashCallbackHandler;

/**
 * Only holds the listener and adds no behaviour.
 */
public final class ConsentInfoHolder implements q7.c_2 {
    public final ConsentManager.GatheringListener listener;

    public ConsentInfoHolder(SplashCallbackHandler splashCallbackHandler) {
        this.listener = splashCallbackHandler;
    }

}
