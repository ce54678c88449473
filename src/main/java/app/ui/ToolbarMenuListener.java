/*
 * Handles toolbar menu taps on MainActivity: the settings item counts a click for
 * InterstitialAdManager and opens SettingsActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import dordavo.borderlight.livewallpaper.MainActivity;
import dordavo.borderlight.livewallpaper.R;
import dordavo.borderlight.livewallpaper.SettingsActivity;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final MainActivity activity;

    public ToolbarMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            InterstitialAdManager.getInstance().registerClick();
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        }
        // Returns false even after handling settings, so the toolbar is told that no item was
        // consumed.
        return false;
    }
}
