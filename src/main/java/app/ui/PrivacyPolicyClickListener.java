/*
 * Preference click handler that opens the privacy policy page in an app that can view it.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import dordavo.borderlight.livewallpaper.SettingsActivity;

public final class PrivacyPolicyClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public PrivacyPolicyClickListener(final SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(final Preference preference) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://policy.example/privacy-policy.html"));
        // Any failure to start the activity, such as no app handling the view intent, is ignored.
        try {
            fragment.startActivity(intent);
        } catch (final Exception ignored) {
        }
        // Returning false reports the click as not handled.
        return false;
    }
}
