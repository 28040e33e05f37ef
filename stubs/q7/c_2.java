package q7;

/**
 * Stand-in: the consent platform's info-update success listener. The update itself is what the
 * caller waits for, so by default it does nothing more.
 */
public interface c_2 {
    default void onConsentInfoUpdateSuccess() {
    }
}
