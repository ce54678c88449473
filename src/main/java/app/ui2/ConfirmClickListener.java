/*
 * Dialog confirm handler: it bumps the interstitial ad manager's count, cancels the current
 * dialog, and then asks the fragment to show the wallpaper options for the item, passing true.
 */
package app.ui2;

import android.content.DialogInterface;

import app.ui.InterstitialAdManager;
import app.ui.WallpaperSettings;

public final class ConfirmClickListener implements DialogInterface.OnClickListener
{
    public final CreationFragment fragment;
    public final WallpaperSettings item;

    public ConfirmClickListener(final CreationFragment fragment, final WallpaperSettings item) {
        this.fragment = fragment;
        this.item = item;
    }

    public final void onClick(final DialogInterface dialogInterface, final int which) {
        InterstitialAdManager.getInstance().incrementCount();
        dialogInterface.cancel();
        fragment.showWallpaperOptions(this.item, true);
    }
}
