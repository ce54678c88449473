package app.dispatch;

import dordavo.borderlight.livewallpaper.SavedItem;

/**
 * kind 4: redraws a SavedItem once ItemUpdateTask has prepared its preview off the main thread.
 */
public final class ItemRedrawTask implements Runnable {
    public final Object target;
    public final int kind;

    public ItemRedrawTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((SavedItem) target).invalidate();
    }
}
