/*
 * Checks that PrefsHelper.savePref writes the given key into the named SharedPreferences store,
 * where it is read back by the same name and mode, and that statusName maps codes 1 to 3 to their
 * names.
 */
package app.theme.picker;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {
    @Test
    public void savesIntoTheNamedStoreAndNamesStatusCodes() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.savePref(context, "context", "MAINPREFS", 0, "TYPE", "hero");
        assertEquals("hero", context.getSharedPreferences("MAINPREFS", 0).getString("TYPE", null));

        assertEquals("OK", PrefsHelper.statusName(1));
        assertEquals("BAD_CONFIG", PrefsHelper.statusName(2));
        assertEquals("AUTH_ERROR", PrefsHelper.statusName(3));
        // Code 0 has no name and yields the four-letter string "null", not a null reference.
        assertEquals("null", PrefsHelper.statusName(0));
    }
}
