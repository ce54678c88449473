/*
 * Serves as the row click listener for two adapters, chosen by action. Action 0 treats the adapter
 * as a ColorListAdapter and opens its color picker. Any other value treats it as a SymbolAdapter
 * and moves its single selection. In both branches a tap is ignored when the holder's binding
 * position is negative, that is, when the row is no longer bound. A handled tap adds one to the
 * interstitial ad count.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.InterstitialAdManager;

public final class ColorOrSymbolClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;

    public final RecyclerView.ViewHolder holder;

    public final int action;

    public ColorOrSymbolClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View view) {
        switch (this.action) {

            case 0: {

                ColorListAdapter adapter = (ColorListAdapter) this.adapter;
                // getBindingAdapterPosition returns a negative value for a holder that was removed
                // or is not bound, so such a tap is dropped.
                if (this.holder.getBindingAdapterPosition() < 0)
                    break;
                InterstitialAdManager.getInstance().incrementCount();
                // The position right after the last color is the "add color" item
                if (this.holder.getBindingAdapterPosition() == adapter.colors.size())

                    adapter.showColorPicker(-1, adapter.colors.size(), true);
                else

                    adapter.showColorPicker(adapter.colors.get(this.holder.getBindingAdapterPosition()), this.holder.getBindingAdapterPosition(), false);
                break;
            }
            default: {
                SymbolAdapter adapter = (SymbolAdapter) this.adapter;
                // Tapping the already selected symbol, or a row no longer bound, does nothing: no
                // count, no redraw, no callback.
                if (this.holder.getBindingAdapterPosition() >= 0 && adapter.selectedPosition != this.
                        holder.getBindingAdapterPosition()) {
                    InterstitialAdManager.getInstance().incrementCount();
                    // The old selection is kept so its row can be redrawn as unselected. A value
                    // of -1 means nothing was selected before, so there is no old row to refresh.
                    int sp = adapter.selectedPosition;
                    adapter.selectedPosition = this.holder.
                            getBindingAdapterPosition();
                    if (sp != -1)
                        adapter.notifyItemChanged(sp);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    // SymbolAdapter.symbols is indexed by the same position as the row, and the
                    // symbol is sent under key 21.
                    adapter.callback.
                            applyValue(21, SymbolAdapter.symbols[this.holder.getBindingAdapterPosition()]);
                }
                break;
            }
        }
    }


}
