package com.applovin.exoplayer2.dispatch;

import androidx.preference.Preference;

import callbacks.AboutFragmentHost;
import dordavo.borderlight.livewallpaper.SettingsActivity;

/**
 * "About": the hosting activity shows the about page.
 */
public final class p0_2 implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public p0_2(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        ((AboutFragmentHost) fragment.requireActivity()).showAboutFragment();
        return true;
    }
}
