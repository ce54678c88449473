/*
 * Handles a tap on a border style row. It redraws the old selection, then stores the tapped
 * position and the current group. It redraws the new row and reports the item under key 35 and a
 * derived value under key 39.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.InterstitialAdManager;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final BorderStyleAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ItemSelectClickListener(BorderStyleAdapter borderStyleAdapter, RecyclerView.ViewHolder holder) {
        this.adapter = borderStyleAdapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int previous = this.adapter.selectedIndex;
        // Unlike the color and font listeners, tapping the selected row again still goes through
        // and reports both keys.
        if (previous > -1) {
            this.adapter.notifyItemChanged(previous);
        }
        InterstitialAdManager.getInstance().incrementCount();
        this.adapter.selectedIndex = this.holder.getBindingAdapterPosition();
        this.adapter.selectedGroup = this.adapter.selectedGroupIndex;
        this.adapter.notifyItemChanged(this.holder.getBindingAdapterPosition());
        this.adapter.listener.onValueChanged(35, this.adapter.items.get(this.holder.getAbsoluteAdapterPosition()));
        // An item equal to "━" sends 0 under key 39. Any other item sends 2.
        this.adapter.listener.onValueChanged(39, this.adapter.items.get(this.holder.getAbsoluteAdapterPosition()).equals("━") ? 0 : 2);
    }
}
