/*
 * Closes the options dialog, applies the item through the fragment with mode 60, then bumps the
 * interstitial ad manager's count. Unlike the mode 55 and 61 listeners, this one cancels the
 * dialog before applying.
 */
package app.ui2;

import android.view.View;

import dordavo.borderlight.livewallpaper.Util.MainSetting;

import app.ui.InterstitialAdManager;
import app.ui.WallpaperSettings;

public final class CreationHomeScreenClickListener implements View.OnClickListener
{
    public final CreationFragment fragment;
    public final WallpaperSettings item;
    public final boolean alwaysApply;

    public CreationHomeScreenClickListener(final CreationFragment fragment, final WallpaperSettings item, final boolean alwaysApply) {
        this.fragment = fragment;
        this.item = item;
        this.alwaysApply = alwaysApply;
    }

    public final void onClick(final View view) {
        fragment.wallpaperOptionsDialog.cancel();
        // True when the global zoom-fix setting or this listener's own flag is set, false only if
        // both are off.
        final boolean applyZoomFix = MainSetting.alwaysApplyZoomFix || this.alwaysApply;
        fragment.applyWallpaper(60, this.item, applyZoomFix);
        InterstitialAdManager.getInstance().incrementCount();
    }
}
