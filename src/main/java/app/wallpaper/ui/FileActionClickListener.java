/*
 * Runs one of two click actions chosen by the action code. Code 0 deletes the given file, reports
 * the holder's old image path to its callback, clears the path and redraws the image area. Any
 * other code sends the tapped creation's settings to the adapter's listener.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.InterstitialAdManager;
import app.ui.WallpaperSettings;
import dordavo.borderlight.livewallpaper.R;

import java.io.File;

public final class FileActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    public FileActionClickListener(Object first, int action, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                EditItemAdapter.BackgroundViewHolder backgroundViewHolder = (EditItemAdapter.BackgroundViewHolder) first;
                File file = (File) second;
                InterstitialAdManager.getInstance().incrementCount();
                // A missing file is skipped, and the rest still runs.
                if (file.exists()) {
                    file.delete();
                }
                String imagePath = backgroundViewHolder.imagePath;
                // The old path is read before it is cleared, so the callback receives the value
                // the holder had.
                backgroundViewHolder.callback.onValueChanged(40, imagePath);
                backgroundViewHolder.imagePath = "";
                backgroundViewHolder.showImageContent((FrameLayout) backgroundViewHolder.itemView.findViewById(R.id.container), backgroundViewHolder.itemView.getContext());
                return;
            default:
                CreationAdapter creationAdapter = (CreationAdapter) first;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) second;
                // The absolute position indexes the list directly, with no header offset.
                WallpaperSettings settings = creationAdapter.items.get(viewHolder.getAbsoluteAdapterPosition()).getSettings();
                creationAdapter.listener.onActionSelected(62, settings);
                return;
        }
    }
}
