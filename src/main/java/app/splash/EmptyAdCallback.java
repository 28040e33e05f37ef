/*
 * Completion listener that ignores the completion signal.
 */
package app.splash;

import callbacks.CompletionListener;

public final class EmptyAdCallback implements CompletionListener {

    @Override
    public final void onComplete() {
        // Intentionally does nothing.
    }

}
