/*
 * Selects a plain font row in TextStyleAdapter when it is tapped. It records the position and that
 * font's type, redraws the old and new rows, and starts the adapter's click debounce.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.InterstitialAdManager;

public final class TextStyleClickListener implements View.OnClickListener {
    public final TextStyleAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public TextStyleClickListener(TextStyleAdapter textStyleAdapter, RecyclerView.ViewHolder holder) {
        this.adapter = textStyleAdapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The tap is ignored while clicks are debounced, when the holder has no position
        // (NO_POSITION is -1), or when the row is already selected. In none of these cases is the
        // tap counted toward the interstitial.
        if (!this.adapter.clickable || this.holder.getBindingAdapterPosition() < 0 || this.adapter.selectedPosition == this.holder.getBindingAdapterPosition()) {
            return;
        }
        InterstitialAdManager.getInstance().incrementCount();
        int previous = this.adapter.selectedPosition;
        this.adapter.selectedPosition = this.holder.getBindingAdapterPosition();
        this.adapter.selectedType = this.adapter.fonts.get(this.adapter.selectedPosition).type;
        if (previous != -1) {
            this.adapter.notifyItemChanged(previous);
        }
        this.adapter.notifyItemChanged(this.adapter.selectedPosition);
        this.adapter.debounceClicks();
    }
}
