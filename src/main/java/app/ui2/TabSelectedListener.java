package app.ui2;

import com.google.android.material.tabs.TabLayout;

import app.ui.InterstitialAdManager;

/**
 * Only the callback that receives the tab bumps the interstitial ad counter.
 */
public final class TabSelectedListener implements TabLayout.d_2
{

    @Override
    public final void a() {
    }

    @Override
    public final void b(final TabLayout.f_2 f_2) {
        InterstitialAdManager.getInstance().incrementCount();
    }

    @Override
    public final void c() {
    }
}
