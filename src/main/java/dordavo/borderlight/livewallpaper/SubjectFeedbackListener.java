/*
 * Preference click handler that calls sendFeedback with false, so the mail intent carries the
 * subject and version body; returning false leaves the click unconsumed.
 */
package dordavo.borderlight.livewallpaper;

import androidx.preference.Preference;

public final class SubjectFeedbackListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public SubjectFeedbackListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsFragment.sendFeedback(fragment, false);
        return false;
    }
}
