/*
 * Starts EditActivity with no extras, using the held view's context, after incrementing the
 * interstitial counter. SavedItemAdapter's header cell uses it to begin a new item.
 */
package app.wallpaper.ui;

import android.content.Intent;
import android.view.View;

import app.ui.InterstitialAdManager;
import dordavo.borderlight.livewallpaper.EditActivity;

public final class EditOpenListener implements View.OnClickListener {

    public final View view;

    public EditOpenListener(View view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        InterstitialAdManager.getInstance().incrementCount();
        view.getContext().startActivity(new Intent(view.getContext(), EditActivity.class));
    }
}
