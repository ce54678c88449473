/*
 * Click handler that finishes the CustomDrawing activity given as target; onClick ignores kind, so
 * the target must be a CustomDrawing whatever kind holds, or the cast throws.
 */
package app.listeners;

import android.view.View;

import dordavo.borderlight.livewallpaper.CustomDrawing;

/** Kind 1: the back button of CustomDrawing closes the screen. */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((CustomDrawing) target).finish();
    }
}
