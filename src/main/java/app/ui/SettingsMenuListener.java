/*
 * Toolbar menu handler for NewMain: the R.id.settings item bumps the InterstitialAdManager count
 * and then opens SettingsActivity, while other items do nothing.
 */
package app.ui;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import dordavo.borderlight.livewallpaper.NewMain;
import dordavo.borderlight.livewallpaper.R;
import dordavo.borderlight.livewallpaper.SettingsActivity;

public final class SettingsMenuListener implements Toolbar.OnMenuItemClickListener {
    public final NewMain main;

    public SettingsMenuListener(NewMain main) {
        this.main = main;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            InterstitialAdManager.getInstance().incrementCount();
            main.startActivity(new Intent(main, SettingsActivity.class));
        }

        // Returns false for every item, settings included, so each click is reported as not
        // consumed.
        return false;
    }
}
