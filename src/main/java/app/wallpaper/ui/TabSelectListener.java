/*
 * Reacts to a tab change in a background editor holder. It shows that tab's content in the
 * holder's container and reports the tab index under key 29.
 */
package app.wallpaper.ui;

import com.google.android.material.tabs.TabLayout;

import callbacks.EditCallback;
import app.ui.InterstitialAdManager;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final EditItemAdapter.BackgroundViewHolder owner;
    public final EditCallback callback;

    public TabSelectListener(EditItemAdapter.BackgroundViewHolder holder, EditCallback editCallback) {
        this.owner = holder;
        this.callback = editCallback;
    }

    /**
     * Reselecting the current tab does nothing, so its content is not rebuilt.
     */
    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        // Selections made before the owner sets initialized do not count toward the interstitial.
        if (this.owner.initialized) {
            InterstitialAdManager.getInstance().incrementCount();
        }
        this.owner.showTabContent(tab.getPosition(), this.owner.container);
        this.callback.onValueChanged(29, tab.getPosition());
    }
}
