/*
 * Lists saved edge designs with an ad slot at every position divisible by 7. The constructor
 * inserts the slot entries into the caller's list itself. As a result, items is that same List,
 * and its size counts the slots. getItemViewType then needs no separate index: i % 7 picks the
 * slot holder, which is bound empty and collapsed. Every other position shows a saved design with
 * edit and set buttons.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ActionListener;
import app.edgedata.EdgeData;
import app.ui2.TemplateListFragment;
import dordavo.borderlight.livewallpaper.R;
import dordavo.borderlight.livewallpaper.SavedItem;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

import java.util.List;

public final class CreationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<EdgeData> items;
    public final ActionListener listener;

    public static final class AdContainerHolder extends RecyclerView.ViewHolder {
        public final FrameLayout adContainer;

        public AdContainerHolder(View view) {
            super(view);
            this.adContainer = view.findViewById(R.id.container);
        }
    }

    public static final class CreationItemHolder extends RecyclerView.ViewHolder {
        public final ImageButton deleteButton;
        public final ImageButton editButton;
        public final SavedItem savedItemView;
        public final ImageButton setButton;

        public CreationItemHolder(View view) {
            super(view);
            this.savedItemView = view.findViewById(R.id.savedItem);
            this.editButton = view.findViewById(R.id.edit);
            this.setButton = view.findViewById(R.id.set);
            this.deleteButton = view.findViewById(R.id.delete);
        }
    }

    public CreationAdapter(List<EdgeData> list, Context context, TemplateListFragment fragment) {
        this.items = list;
        this.context = context;
        this.listener = fragment;
        // Logged before the slots are added, so the number counts saved designs only.
        Log.d("itemcheck", "size: " + list.size());
        // One template object is built, and that same instance is inserted at every slot. Slot
        // rows never display it, because onBindViewHolder empties them.
        EdgeData template = MainSetting.getCustomEdgeDataPreview(0, 0, context).toSavedTheme();
        template.displayMode = 0;
        template.shapeType = 4;
        template.styleIndex = 0;
        template.colorValue = String.valueOf(context.getResources().getColor(R.color.template_color_default_grid));
        int insertAt = 0;
        // One ad slot before every six entries, so that every position divisible by 7 is a slot
        int slotCount = (list.size() + 5) / 6;
        // Slots go in at positions 0, 7, 14 and so on. For example, 14 entries give 3 slots, at 0,
        // 7 and 14, for 17 items in all.
        for (int n = 0; n < slotCount; n++) {
            // Each insert shifts later entries down by one. That is why the next slot goes seven
            // positions on rather than six, leaving six designs between slots.
            list.add(insertAt, template);
            insertAt += 7;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        if (i % 7 == 0) {
            return 0;
        }
        return 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (getItemViewType(i) != 1) {
            AdContainerHolder adContainerHolder = (AdContainerHolder) holder;
            // Ad slot rows are emptied, hidden and given zero height, so they take up no room in
            // the list.
            adContainerHolder.adContainer.removeAllViews();
            adContainerHolder.adContainer.setVisibility(View.GONE);
            adContainerHolder.itemView.getLayoutParams().height = 0;
            return;
        }
        CreationItemHolder creationItemHolder = (CreationItemHolder) holder;
        // NO_POSITION means the holder is leaving the list, so nothing is bound.
        if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // The absolute position indexes items, which includes the slots. So position 8 shows the
        // entry that was seventh in the caller's list before the slots went in.
        creationItemHolder.savedItemView.setEdgeData(this.items.get(holder.getAbsoluteAdapterPosition()).copy());
        creationItemHolder.editButton.setOnClickListener(new MultiActionClickListener(this, 1, holder));
        // Saved designs in this list offer edit and set, but the delete button is always hidden.
        creationItemHolder.deleteButton.setVisibility(View.GONE);
        creationItemHolder.setButton.setOnClickListener(new FileActionClickListener(this, 1, holder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = this.context;
        if (i == 0) {
            return new AdContainerHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_ad_container, viewGroup, false));
        }
        return new CreationItemHolder(LayoutInflater.from(context).inflate(R.layout.creation_item, viewGroup, false));
    }
}
