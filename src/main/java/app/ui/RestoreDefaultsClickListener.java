/*
 * Restores the settings screen's defaults on click: the switch is checked,
 * MainSetting.homeScreenPreview is set to true, the list goes back to "categorised" and a toast
 * confirms the reset.
 */
package app.ui;

import android.widget.Toast;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import dordavo.borderlight.livewallpaper.SettingsActivity;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

public final class RestoreDefaultsClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsActivity.SettingsFragment fragment;
    public final SwitchPreferenceCompat switchPreference;

    public final ListPreference listPreference;

    public RestoreDefaultsClickListener(final SettingsActivity.SettingsFragment fragment, final SwitchPreferenceCompat switchPreference, final ListPreference listPreference) {
        this.fragment = fragment;
        this.switchPreference = switchPreference;
        this.listPreference = listPreference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        InterstitialAdManager.getInstance().incrementCount();
        this.switchPreference.setChecked(true);
        // The static flag is set directly as well as the switch, so code that reads MainSetting
        // sees the new value immediately.
        MainSetting.homeScreenPreview = true;
        this.listPreference.setValue("categorised");
        Toast.makeText(fragment.requireContext(), "Default setting restored", Toast.LENGTH_SHORT).show();
        // Returning true reports the click as handled.
        return true;
    }
}
