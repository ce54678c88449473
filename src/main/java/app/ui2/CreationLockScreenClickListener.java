/*
 * Applies the item through the fragment with mode 61, closes the options dialog, then bumps the
 * interstitial ad manager's count, in the same order as the mode 55 listener.
 */
package app.ui2;

import android.view.View;

import dordavo.borderlight.livewallpaper.Util.MainSetting;

import app.ui.InterstitialAdManager;
import app.ui.WallpaperSettings;

public final class CreationLockScreenClickListener implements View.OnClickListener
{
    public final CreationFragment fragment;
    public final WallpaperSettings item;
    public final boolean alwaysApply;

    public CreationLockScreenClickListener(final CreationFragment fragment, final WallpaperSettings item, final boolean alwaysApply) {
        this.fragment = fragment;
        this.item = item;
        this.alwaysApply = alwaysApply;
    }

    public final void onClick(final View view) {
        // The zoom fix is used if the global setting or this listener's flag is true.
        final boolean applyZoomFix = MainSetting.alwaysApplyZoomFix || this.alwaysApply;
        fragment.applyWallpaper(61, this.item, applyZoomFix);
        fragment.wallpaperOptionsDialog.cancel();
        InterstitialAdManager.getInstance().incrementCount();
    }
}
