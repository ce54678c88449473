/*
 * Click handler that, for any kind, counts the tap toward the interstitial and then asks the
 * BackgroundViewHolder in target to start picking a background image; the switch has only a
 * default branch, so the kind value never changes what happens.
 */
package common;

import android.view.View;

import app.ui.InterstitialAdManager;
import app.wallpaper.ui.EditItemAdapter;

/**
 * kind 1 expects a BackgroundViewHolder: it starts picking a background image (key 54).
 */
public final class BackgroundImageClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackgroundImageClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                InterstitialAdManager.getInstance().incrementCount();
                ((EditItemAdapter.BackgroundViewHolder) target).requestImageName();
                break;
        }
    }
}
