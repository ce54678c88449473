/*
 * Switches MainActivity's main screen when a bottom-navigation item is tapped. The tapped item
 * picks a newly built fragment, which replaces whatever fills fragment_container. Each switch that
 * goes ahead counts toward the interstitial ad counter.
 */
package com.applovin.exoplayer2.dispatch;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationBarView;

import app.ui.InterstitialAdManager;
import app.ui2.CreationFragment;
import app.ui2.HomeFragment;
import app.ui2.WallpaperPickerFragment;
import dordavo.borderlight.livewallpaper.MainActivity;
import dordavo.borderlight.livewallpaper.R;

/**
 * Bottom navigation of MainActivity: each item puts its screen into fragment_container.
 */
public final class BottomNavigationListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public BottomNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment;
        // Only nav_creations and nav_templates are matched; any other item id falls back to
        // HomeFragment.
        if (item.getItemId() == R.id.nav_creations) {
            fragment = new CreationFragment();
        } else if (item.getItemId() == R.id.nav_templates) {
            fragment = new WallpaperPickerFragment();
        } else {
            fragment = new HomeFragment();
        }
        // A saved state cannot take a transaction; the item is then not selected.
        if (activity.getSupportFragmentManager().isStateSaved()) {
            return false;
        }
        // The count is taken only once the transaction is sure to run, so a refused tap adds
        // nothing.
        InterstitialAdManager.getInstance().incrementCount();
        // replace removes the fragment shown before. commit only schedules the change, which
        // happens after this method has returned true.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        return true;
    }
}
