/*
 * Opens the system file picker for any MIME type through the fragment's pickFileLauncher, then
 * cancels the dialog it was built with. Each click also adds one to the interstitial ad manager's
 * count.
 */
package dordavo.borderlight.livewallpaper;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.ui.InterstitialAdManager;

public final class ImportClickListener implements View.OnClickListener {
    public final SettingsActivity.SettingsFragment fragment;
    public final Dialog dialog;

    public ImportClickListener(SettingsActivity.SettingsFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        InterstitialAdManager.getInstance().incrementCount();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        fragment.pickFileLauncher.launch(intent);
        // Cancelling after launch closes the dialog whether or not a file is later picked, since
        // the picker result arrives separately in pickFileLauncher's callback.
        dialog.cancel();
    }
}
