package testsupport;

import static org.junit.Assert.assertTrue;

import android.view.View;

/** Taps as a user can: only a view that is on screen. */
public final class User {
    private User() {
    }

    public static void tap(View view) {
        assertTrue(view + " is not on screen", view.isShown());
        view.performClick();
    }
}
