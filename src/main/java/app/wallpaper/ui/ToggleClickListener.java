/*
 * On each click, counts the tap toward the interstitial ad and flips the holder's expanded flag.
 * It then asks the holder to redraw the target view for the new state. Because the flag lives on
 * the holder, repeated clicks alternate between expanded and collapsed.
 */
package app.wallpaper.ui;

import android.view.View;

import app.ui.InterstitialAdManager;

public final class ToggleClickListener implements View.OnClickListener {
    public ToggleClickListener(EditItemAdapter.ColorsViewHolder holder, View target) {
        owner = holder;
        view = target;
    }

    public void onClick(View view) {
        InterstitialAdManager.getInstance().incrementCount();
        // The flag is flipped before updateExpandState, so that method sees the new state.
        owner.expanded = !owner.expanded;
        owner.updateExpandState(this.view);
    }

    public final EditItemAdapter.ColorsViewHolder owner;
    public final View view;
}
