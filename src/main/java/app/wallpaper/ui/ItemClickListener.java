/*
 * On click, adds one to the interstitial count and reports the held row's category to the
 * adapter's context, which must implement CategoryClickListener.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listeners.CategoryClickListener;
import app.ui.InterstitialAdManager;

public final class ItemClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ItemClickListener(CategoryAdapter categoryAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = categoryAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The row is found by the holder's binding position when the click happens.
        InterstitialAdManager.getInstance().incrementCount();
        ((CategoryClickListener) this.adapter.context).onCategoryClick(this.adapter.items.get(this.holder.getBindingAdapterPosition()).category);
    }
}
