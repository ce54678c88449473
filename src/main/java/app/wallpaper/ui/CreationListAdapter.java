/*
 * Lists saved creations behind a leading "create new" tile. Position 0 is the tile and position p
 * shows creations.get(p - 1), so the item count is one more than the list size. Each creation row
 * previews its settings in a SavedItem. Its edit, set and delete buttons get listeners that apply
 * the same minus-one offset to the holder's position. The list and callback are shared with those
 * listeners, which read them directly.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dordavo.borderlight.livewallpaper.R;
import dordavo.borderlight.livewallpaper.SavedItem;

import app.callbacks.ActionListener;
import app.edgedata.EdgeData;
import app.ui.BackgroundColorClickListener;
import app.ui.SettingsOrListRemoveClickListener;
import app.ui2.CreationFragment;

import java.util.List;

public final class CreationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<EdgeData> creations;

    public final Context context;

    public final ActionListener callback;

    /**
     * Holds -1 until CreationSelectListener stores the tapped row's adapter position, which is one
     * higher than the list index.
     */
    public int selectedPosition = -1;

    /**
     * The constructor takes a CreationFragment but keeps it only through its ActionListener type.
     */
    public CreationListAdapter(List<EdgeData> list, Context context, CreationFragment callback) {
        this.creations = list;
        this.context = context;
        this.callback = callback;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the tile and type 1 a creation row; any other type gets a plain frame
        // layout.
        if (viewType == 0) {
            return new CreateNewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.create_new_creation, parent, false));
        }
        if (viewType == 1) {
            return new CreationHolder(LayoutInflater.from(context)
                    .inflate(R.layout.creation_item, parent, false));
        } else
            return new FrameHolder(LayoutInflater.from(context)
                    .inflate(R.layout.framelayout, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the "create new" tile, saved creations follow it
        if (position == 0)
            return 0;
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == 0) {
            CreateNewHolder createNewHolder = (CreateNewHolder) holder;
            // With no saved creations the tile is made INVISIBLE. It keeps its space at position 0
            // but cannot be seen or tapped.
            if (creations.size() == 0)
                createNewHolder.itemView.setVisibility(View.INVISIBLE);
            // The tile's click goes to BackgroundColorClickListener with this adapter and 1.
            createNewHolder.itemView.setOnClickListener(new BackgroundColorClickListener(this, 1));
        } else {
            viewType = position == 0 ? 0 : 1;
            if (viewType == 1) {
                CreationHolder creationHolder = (CreationHolder) holder;
                // The minus one skips the tile. Example: adapter position 3 shows
                // creations.get(2).
                creationHolder.savedItem.setEdgeData(creations.get(holder.getAbsoluteAdapterPosition() - 1)
                        .toSettings());
                // Edit, set and delete each receive the holder, so they read the row's current
                // position when tapped instead of the position at bind time.
                creationHolder.editButton.setOnClickListener(new CreationSelectListener(this, holder));
                creationHolder.setButton.setOnClickListener(new CreationSetOrTextDoneListener(this, 0, holder));
                creationHolder.deleteButton.setOnClickListener(new SettingsOrListRemoveClickListener(this, 1, holder));
            } else {
                FrameHolder frameHolder = (FrameHolder) holder;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra item is added for the "create new" tile.
        return creations.size() + 1;
    }

    public final class FrameHolder extends RecyclerView.ViewHolder {
        public final FrameLayout container;

        public FrameHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
        }
    }

    public static final class CreateNewHolder extends RecyclerView.ViewHolder {

        public CreateNewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static final class CreationHolder extends RecyclerView.ViewHolder {
        public final SavedItem savedItem;

        public final ImageButton editButton, setButton, deleteButton;

        public CreationHolder(@NonNull View itemView) {
            super(itemView);
            savedItem = itemView.findViewById(R.id.savedItem);
            editButton = itemView.findViewById(R.id.edit);
            setButton = itemView.findViewById(R.id.set);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
