/*
 * Runs one of two click actions chosen by the action code. Code 0 moves the selection in an
 * animation-direction list and reports it. Any other code cancels the fragment's wallpaper dialog,
 * shows a progress dialog and starts a background thread that applies the live wallpaper.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.InterstitialAdManager;
import app.ui.WallpaperSettings;
import app.ui2.TemplateListFragment;

public final class SelectClickListener implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    public SelectClickListener(Object first, int action, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AnimationDirectionAdapter animationDirectionAdapter = (AnimationDirectionAdapter) first;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) second;
                // Tapping the row that is already selected does nothing, not even the ad count.
                if (viewHolder.getBindingAdapterPosition() != animationDirectionAdapter.selectedIndex) {
                    InterstitialAdManager.getInstance().incrementCount();
                    // Both rows are notified and rebind later, after selectedIndex holds the new
                    // value; for example, with 2 selected, tapping 4 redraws rows 2 and 4.
                    animationDirectionAdapter.notifyItemChanged(animationDirectionAdapter.selectedIndex);
                    animationDirectionAdapter.selectedIndex = viewHolder.getBindingAdapterPosition();
                    animationDirectionAdapter.notifyItemChanged(viewHolder.getBindingAdapterPosition());
                    // The value sent is the absolute position minus one, so position 4 reports 3.
                    animationDirectionAdapter.listener.onValueChanged(16, Integer.valueOf(viewHolder.getAbsoluteAdapterPosition() - 1));
                    return;
                }
                return;
            default:
                TemplateListFragment wallpaperFragment = (TemplateListFragment) first;
                WallpaperSettings wallpaperSettings = (WallpaperSettings) second;
                InterstitialAdManager.getInstance().incrementCount();
                wallpaperFragment.wallpaperDialog.cancel();
                // A detached fragment has no context, and then nothing more happens.
                if (wallpaperFragment.getContext() != null) {
                    wallpaperFragment.getProgressDialog().show();
                    wallpaperFragment.logNonCategoryEvent("set_live");
                    // Only one loader thread may run at a time.
                    Thread thread = wallpaperFragment.loaderThread;
                    if (thread != null && thread.isAlive()) {
                        // interrupt only asks the old thread to stop; it may still be running when
                        // the new one starts.
                        wallpaperFragment.loaderThread.interrupt();
                    }
                    wallpaperFragment.loaderThread = new Thread(new com.applovin.exoplayer2.b.LiveWallpaperApplyTask(wallpaperFragment, 2, wallpaperSettings));
                    wallpaperFragment.loaderThread.start();
                    return;
                }
                return;
        }
    }
}
