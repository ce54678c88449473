/*
 * Closes the fragment's progress dialog if it is still showing and toasts a confirmation; kind is
 * stored, but run does not read it.
 */
package runnables;

import android.widget.Toast;

import dordavo.borderlight.livewallpaper.SettingsActivity;

/**
 * kind 2: after every creation was deleted, closes the settings progress dialog and tells the
 * user.
 */
public final class CreationsDeletedRunnable implements Runnable {
    public final SettingsActivity.SettingsFragment fragment;
    public final int kind;

    public CreationsDeletedRunnable(SettingsActivity.SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment.getProgressDialog().isShowing()) {
            fragment.getProgressDialog().cancel();
        }
        // A fragment that is detached by the time this runs has no context, so the toast is
        // skipped, though the dialog step above has already run.
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), "All creations deleted", Toast.LENGTH_SHORT).show();
        }
    }
}
