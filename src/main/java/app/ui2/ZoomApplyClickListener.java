package app.ui2;

import android.view.View;

import dordavo.borderlight.livewallpaper.Util.MainSetting;

import app.ui.InterstitialAdManager;
import app.ui.WallpaperConfig;

/**
 * Applies the item with action code 60. The zoom fix is used when either the global setting or
 * this button's flag is on.
 */
public final class ZoomApplyClickListener implements View.OnClickListener {
    public final WallpaperFragment owner;
    public final WallpaperConfig item;
    public final boolean useZoomFix;

    public ZoomApplyClickListener(WallpaperFragment owner, WallpaperConfig item, boolean useZoomFix) {
        this.owner = owner;
        this.item = item;
        this.useZoomFix = useZoomFix;
    }

    @Override
    public final void onClick(View view) {
        WallpaperFragment owner = this.owner;
        // Here the image dialog closes before the wallpaper call. The 61 and 55 listeners close it
        // afterwards.
        owner.imageDialog.cancel();
        boolean v4 = MainSetting.alwaysApplyZoomFix || useZoomFix;
        owner.setWallpaper(60, this.item, v4);
        InterstitialAdManager.getInstance().incrementCount();
    }
}
