package app.ui;

import dordavo.borderlight.livewallpaper.EditActivity;

/**
 * Runs 1000 ms after the ad loading dialog of "save to gallery" appeared: the dialog is closed and
 * the design saved, unless the activity is finishing.
 */
public final class EditActivityDelayRunnable implements Runnable {
    public final EditActivity activity;

    public EditActivityDelayRunnable(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        EditActivity.dismissAdLoadingDialog(activity);
        if (!activity.isFinishing()) {
            activity.saveToGallery();
        }
    }
}
