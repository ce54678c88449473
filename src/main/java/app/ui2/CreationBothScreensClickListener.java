/*
 * Applies the item through the fragment with mode 55, closes the options dialog, then bumps the
 * interstitial ad manager's count. Here the wallpaper is applied before the dialog is cancelled.
 */
package app.ui2;

import android.view.View;

import dordavo.borderlight.livewallpaper.Util.MainSetting;

import app.ui.InterstitialAdManager;
import app.ui.WallpaperSettings;

/**
 * Same flow as the home and lock screen listeners, differing only in the mode passed to applyWallpaper.
 */
public final class CreationBothScreensClickListener implements View.OnClickListener
{
    public final CreationFragment fragment;
    public final WallpaperSettings item;
    public final boolean alwaysApply;

    public CreationBothScreensClickListener(final CreationFragment fragment, final WallpaperSettings item, final boolean alwaysApply) {
        this.fragment = fragment;
        this.item = item;
        this.alwaysApply = alwaysApply;
    }

    public final void onClick(final View view) {
        // Either source turns the fix on: with the global setting false and alwaysApply true,
        // applyZoomFix is true; it is false only when both are false.
        final boolean applyZoomFix = MainSetting.alwaysApplyZoomFix || this.alwaysApply;
        fragment.applyWallpaper(55, this.item, applyZoomFix);
        fragment.wallpaperOptionsDialog.cancel();
        InterstitialAdManager.getInstance().incrementCount();
    }
}
