package app.wallpaper.ui;

import android.view.View;

import callbacks.EditCallback;

public final class CloseDialogListener implements View.OnClickListener {

    public final EditItemAdapter.BackgroundViewHolder dialog;

    public CloseDialogListener(EditItemAdapter.BackgroundViewHolder settings) {
        dialog = settings;
    }

    public void onClick(View view) {
        // The item view's context must implement EditCallback, or the cast fails. Key 63 is sent
        // with a null value.
        dialog.dialog.cancel();
        ((EditCallback) dialog.itemView.getContext()).applyValue(63, null);
    }
}
