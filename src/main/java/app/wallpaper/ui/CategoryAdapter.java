/*
 * Feeds a RecyclerView a list whose first row is a description header and whose other rows are
 * category tiles. The view type from getItemViewType picks the holder class in onCreateViewHolder,
 * and onBindViewHolder recomputes the same split to cast back. Clicks on either kind of row report
 * the item's category to the context through a listener.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import models.CategoryItem;
import dordavo.borderlight.livewallpaper.R;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Item 0 backs the header, which uses only its image resource; categories start at index 1.
     */
    public final ArrayList<CategoryItem> items;
    /**
     * Loaded once in the constructor and set on every row's text.
     */
    public final Typeface typeface;

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView icon;

        public CategoryViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.name);
            this.icon = view.findViewById(com.applovin.sdk.R.id.icon);
        }
    }

    public static final class DescriptionViewHolder extends RecyclerView.ViewHolder {
        public final TextView description;
        public final ImageView icon;

        public DescriptionViewHolder(View view) {
            super(view);
            this.description = view.findViewById(R.id.description);
            this.icon = view.findViewById(com.applovin.sdk.R.id.icon);
        }
    }

    public CategoryAdapter(Context context, ArrayList<CategoryItem> items) {
        this.context = context;
        this.items = items;
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Righteous-Regular.ttf");
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Must stay in step with onCreateViewHolder and onBindViewHolder, which both treat 0 as
        // the header type.
        return position == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The first row is the description header, all others are categories.
        int viewType = position == 0 ? 0 : 1;
        if (viewType != 0) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
            // Items are read by the holder's binding position rather than by the position
            // argument.
            Integer imageRes = this.items.get(viewHolder.getBindingAdapterPosition()).imageRes;
            // Glide loads the resource id into the icon asynchronously.
            Glide.with(this.context).load(imageRes).into(categoryViewHolder.icon);
            categoryViewHolder.name.setText(this.items.get(viewHolder.getBindingAdapterPosition()).name);
            categoryViewHolder.name.setTypeface(this.typeface);
            // Action 0 sends this row's category to the context on click.
            categoryViewHolder.itemView.setOnClickListener(new ActionClickListener(this, 0, viewHolder));
            return;
        }
        DescriptionViewHolder descriptionViewHolder = (DescriptionViewHolder) viewHolder;
        // The header sets its image directly, without Glide.
        descriptionViewHolder.icon.setImageResource(this.items.get(viewHolder.getBindingAdapterPosition()).imageRes);
        descriptionViewHolder.description.setTypeface(this.typeface);
        // ItemClickListener gives the header the same category callback as the tiles.
        descriptionViewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            return new DescriptionViewHolder(LayoutInflater.from(this.context).inflate(R.layout.category_layout_description, viewGroup, false));
        }
        return new CategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.category_layout, viewGroup, false));
    }
}
