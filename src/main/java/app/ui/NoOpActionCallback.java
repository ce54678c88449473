/*
 * ActionCallback whose onAction does nothing, for callers that need no follow-up.
 */
package app.ui;

import app.callbacks.ActionCallback;

public final class NoOpActionCallback implements ActionCallback {
    public NoOpActionCallback() {
    }

    @Override
    public final void onAction() {
    }
}
