/*
 * Tab listener that counts one interstitial-ad event each time a tab becomes selected; reselecting
 * or leaving a tab does nothing.
 */
package app.ui2;

import com.google.android.material.tabs.TabLayout;

import app.ui.InterstitialAdManager;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener
{

    @Override
    public final void onTabReselected(final TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(final TabLayout.Tab tab) {
        InterstitialAdManager.getInstance().incrementCount();
    }

    @Override
    public final void onTabUnselected(final TabLayout.Tab tab) {
    }
}
