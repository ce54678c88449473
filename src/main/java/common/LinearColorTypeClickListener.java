/*
 * Click handler that switches a ColorsViewHolder to colour type 0, refreshes its padding and
 * reports key 15 with value 0 through the holder's callback.
 */
package common;

import android.view.View;

import app.ui.InterstitialAdManager;
import app.wallpaper.ui.EditItemAdapter;

/**
 * kind 4 expects a ColorsViewHolder: it selects colour type 0 (linear) under key 15.
 */
public final class LinearColorTypeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LinearColorTypeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                EditItemAdapter.ColorsViewHolder holder = (EditItemAdapter.ColorsViewHolder) target;
                // Only a real change of type counts toward the interstitial; tapping linear while
                // it is already selected still reports to the callback but adds no count.
                if (holder.selectedType != 0) {
                    InterstitialAdManager.getInstance().incrementCount();
                }
                holder.selectedType = 0;
                holder.updatePadding();
                holder.callback.onEdit(15, 0);
                break;
        }
    }
}
