/*
 * Handles two click actions through one listener type, chosen by kind, with owner and item cast to
 * different types per kind. Kind 0 selects a drawing in DrawingAdapter: it moves selectedPosition,
 * redraws the old and new rows and reports the drawing's path with code 37. Other kinds close the
 * fragment's wallpaper dialog, show its progress dialog, log a "set_live" event and start a new
 * loading thread.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.InterstitialAdManager;
import app.ui.WallpaperSettings;
import app.ui2.CreationFragment;

public final class SelectDrawingOrSetLiveListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object item;

    public SelectDrawingOrSetLiveListener(Object owner, int kind, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // kind 0 selects a drawing in DrawingAdapter, any other kind sets the live wallpaper
        switch (kind) {
            case 0: {
                DrawingAdapter adapter = (DrawingAdapter) owner;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) item;
                // Tapping the drawing that is already selected does nothing and does not touch the
                // interstitial counter.
                if (adapter.selectedPosition != holder.getBindingAdapterPosition()) {
                    InterstitialAdManager.getInstance().incrementCount();
                    int lastIndex = adapter.selectedPosition;
                    adapter.selectedPosition = holder.getBindingAdapterPosition();
                    if (lastIndex != -1) {
                        adapter.notifyItemChanged(lastIndex);
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition);

                    // Subtracts 2 to skip the two action cells before reading the path.
                    adapter.callback.onPathChanged(37, (adapter.items.get(holder.getAdapterPosition() - 2).path));

                }
                return;
            }
            default: {
                CreationFragment fragment = (CreationFragment) owner;
                WallpaperSettings settings = (WallpaperSettings) item;
                InterstitialAdManager.getInstance().incrementCount();
                // The dialog is cancelled before the context check, so it closes even when the
                // fragment has no context.
                fragment.wallpaperDialog.cancel();
                if (fragment.getContext() != null) {
                    fragment.getProgressDialog().show();
                    fragment.logNonCategoryEvent("set_live");
                    Thread thread = fragment.loadingThread;
                    // Only one loading thread is kept: a live one gets an interrupt request and
                    // the field is replaced by the new thread.
                    if (thread != null && thread.isAlive()) {
                        fragment.loadingThread.interrupt();
                    }
                    (fragment.loadingThread = new Thread(new com.applovin.exoplayer2.b.CreationLiveWallpaperTask(fragment, 3, settings))).start();
                }
                return;
            }
        }
    }
}
