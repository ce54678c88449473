package app.wallpaper.ui;

import android.view.View;

import app.callback.EditCallback;

public final class CloseDialogListener implements View.OnClickListener {

    public final BrushPanelFragment.BrushSettings dialog;

    public CloseDialogListener(BrushPanelFragment.BrushSettings settings) {
        dialog = settings;
    }

    public void onClick(View view) {
        // The item view's context must implement EditCallback, or the cast fails. Key 63 is sent
        // with a null value.
        dialog.dialog.cancel();
        ((EditCallback) dialog.itemView.getContext()).applyValue(63, null);
    }
}
