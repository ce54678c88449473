/*
 * Preference click handler that calls sendFeedback with true, so the mail intent carries no
 * subject or body; returning false leaves the click unconsumed.
 */
package dordavo.borderlight.livewallpaper;

import androidx.preference.Preference;

public final class PlainFeedbackListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public PlainFeedbackListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsFragment.sendFeedback(fragment, true);
        return false;
    }
}
