/*
 * Tests the registry's rules that a key takes one provider and each restored bundle is handed out
 * at most once, and that the lifecycle observer sets restoreEnabled on start and clears it on
 * stop. Registry fields are set directly to put it into the restored state.
 */
package app.savedstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateRegistryTest {
    @Test
    public void registersProvidersOnceAndHandsOutRestoredStateOnce() {
        SavedStateRegistry registry = new SavedStateRegistry();
        SavedStateRegistry.SavedStateProvider first = Bundle::new;
        registry.registerSavedStateProvider("form", first);
        // A second provider under a taken key throws and leaves the first in place.
        assertThrows(IllegalArgumentException.class, () -> registry.registerSavedStateProvider("form", Bundle::new));
        assertSame(first, registry.providers.iterator().next().getValue());

        // Consuming before the registry is marked restored throws.
        assertThrows(IllegalStateException.class, () -> registry.consumeRestoredStateForKey("form"));
        Bundle form = new Bundle();
        form.putString("name", "x");
        Bundle restored = new Bundle();
        restored.putBundle("form", form);
        restored.putBundle("list", new Bundle());
        registry.restoredState = restored;
        registry.restored = true;
        assertNull(registry.consumeRestoredStateForKey("other"));
        assertEquals("x", registry.consumeRestoredStateForKey("form").getString("name"));
        // Each key is handed out once; a second consume gives null.
        assertNull(registry.consumeRestoredStateForKey("form"));
        // The restored bundle stays while any key remains in it; consuming the last one, list,
        // drops it to null.
        assertSame(restored, registry.restoredState);
        registry.consumeRestoredStateForKey("list");
        assertNull(registry.restoredState);
        assertNull(registry.consumeRestoredStateForKey("list"));
    }

    @Test
    public void observerFollowsStartAndStopOnly() {
        SavedStateRegistry registry = new SavedStateRegistry();
        SavedStateLifecycleObserver observer = new SavedStateLifecycleObserver(registry);
        // The owner is null because only the event is read; resume and create leave the flag as it
        // was.
        observer.onStateChanged(null, Lifecycle.Event.ON_START);
        assertTrue(registry.restoreEnabled);
        observer.onStateChanged(null, Lifecycle.Event.ON_RESUME);
        assertTrue(registry.restoreEnabled);
        observer.onStateChanged(null, Lifecycle.Event.ON_STOP);
        assertFalse(registry.restoreEnabled);
        observer.onStateChanged(null, Lifecycle.Event.ON_CREATE);
        assertFalse(registry.restoreEnabled);
    }
}
