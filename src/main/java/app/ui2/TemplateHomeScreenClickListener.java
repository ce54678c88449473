/*
 * Click handler for the home-screen choice that cancels the owner's image dialog first, then sets
 * the wallpaper with action code 60 and counts one interstitial-ad event.
 */
package app.ui2;

import android.view.View;

import dordavo.borderlight.livewallpaper.Util.MainSetting;

import app.ui.InterstitialAdManager;
import app.ui.WallpaperSettings;

public final class TemplateHomeScreenClickListener implements View.OnClickListener {
    public final TemplateListFragment owner;
    public final WallpaperSettings item;
    public final boolean useZoomFix;

    public TemplateHomeScreenClickListener(TemplateListFragment owner, WallpaperSettings item, boolean useZoomFix) {
        this.owner = owner;
        this.item = item;
        this.useZoomFix = useZoomFix;
    }

    @Override
    public final void onClick(View view) {
        owner.imageDialog.cancel();
        // Either the global always-on setting or the flag given at construction turns the zoom fix
        // on.
        boolean applyZoomFix = MainSetting.alwaysApplyZoomFix || useZoomFix;
        owner.setWallpaper(60, this.item, applyZoomFix);
        InterstitialAdManager.getInstance().incrementCount();
    }
}
