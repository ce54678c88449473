/*
 * Feeds a row of saved edge items, optionally preceded by a header cell that opens EditActivity to
 * create a new item. With hasAddHeader, item i is at position i + 1. Each item cell gets a
 * DialogActionClickListener. The dialog, flag, handler and runnable fields are shared state:
 * ShowInterstitialRunnable, its ad listener and AdTimeoutRunnable all read and write them.
 */
package app.wallpaper.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.edgedata.EdgeData;
import dordavo.borderlight.livewallpaper.R;
import dordavo.borderlight.livewallpaper.SavedItem;

import java.util.List;

public final class SavedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final boolean hasAddHeader;
    public final List<EdgeData> items;
    public final Context context;
    /**
     * ShowInterstitialRunnable's listener and AdTimeoutRunnable cancel this dialog if it is
     * showing when the ad fails to show, closes or does not appear in time.
     */
    public Dialog loadingDialog;
    /**
     * Reset to false before each show attempt and set to true when the ad opens or fails to show;
     * AdTimeoutRunnable checks it.
     */
    public boolean adShown = false;
    /**
     * The handler and its pending timeout check are kept so the next attempt can cancel the
     * previous check.
     */
    public Handler handler;
    public AdTimeoutRunnable hideAdRunnable;

    public SavedItemAdapter(List<EdgeData> items, final Context context, boolean addHeader) {
        this.items = items;
        this.context = context;
        this.hasAddHeader = addHeader;
    }

    @Override
    public int getItemCount() {
        // For example, 4 items with the header give 5 rows.
        return hasAddHeader ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (hasAddHeader && position == 0) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            ((SavedItemHolder) holder).savedItem.setEdgeData(items.get(hasAddHeader ? position - 1 : position).getData());
            holder.itemView.setOnClickListener(new DialogActionClickListener(this, 1, holder));
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return viewType == 0
                ? new AddHeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_create_new_recent, parent, false))
                : new SavedItemHolder(LayoutInflater.from(context).inflate(R.layout.item_home_edge, parent, false));

    }

    public static final class SavedItemHolder extends RecyclerView.ViewHolder {
        public final SavedItem savedItem;

        public SavedItemHolder(@NonNull View view) {
            super(view);
            this.savedItem = view.findViewById(R.id.edgeItem);
        }
    }

    public static final class AddHeaderHolder extends RecyclerView.ViewHolder {

        public AddHeaderHolder(@NonNull View view) {
            super(view);

            // Tapping the header opens EditActivity with no extras.
            view.findViewById(R.id.linear).setOnClickListener(new EditOpenListener(view));
        }
    }
}
