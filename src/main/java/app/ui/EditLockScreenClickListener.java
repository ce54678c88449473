package app.ui;

import android.view.View;

import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

/**
 * Button "lock_screen" of the editor's image wallpaper dialog.
 * Sets the wallpaper in mode 61, using the global setting or this flag for the zoom fix. The
 * dialog closes only after setWallpaper returns.
 */
public final class EditLockScreenClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public final boolean zoomFix;

    public EditLockScreenClickListener(final EditActivity activity, final boolean zoomFix) {
        this.activity = activity;
        this.zoomFix = zoomFix;
    }

    @Override
    public final void onClick(View view) {
        activity.setWallpaper(
                61,
                MainSetting.alwaysApplyZoomFix || this.zoomFix
        );
        activity.imageWallpaperDialog.cancel();
        InterstitialAdManager.getInstance().incrementCount();
    }
}
