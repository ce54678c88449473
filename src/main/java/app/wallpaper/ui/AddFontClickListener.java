/*
 * Closes the holder's dialog, then reports key 63 with a null value to the host activity through
 * EditCallback.
 */
package app.wallpaper.ui;

import android.view.View;

import callbacks.EditCallback;

public final class AddFontClickListener implements View.OnClickListener {

    public final EditItemAdapter.BackgroundViewHolder holder;

    public AddFontClickListener(EditItemAdapter.BackgroundViewHolder holder) {
        this.holder = holder;
    }

    public void onClick(View view) {
        // The item view's context must implement EditCallback, or the cast on the next line
        // throws.
        holder.dialog.cancel();
        ((EditCallback) holder.itemView.getContext()).applyValue(63, null);
    }
}
