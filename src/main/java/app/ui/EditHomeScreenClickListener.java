package app.ui;

import android.view.View;

import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

/**
 * Button "home_screen" of the editor's image wallpaper dialog.
 * Sets the edited image as wallpaper in mode 60, with the zoom fix applied when the global setting
 * or this flag is true.
 */
public final class EditHomeScreenClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public final boolean zoomFix;

    public EditHomeScreenClickListener(final EditActivity activity, final boolean zoomFix) {
        this.activity = activity;
        this.zoomFix = zoomFix;
    }

    @Override
    public final void onClick(View view) {
        this.activity.imageWallpaperDialog.cancel();
        this.activity.setWallpaper(
                60,
                MainSetting.alwaysApplyZoomFix || this.zoomFix
        );
        // Each click counts toward interstitial pacing.
        InterstitialAdManager.getInstance().incrementCount();
    }
}
