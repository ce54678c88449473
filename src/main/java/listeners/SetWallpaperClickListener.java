package listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ui.DelayedAdLoader;
import app.ui.InterstitialAdManager;
import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.R;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

/**
 * kind 2 expects an EditActivity: the set-wallpaper button. When an interstitial is due the ad
 * loading dialog is shown and DelayedAdLoader continues after 1000 ms; otherwise the wallpaper
 * dialog opens at once: the type dialog (image or live) for an animated design, else the image one.
 */
public final class SetWallpaperClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SetWallpaperClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                EditActivity activity = (EditActivity) target;
                InterstitialAdManager.getInstance().incrementCount();
                if (!InterstitialAdManager.getInstance().canShowInterstitial()) {
                    if (activity.edgePreview.getEdgeData().animationEnabled) {
                        activity.showWallpaperTypeDialog();
                    } else {
                        activity.showImageWallpaperDialog(MainSetting.alwaysApplyZoomFix);
                    }
                    return;
                }
                if (activity.adLoadingDialog == null) {
                    activity.adLoadingDialog = new Dialog(activity);
                    activity.adLoadingDialog.setContentView(R.layout.ad_loading);
                    activity.adLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    activity.adLoadingDialog.setCancelable(false);
                }
                activity.adLoadingDialog.findViewById(com.applovin.sdk.R.id.text).setVisibility(View.VISIBLE);
                activity.adLoadingDialog.show();
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdLoader(activity), 1000L);
                break;
        }
    }
}
