package app.util;

import app.splash.SplashCallbackHandler;

public final class ConsentListenerAdapter implements q7.b_2 {
    public final ConsentManager.GatheringListener listener;

    public ConsentListenerAdapter(ConsentManager.GatheringListener listener) {
        this.listener = listener;
    }

    @Override
    public final void a(q7.f_2 formError) {
        // Any listener other than SplashCallbackHandler makes this cast throw ClassCastException.
        SplashCallbackHandler splashCallbackHandler = (SplashCallbackHandler) this.listener;
        splashCallbackHandler.onConsentFlowComplete(formError);
    }
}
