package app.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observes the owner's lifecycle on behalf of a {@link SavedStateRegistry}
 * and reacts to its start and stop events.
 */
public final class SavedStateLifecycleObserver implements LifecycleEventObserver {
    public final SavedStateRegistry registry;

    public SavedStateLifecycleObserver(SavedStateRegistry registry) {
        this.registry = registry;
    }

    /**
     * Only ON_START and ON_STOP pass the filter; every other event returns without touching the
     * registry.
     */
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_STOP) {
            registry.restoreEnabled = event == Lifecycle.Event.ON_START;
        }
    }
}
