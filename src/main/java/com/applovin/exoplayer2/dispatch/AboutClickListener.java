/*
 * Handles the "About" preference by casting the fragment's activity to AboutFragmentHost and
 * letting it show the about page.
 */
package com.applovin.exoplayer2.dispatch;

import androidx.preference.Preference;

import callbacks.AboutFragmentHost;
import dordavo.borderlight.livewallpaper.SettingsActivity;

/**
 * "About": the hosting activity shows the about page.
 */
public final class AboutClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public AboutClickListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * requireActivity throws when the fragment is detached, and an activity that does not
     * implement AboutFragmentHost fails the cast.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        ((AboutFragmentHost) fragment.requireActivity()).showAboutFragment();
        return true;
    }
}
