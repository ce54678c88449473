/*
 * Click handler for the both-screens choice that sets the wallpaper through the owner with action
 * code 55, cancels the owner's image dialog and counts one interstitial-ad event.
 */
package app.ui2;

import android.view.View;

import dordavo.borderlight.livewallpaper.Util.MainSetting;

import app.ui.InterstitialAdManager;
import app.ui.WallpaperSettings;

public final class TemplateBothScreensClickListener implements View.OnClickListener
{
    public final TemplateListFragment owner;
    public final WallpaperSettings item;
    public final boolean useZoomFix;

    public TemplateBothScreensClickListener(final TemplateListFragment owner, final WallpaperSettings item, final boolean useZoomFix) {
        this.owner = owner;
        this.item = item;
        this.useZoomFix = useZoomFix;
    }

    @Override
    public final void onClick(final View view) {
        // The zoom fix applies when either the global setting or this button's own flag is on.
        this.owner.setWallpaper(55, this.item, MainSetting.alwaysApplyZoomFix || this.useZoomFix);
        this.owner.imageDialog.cancel();
        InterstitialAdManager.getInstance().incrementCount();
    }
}
