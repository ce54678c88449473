/*
 * Handles the lock-screen button of the template image dialog and counts one interstitial-ad event
 * per click.
 */
package app.ui2;

import android.view.View;

import dordavo.borderlight.livewallpaper.Util.MainSetting;

import app.ui.InterstitialAdManager;
import app.ui.WallpaperSettings;

/**
 * Like TemplateHomeScreenClickListener, but uses action code 61 and closes the image dialog only after
 * setWallpaper returns.
 */
public final class TemplateLockScreenClickListener implements View.OnClickListener {

    public final TemplateListFragment owner;
    public final WallpaperSettings item;

    public final boolean useZoomFix;

    public TemplateLockScreenClickListener(TemplateListFragment owner, WallpaperSettings item, boolean useZoomFix) {
        this.owner = owner;
        this.item = item;
        this.useZoomFix = useZoomFix;
    }

    @Override
    public final void onClick(View view) {

        // The global setting forces the zoom fix even when this button's flag is false.
        boolean applyZoomFix = MainSetting.alwaysApplyZoomFix || useZoomFix;
        // The image dialog is still showing while this call runs, whereas the home-screen listener
        // has already cancelled it by this point.
        owner.setWallpaper(61, this.item, applyZoomFix);
        owner.imageDialog.cancel();
        InterstitialAdManager.getInstance().incrementCount();
    }
}
