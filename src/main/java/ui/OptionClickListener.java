package ui;

import android.view.View;

import app.ui.InterstitialAdManager;
import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

/**
 * kind 1 expects an EditActivity: the "Image wallpaper" choice closes the type dialog and opens
 * the image wallpaper dialog.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OptionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                EditActivity activity = (EditActivity) target;
                InterstitialAdManager.getInstance().incrementCount();
                activity.wallpaperTypeDialog.cancel();
                activity.showImageWallpaperDialog(MainSetting.alwaysApplyZoomFix);
                break;
        }
    }
}
