/*
 * Handles the edit button of a creation row. It maps the row's adapter position back to a list
 * index by removing the tile offset, and converts that EdgeData to WallpaperSettings. It then
 * passes the settings to the adapter's callback as action 56, records the row as selected and
 * counts the tap toward the interstitial ad.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.edgedata.EdgeData;
import app.ui.InterstitialAdManager;
import app.ui.WallpaperSettings;

public final class CreationSelectListener implements View.OnClickListener {
    public final CreationListAdapter adapter;

    public final RecyclerView.ViewHolder holder;

    public CreationSelectListener(CreationListAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View view) {
        // The tile at position 0 is skipped, so the row at position 1 maps to creations.get(0).
        int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition() - 1;
        EdgeData data = adapter.creations.get(absoluteAdapterPosition);
        WallpaperSettings settings = data.toSettings();
        adapter.callback.onActionSelected(56, settings);
        // The adapter position is stored, not the list index, so selectedPosition is the index
        // plus one.
        adapter.selectedPosition = holder.getAbsoluteAdapterPosition();
        InterstitialAdManager.getInstance().incrementCount();
    }

}
