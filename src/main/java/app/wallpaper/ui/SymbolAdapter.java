/*
 * Shows a fixed set of glyphs as tappable tiles and highlights at most one. The glyph array is
 * static and shared by every instance. The adapter keeps only the selected position, and each bind
 * attaches a ColorOrSymbolClickListener built from the adapter, the holder and 1.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.EditCallback;
import androidx.core.content.res.ResourcesCompat;
import dordavo.borderlight.livewallpaper.R;

public final class SymbolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Selection is by position, so a glyph listed twice is two separate tiles. For example, ✿
     * appears at positions 1 and 22.
     */
    public static final String[] symbols = {"ॐ", "✿", "©", "⚑", "☪", "✪", "⍟", "●", "☂", "☄", "★", "☆", "☮", "☯", "☸", "☼", "✔", "✦", "✪", "✮", "✯", "✹", "✿", "❀", "❁", "❂", "❅", "❆", "❥", "❦", "➤"};
    public final Context context;
    public final EditCallback callback;
    /**
     * -1 matches no position, so no tile starts highlighted.
     */
    public int selectedPosition = -1;

    public SymbolAdapter(Context context, EditCallback editCallback) {
        this.context = context;
        this.callback = editCallback;
    }

    @Override
    public final int getItemCount() {
        return symbols.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SymbolHolder(LayoutInflater.from(this.context).inflate(R.layout.item_symbol_background, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int textColor;
        SymbolHolder symbolHolder = (SymbolHolder) holder;
        symbolHolder.symbolText.setText(symbols[holder.getBindingAdapterPosition()]);
        if (this.selectedPosition == holder.getBindingAdapterPosition()) {
            // Opaque white for the selected glyph. All others use white_dim.
            textColor = Color.WHITE;
        } else {
            textColor = this.context.getResources().getColor(R.color.white_dim);
        }
        symbolHolder.symbolText.setTextColor(textColor);
        // The selected tile gets the selected background as well as white text. Every bind sets
        // both, so a recycled view never keeps the previous row's look.
        symbolHolder.symbolText.setBackground(ResourcesCompat.getDrawable(this.context.getResources(), this.selectedPosition == holder.getBindingAdapterPosition() ? R.drawable.animation_direction_selected_bg : R.drawable.animation_direction_non_selected, null));
        symbolHolder.itemView.setOnClickListener(new ColorOrSymbolClickListener(this, holder, 1));
    }

    public static final class SymbolHolder extends RecyclerView.ViewHolder {
        public final TextView symbolText;

        public SymbolHolder(View view) {
            super(view);
            this.symbolText = view.findViewById(R.id.textView);
        }
    }
}
