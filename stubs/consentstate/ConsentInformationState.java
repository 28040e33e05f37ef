package consentstate;

import android.content.SharedPreferences;

/**
 * Stand-in: the consent platform's stored consent state. infoUpdated turns true (under lock) once
 * an info update has finished; the status values live in storage.prefs.
 */
public class ConsentInformationState {
    public final Object lock = new Object();
    public boolean infoUpdated;
    public final Storage storage;

    public ConsentInformationState(SharedPreferences prefs) {
        this.storage = new Storage(prefs);
    }

    public static final class Storage {
        public final SharedPreferences prefs;

        Storage(SharedPreferences prefs) {
            this.prefs = prefs;
        }
    }
}
