/*
 * Handles taps on custom font rows of TextStyleAdapter the same way plain rows are handled.
 * Selection moves to the tapped row, its font type becomes selectedType, and both affected rows
 * are rebuilt before clicks are debounced.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.InterstitialAdManager;

public final class TextStyleTapListener implements View.OnClickListener {
    public final TextStyleAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public TextStyleTapListener(TextStyleAdapter textStyleAdapter, RecyclerView.ViewHolder holder) {
        this.adapter = textStyleAdapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Blocked taps return before the interstitial counter, so debounced, detached or repeated
        // taps are not counted.
        if (!this.adapter.clickable || this.holder.getBindingAdapterPosition() < 0 || this.adapter.selectedPosition == this.holder.getBindingAdapterPosition()) {
            return;
        }
        InterstitialAdManager.getInstance().incrementCount();
        int previous = this.adapter.selectedPosition;
        this.adapter.selectedPosition = this.holder.getBindingAdapterPosition();
        // The type is read after selectedPosition is updated, so it belongs to the new row. The
        // old position is kept only so its row can be redrawn.
        this.adapter.selectedType = this.adapter.fonts.get(this.adapter.selectedPosition).type;
        if (previous != -1) {
            this.adapter.notifyItemChanged(previous);
        }
        this.adapter.notifyItemChanged(this.adapter.selectedPosition);
        this.adapter.debounceClicks();
    }
}
