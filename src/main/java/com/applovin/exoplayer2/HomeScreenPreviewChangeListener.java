package com.applovin.exoplayer2;

import androidx.preference.Preference;

import dordavo.borderlight.livewallpaper.Util.MainSetting;

/**
 * kind 4: the "home screen preview" switch; the preference stores the value, the static flag
 * follows it.
 */
public final class HomeScreenPreviewChangeListener implements Preference.OnPreferenceChangeListener {
    public final int kind;

    public HomeScreenPreviewChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        MainSetting.homeScreenPreview = (Boolean) newValue;
        return true;
    }
}
