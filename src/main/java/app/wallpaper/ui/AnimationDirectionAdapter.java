/*
 * Shows a leading text cell followed by one icon per animation direction, and keeps exactly one
 * icon highlighted. Adapter positions are offset by one from the directions array: position 0 is
 * the text cell and position p > 0 shows directions[p - 1]. Tapping an icon that is not selected
 * moves the selection and redraws the old and new cells. It then reports the zero-based direction
 * index to the EditCallback with code 16.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.res.ResourcesCompat;
import callbacks.EditCallback;
import dordavo.borderlight.livewallpaper.R;

public final class AnimationDirectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final EditCallback listener;

    /**
     * Drawable resource ids, one per direction, in display order.
     */
    public final int[] directions;
    /**
     * Holds the adapter position of the selected icon, which is the direction index plus one; the
     * value 0 would point at the text cell, so no icon would be highlighted.
     */
    public int selectedIndex = 0;
    public final Context context;

    public AnimationDirectionAdapter(int selectedIndex, final Context context, EditCallback listener, int[] directions) {
        this.context = context;
        this.directions = directions;
        // Shifts the index by one for the text cell: direction index 2 is stored as position 3.
        this.selectedIndex = selectedIndex + 1;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the leading text cell.
        return directions.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not shared between positions. Only
        // type 0 inflates the text layout; every other value gets an ImageHolder.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position != 0) {
            ImageHolder imageHolder = (ImageHolder) holder;
            imageHolder.image.setImageResource(directions[holder.getBindingAdapterPosition() - 1]);
            // The selected icon is tinted white and the others use the dimmed colour; the
            // background below follows the same test.
            imageHolder.image.setColorFilter(selectedIndex == holder.getBindingAdapterPosition() ? Color.WHITE : context.getResources().getColor(R.color.white_dim));
            imageHolder.image.setBackground(ResourcesCompat.getDrawable(context.getResources(),
                    (position == selectedIndex ?
                            R.drawable.animation_direction_selected_bg :
                            R.drawable.animation_direction_non_selected
                    )
                    , null));


            imageHolder.image.setOnClickListener(v -> {
                if (selectedIndex != holder.getBindingAdapterPosition()) {
                    int lastIndex = selectedIndex;
                    selectedIndex = holder.getBindingAdapterPosition();
                    // Both the new cell and the old cell are rebound, so the highlight moves
                    // without redrawing the whole list.
                    notifyItemChanged(selectedIndex);
                    if (lastIndex != -1) {
                        notifyItemChanged(lastIndex);
                    }

                    // Converts back to a direction index: position 3 is reported as direction 2.
                    listener.onValueChanged(16, selectedIndex - 1);
                }
            });
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return (viewType == 0) ?
                new TextHolder(LayoutInflater.from(context).inflate(R.layout.item_animation_direction_text, parent, false))
                : new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_animation_direction, parent, false));
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {

        public final ImageView image;

        public ImageHolder(@NonNull View view) {
            super(view);
            this.image = view.findViewById(R.id.button);
        }
    }

    public static final class TextHolder extends RecyclerView.ViewHolder {
        public TextHolder(@NonNull View view) {
            super(view);
        }
    }
}
