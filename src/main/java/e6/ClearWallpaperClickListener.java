/*
 * Preference click handler that clears the system wallpaper through WallpaperManager and turns an
 * IOException into a short error toast.
 */
package e6;

import android.app.WallpaperManager;
import android.widget.Toast;

import androidx.preference.Preference;

import java.io.IOException;

import app.ui.InterstitialAdManager;
import dordavo.borderlight.livewallpaper.SettingsActivity;

/**
 * "Clear live wallpaper": resets the system wallpaper to its default, which ends a live one.
 */
public final class ClearWallpaperClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public ClearWallpaperClickListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The tap is counted before clearing, so it counts whether or not the clear succeeds.
        InterstitialAdManager.getInstance().incrementCount();
        try {
            WallpaperManager.getInstance(fragment.requireContext()).clear();
        } catch (IOException e) {
            Toast.makeText(fragment.requireContext(), "Error! try again.", Toast.LENGTH_SHORT).show();
        }
        // true marks the click as handled, including after a failure.
        return true;
    }
}
