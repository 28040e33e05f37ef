package app.util;

import android.content.Context;

import p5.h1_2;
import p5.u_2;

public final class ConsentManager {
    public static final Companion Companion = new Companion();
    public static volatile ConsentManager instance;
    public final h1_2 consentInfo;

    public interface GatheringListener {

    }

    public static final class Companion {

    }

    /**
     * Consent information is obtained once, here, and kept for the life of this object.
     */
    public ConsentManager(Context context) {
        h1_2 consentInformation = u_2.a(context).b();
        this.consentInfo = consentInformation;
    }
}
