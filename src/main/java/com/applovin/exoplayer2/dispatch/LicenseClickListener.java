/*
 * Shows a fixed list of third-party libraries and their licences in a plain AlertDialog with a
 * single button.
 */
package com.applovin.exoplayer2.dispatch;

import android.app.AlertDialog;

import androidx.preference.Preference;

import dordavo.borderlight.livewallpaper.SettingsActivity;

/**
 * kind 2: "Licence" lists the open-source libraries the app uses.
 */
public final class LicenseClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;
    public final int kind;

    public LicenseClickListener(SettingsActivity.SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // This is the framework android.app.AlertDialog, not the AppCompat one o_2 uses. The
        // message is a literal with entries split by blank lines, so the list has to be edited
        // here when libraries change. The null listener means Ok only dismisses.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle("Open source licences")
                .setMessage("AndroidX libraries - Apache License 2.0\n\n"
                        + "Material Components for Android - Apache License 2.0\n\n"
                        + "Gson - Apache License 2.0\n\n"
                        + "Glide - BSD, part MIT and Apache License 2.0\n\n"
                        + "Room - Apache License 2.0\n\n"
                        + "Kotlin - Apache License 2.0")
                .setPositiveButton("Ok", null)
                .show();
        return true;
    }
}
