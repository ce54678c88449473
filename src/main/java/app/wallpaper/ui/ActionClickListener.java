package app.wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listeners.CategoryClickListener;
import app.ui.InterstitialAdManager;
import app.ui.WallpaperSettings;
import app.ui2.TemplateListFragment;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

/**
 * Action 0 reports the tapped category to the adapter's context, which must implement
 * CategoryClickListener. Any other action closes the wallpaper dialog and sets an image wallpaper.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    public ActionClickListener(Object obj, int i, Object obj2) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object second = this.second;
        Object first = this.first;
        switch (action) {
            case 0:
                CategoryAdapter categoryAdapter = (CategoryAdapter) first;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) second;
                categoryAdapter.getClass();
                InterstitialAdManager.getInstance().incrementCount();
                ((CategoryClickListener) categoryAdapter.context).onCategoryClick(categoryAdapter.items.get(viewHolder.getBindingAdapterPosition()).category);
                return;
            default:
                TemplateListFragment wallpaperFragment = (TemplateListFragment) first;
                WallpaperSettings wallpaperSettings = (WallpaperSettings) second;
                wallpaperFragment.wallpaperDialog.cancel();
                InterstitialAdManager.getInstance().incrementCount();
                // The zoom fix flag is read from MainSetting at click time.
                wallpaperFragment.showWallpaperOptions(wallpaperSettings, MainSetting.alwaysApplyZoomFix);
                return;
        }
    }
}
