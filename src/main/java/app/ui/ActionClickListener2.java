package app.ui;

import android.view.View;

import app.wallpaper.ui.ColorListAdapter;

/**
 * kind 1 expects a ColorListAdapter: its colour dialog is cancelled.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                ((ColorListAdapter) target).colorDialog.cancel();
                break;
        }
    }
}
