/*
 * Shows a row of color swatches and tracks one selection. Position 0 is an edit tile painted with
 * the adapter's current selectedColor. Each later position paints the matching entry of colors, so
 * colors[0] itself is never drawn. Taps are handled outside the adapter:
 * ColorEditOrNotchLeftListener on the edit tile and ColorSelectOrNotchRightListener on the rest.
 * Both write selectedPosition and selectedColor straight into these public fields and then ask for
 * rebinds. The highlighted tile is whichever position equals selectedPosition.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.EditCallback;
import dordavo.borderlight.livewallpaper.R;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final int[] colors;
    public final EditCallback callback;
    /**
     * Starts at 0, so the edit tile is highlighted before any tap.
     */
    public int selectedPosition = 0;
    /**
     * The color painted on the edit tile and reported to the callback. It comes from the
     * constructor and need not match any entry of colors.
     */
    public int selectedColor;

    public static final class ColorEditHolder extends RecyclerView.ViewHolder {
        public final ImageView colorView;

        public ColorEditHolder(View view) {
            super(view);
            this.colorView = view.findViewById(R.id.imageView);
        }
    }

    public static final class ColorItemHolder extends RecyclerView.ViewHolder {
        public final ImageView colorView;

        public ColorItemHolder(View view) {
            super(view);
            this.colorView = view.findViewById(R.id.imageView);
        }
    }

    public ColorAdapter(int selectedColor, Context context, EditCallback editCallback, int[] colors) {
        this.context = context;
        this.selectedColor = selectedColor;
        this.colors = colors;
        this.callback = editCallback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Only position 0 gets view type 0, which onCreateViewHolder turns into the edit layout.
        // All others are type 1.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.colors.length;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType;
        // The type is recomputed from the holder's binding position, using the same rule as
        // getItemViewType.
        if (holder.getBindingAdapterPosition() == 0) {
            viewType = 0;
        } else {
            viewType = 1;
        }
        if (viewType == 0) {
            ColorEditHolder colorEditHolder = (ColorEditHolder) holder;
            ImageView imageView = colorEditHolder.colorView;
            imageView.setColorFilter(this.selectedColor);
            imageView.setOnClickListener(new ColorEditOrNotchLeftListener(this, 0, holder));
            if (this.selectedPosition == holder.getBindingAdapterPosition()) {
                // Selected tiles get 8 px of padding, which lets the round_white background show
                // around the tinted image. Unselected tiles drop both the padding and the
                // background.
                imageView.setPadding(8, 8, 8, 8);
                imageView.setBackgroundResource(R.drawable.round_white);
                return;
            }
            imageView.setBackgroundColor(Color.TRANSPARENT);
            imageView.setPadding(0, 0, 0, 0);
            return;
        }
        ColorItemHolder colorItemHolder = (ColorItemHolder) holder;
        ImageView imageView = colorItemHolder.colorView;
        if (this.selectedPosition == holder.getBindingAdapterPosition()) {
            imageView.setPadding(8, 8, 8, 8);
            imageView.setBackgroundResource(R.drawable.round_white);
        } else {
            imageView.setBackgroundColor(Color.TRANSPARENT);
            imageView.setPadding(0, 0, 0, 0);
        }
        // For position 3 the tint is colors[3]. The listener gets the holder so it reads the
        // position at tap time, not at bind time.
        imageView.setColorFilter(this.colors[holder.getBindingAdapterPosition()]);
        imageView.setOnClickListener(new ColorSelectOrNotchRightListener(this, 0, holder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = this.context;
        if (viewType == 0) {
            return new ColorEditHolder(LayoutInflater.from(context).inflate(R.layout.background_color_edit, viewGroup, false));
        }
        return new ColorItemHolder(LayoutInflater.from(context).inflate(R.layout.background_item_color_item, viewGroup, false));
    }
}
