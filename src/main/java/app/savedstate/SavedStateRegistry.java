/*
 * Holds named SavedStateProvider instances and a Bundle of earlier saved state that callers take
 * out key by key. Registration rejects duplicate keys. Consuming hands out one sub-bundle per key
 * and drops the whole Bundle once it is empty. SavedStateLifecycleObserver sets restoreEnabled on
 * start and clears it on stop.
 */
package app.savedstate;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;

@SuppressLint("RestrictedApi")
public final class SavedStateRegistry {
    public final SafeIterableMap<String, SavedStateProvider> providers = new SafeIterableMap<>();
    public Bundle restoredState;
    public boolean restoreEnabled;
    public boolean restored;

    /**
     * Throws until restored is true. Each key is removed after it is read, so a second call for
     * the same key returns null. With keys "a" and "b", consuming "a" leaves "b", and consuming
     * "b" empties the bundle and sets restoredState to null.
     */
    public final Bundle consumeRestoredStateForKey(String key) {
        if (!this.restored) {
            throw new IllegalStateException(("You can consumeRestoredStateForKey only after super.onCreate of corresponding component").toString());
        }
        Bundle bundle = this.restoredState;
        if (bundle != null) {
            Bundle result = bundle.getBundle(key);
            Bundle bundle2 = this.restoredState;
            if (bundle2 != null) {
                bundle2.remove(key);
            }
            Bundle bundle3 = this.restoredState;
            // Drop the restored state once every key has been consumed
            if (bundle3 == null || bundle3.isEmpty()) {
                this.restoredState = null;
            }
            return result;
        }
        return null;
    }

    /**
     * putIfAbsent returns null only when the key was new. If the key is already taken, the earlier
     * provider is kept and the call throws.
     */
    public final void registerSavedStateProvider(String key, SavedStateProvider provider) {
        if (this.providers.putIfAbsent(key, provider) == null) {
            return;
        }
        throw new IllegalArgumentException(("SavedStateProvider with the given key is already registered").toString());
    }

    public interface OnSavedStateAttachListener {
        void onAttached(SavedStateOwner owner);
    }

    public interface SavedStateProvider {
        Bundle saveState();
    }
}
