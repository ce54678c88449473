package app.ui;

import android.app.Dialog;
import android.view.View;

import dordavo.borderlight.livewallpaper.SettingsActivity;

/**
 * Closes the dialog, shows the loading dialog and starts the theme load task in a fresh import
 * thread.
 */
public final class SettingsDialogClickListener implements View.OnClickListener {

    public final SettingsActivity.SettingsFragment fragment;
    public final Dialog dialog;

    public SettingsDialogClickListener(final SettingsActivity.SettingsFragment fragment, final Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        InterstitialAdManager.getInstance().incrementCount();
        this.dialog.cancel();
        if (fragment.getProgressDialog().isShowing()) {
            fragment.getProgressDialog().cancel();
        }
        fragment.getProgressDialog().show();
        // A running import thread is interrupted even when getContext() returns null. In that case no new
        // thread starts and the loading dialog is closed again.
        if (fragment.importThread != null && fragment.importThread.isAlive()) {
            fragment.importThread.interrupt();
        }
        if (fragment.getContext() != null) {
            fragment.importThread = new Thread(new app.tasks.CreationSaveExportTask(fragment, 2));
            fragment.importThread.start();
        } else {
            fragment.getProgressDialog().cancel();
        }
    }
}
