package app.wallpaper.ui;

import com.google.android.material.tabs.TabLayout;

import callbacks.EditCallback;
import app.ui.InterstitialAdManager;

public final class TabSelectListener implements TabLayout.d_2 {
    public final EditItemAdapter.BackgroundViewHolder owner;
    public final EditCallback callback;

    public TabSelectListener(EditItemAdapter.BackgroundViewHolder brushSettings, EditCallback editCallback) {
        this.owner = brushSettings;
        this.callback = editCallback;
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void a() {
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void c() {
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void b(TabLayout.f_2 tab) {
        // Until owner.initialized is set, tab changes are still applied and reported but are not
        // counted toward the interstitial.
        if (this.owner.initialized) {
            InterstitialAdManager.getInstance().incrementCount();
        }
        // The tab is applied to the owner before it is reported under code 29.
        this.owner.showTabContent(tab.d, this.owner.container);
        this.callback.onValueChanged(29, tab.d);
    }
}
