/*
 * Each tap adds to the interstitial ad count, raises the holder's upDownOffset by one and pushes
 * the result to the bar, when present, and to the callback.
 */
package app.wallpaper.ui;

import android.view.View;

import app.ui.InterstitialAdManager;
import callbacks.EditCallback;

/** Down arrow of the notch row: moves the notch one step down (key 8). */
public final class NotchDownClickListener implements View.OnClickListener {
    public final EditItemAdapter.NotchViewHolder holder;
    public final EditCallback callback;

    public NotchDownClickListener(EditItemAdapter.NotchViewHolder holder, EditCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        InterstitialAdManager.getInstance().incrementCount();
        // This is a pre-increment with no upper bound here, so an offset of 5 becomes 6 and 6 is
        // reported.
        int level = ++holder.upDownOffset;
        // Without a bar, the field and the callback still change.
        if (holder.upDownSeek != null) {
            holder.upDownSeek.setProgress(level);
        }
        callback.onValueChanged(8, holder.upDownOffset);
    }
}
