/*
 * Shows a list of strings as TextView rows and highlights one of them with a selected background
 * and white text. A row is highlighted only when its position equals selectedIndex and
 * selectedGroup equals selectedGroupIndex. If the two group fields differ, no row is highlighted.
 * Each row's tap is handed to an ItemSelectClickListener built with this adapter and the row's
 * holder.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.EditCallback;
import androidx.core.content.res.ResourcesCompat;

import dordavo.borderlight.livewallpaper.R;

import java.util.Arrays;
import java.util.List;

public final class BorderStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    public final EditCallback listener;

    /**
     * Starts at 0, so the first row is highlighted on the first bind, because both group fields
     * also start at 0.
     */
    public int selectedIndex = 0;

    public int selectedGroup = 0;

    public int selectedGroupIndex = 0;

    public List<String> items;

    public BorderStyleAdapter(String[] items, Context context, EditCallback listener) {
        // Arrays.asList returns a fixed-size list backed by the array, so set works on it but add
        // or remove throws UnsupportedOperationException.
        this.items = Arrays.asList(items);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        return new BorderStyleHolder(
                LayoutInflater.from(context).inflate(R.layout.item_edit_bordersyle_smbol, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BorderStyleHolder holder = (BorderStyleHolder) viewHolder;

        // The text is looked up by the holder's absolute adapter position rather than by the
        // position argument.
        holder.textView.setText(items.get(viewHolder.getAbsoluteAdapterPosition()));

        holder.textView.setOnClickListener(new ItemSelectClickListener(this, viewHolder));

        // Worked case: with selectedIndex 2 and both group fields 0, row 2 gets the selected
        // drawable and Color.WHITE. Every other row gets the non-selected drawable and the
        // white_dim color.
        holder.textView.setBackground(ResourcesCompat.getDrawable(context.getResources(), position == selectedIndex && selectedGroup == selectedGroupIndex
                ? R.drawable.animation_direction_selected_bg
                : R.drawable.animation_direction_non_selected, null));

        holder.textView.setTextColor(selectedIndex == viewHolder.getBindingAdapterPosition() && selectedGroup == selectedGroupIndex ? Color.WHITE : context.getResources().getColor(R.color.white_dim));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class BorderStyleHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public BorderStyleHolder(@NonNull View itemView) {
            super(itemView);
            // The root view of item_edit_bordersyle_smbol must itself be a TextView, otherwise
            // this cast throws ClassCastException.
            textView = (TextView) itemView;
        }
    }
}
