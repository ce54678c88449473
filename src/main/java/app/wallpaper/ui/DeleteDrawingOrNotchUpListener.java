/*
 * Serves two different controls through one click listener type, chosen by kind; owner and item
 * hold different objects per kind and are cast inside onClick. Kind 0 deletes a user drawing from
 * disk and from DrawingAdapter's list, keeping the adapter's selectedPosition in step. Other kinds
 * lower a notch view holder's up/down offset, mirror it on its progress bar and report it. Both
 * paths first bump the interstitial counter.
 */
package app.wallpaper.ui;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.InterstitialAdManager;
import backgrounds.BackgroundItem;
import callbacks.EditCallback;

import java.io.File;
import java.util.List;

public final class DeleteDrawingOrNotchUpListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object item;

    public DeleteDrawingOrNotchUpListener(Object owner, int kind, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // kind 0 deletes a drawing of DrawingAdapter, any other kind steps a brush level down
        switch (kind) {
            case 0: {
                DrawingAdapter adapter = (DrawingAdapter) owner;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) item;
                InterstitialAdManager.getInstance().incrementCount();
                // DrawingAdapter puts two buttons before its items, so adapter position 5 maps to
                // items index 3.
                int pos = holder.getAbsoluteAdapterPosition() - 2;
                int adapterPos = holder.getAbsoluteAdapterPosition();
                List<BackgroundItem> items = adapter.items;

                // Only type 1 items are deleted; DrawingAdapter hides the delete button for type 2
                // items.
                if (items.get(pos).type == 1) {
                    String str = items.get(pos).path;
                    // The file is removed from disk first; if that fails, the list and the
                    // selection are left unchanged.
                    boolean result = new File(str).delete();
                    if (result) {
                        adapter.notifyItemRemoved(adapterPos);
                        items.remove(pos);
                        int selected = adapter.selectedPosition;
                        // If the deleted drawing was selected, the selection is cleared and the
                        // removed path is reported with code 40. If the selection lies after the
                        // removed row, it shifts up by one: with selected 6 and deleted 4, the
                        // selection becomes 5.
                        if (selected == adapterPos) {
                            adapter.selectedPosition = -1;
                            adapter.notifyItemChanged(selected);
                            adapter.callback.onPathChanged(40, str);
                        } else if (selected > adapterPos) {
                            adapter.selectedPosition = selected - 1;
                        }
                        Log.d("deleteLogs", "deleted");
                    } else {
                        Log.e("deleteLogs", "error");
                    }
                }
                return;
            }
            default: {
                EditItemAdapter.NotchViewHolder notch = (EditItemAdapter.NotchViewHolder) owner;
                EditCallback callback = (EditCallback) item;
                InterstitialAdManager.getInstance().incrementCount();
                // The pre-decrement updates the holder's offset before the value is read; no lower
                // bound is applied here.
                int level = --notch.upDownOffset;
                ProgressBar bar = notch.upDownSeek;
                if (bar != null) {
                    bar.setProgress(level);
                }
                // The new offset is reported with code 8.
                callback.onValueChanged(8, notch.upDownOffset);
                return;
            }
        }
    }
}
