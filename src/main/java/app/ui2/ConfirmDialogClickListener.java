/*
 * Dialog button handler that counts one interstitial-ad event, cancels the dialog, then asks the
 * owning template list to show wallpaper options for the stored item with the flag true.
 */
package app.ui2;

import android.content.DialogInterface;

import app.ui.InterstitialAdManager;
import app.ui.WallpaperSettings;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final TemplateListFragment owner;
    public final WallpaperSettings item;

    public ConfirmDialogClickListener(TemplateListFragment owner, WallpaperSettings item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        InterstitialAdManager.getInstance().incrementCount();
        dialogInterface.cancel();
        owner.showWallpaperOptions(item, true);
    }
}
