/*
 * Runs one of two click actions chosen by the action code, casting the two stored objects to the
 * types that action expects. Code 0 reports the clicked row's category to the category adapter's
 * context, which must implement CategoryClickListener. Any other code cancels the fragment's
 * wallpaper dialog and opens its wallpaper options. Both add one to the interstitial count.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listeners.CategoryClickListener;
import app.ui.InterstitialAdManager;
import app.ui.WallpaperSettings;
import app.ui2.TemplateListFragment;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    public ActionClickListener(Object first, int action, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CategoryAdapter categoryAdapter = (CategoryAdapter) first;
                // The row is read by the holder's binding position at click time, not the position
                // it was bound at.
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) second;
                InterstitialAdManager.getInstance().incrementCount();
                ((CategoryClickListener) categoryAdapter.context).onCategoryClick(categoryAdapter.items.get(viewHolder.getBindingAdapterPosition()).category);
                return;
            default:
                TemplateListFragment wallpaperFragment = (TemplateListFragment) first;
                WallpaperSettings wallpaperSettings = (WallpaperSettings) second;
                wallpaperFragment.wallpaperDialog.cancel();
                InterstitialAdManager.getInstance().incrementCount();
                wallpaperFragment.showWallpaperOptions(wallpaperSettings, MainSetting.alwaysApplyZoomFix);
                return;
        }
    }
}
