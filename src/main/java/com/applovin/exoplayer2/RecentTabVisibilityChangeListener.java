package com.applovin.exoplayer2;

import androidx.preference.Preference;

import dordavo.borderlight.livewallpaper.Util.MainSetting;

/**
 * kind 5: the "recent tab visibility" switch; the preference stores the value, the static flag
 * follows it.
 */
public final class RecentTabVisibilityChangeListener implements Preference.OnPreferenceChangeListener {
    public final int kind;

    public RecentTabVisibilityChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        MainSetting.recentTabVisibility = (Boolean) newValue;
        return true;
    }
}
