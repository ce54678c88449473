/*
 * Builds the home screen as a list of titled sections, each with a nested horizontal RecyclerView
 * driven by a SavedItemAdapter. An ad container cell sits at the first and the last position.
 * Section i, counted from zero, is at position i + 1 and uses titles[i] and sections.get(i). The
 * section at position 1 is treated as Recent: its SavedItemAdapter gets the add header, and
 * MainSetting.recentTabVisibility can collapse it.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.edgedata.EdgeData;
import dordavo.borderlight.livewallpaper.R;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

import java.util.List;

public final class HomeSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<List<EdgeData>> sections;
    /**
     * Indexed in step with sections, so it needs at least as many entries as there are sections.
     */
    public final String[] titles;

    public HomeSectionAdapter(Context context, List<List<EdgeData>> sections, String[] titles) {
        this.context = context;
        this.sections = sections;
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        // For example, 3 sections give 5 rows, and positions 0 and 4 are ad cells.
        return sections.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // sections.size() + 1 is the last position, so the two ad cells bracket the sections.
        return ((position == 0) || (position == (sections.size() + 1))) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 1) {
            ((SectionHolder) holder).title.setText(titles[holder.getBindingAdapterPosition() - 1]);
            // The Recent section (position 1) is collapsed while the settings switch hides it.
            boolean shown = position != 1 || MainSetting.recentTabVisibility;
            holder.itemView.setVisibility(shown ? View.VISIBLE : View.GONE);
            // The height is set back to WRAP_CONTENT when the row is shown, because a recycled
            // holder may still carry the zero height from a hidden bind.
            holder.itemView.getLayoutParams().height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;

            // A new layout manager and adapter are created on every bind, so each rebind rebuilds
            // the nested list.
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            ((SectionHolder) holder).recyclerView.setLayoutManager(manager);
            ((SectionHolder) holder).recyclerView.setAdapter(new SavedItemAdapter(sections.get(holder.getAbsoluteAdapterPosition() - 1), context, holder.getAbsoluteAdapterPosition() == 1));
        } else if (getItemViewType(position) == 0) {
            ((AdHolder) holder).container.removeAllViews();
            // Ad cells are emptied, hidden and given zero height, so they take no space; nothing
            // is placed in them here.
            View container = ((AdHolder) holder).container;
            container.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.height = 0;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return viewType == 0
                ? new AdHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_ad_container, parent, false))
                : new SectionHolder(LayoutInflater.from(context).inflate(R.layout.item_home_recycler, parent, false));

    }

    public static final class AdHolder extends RecyclerView.ViewHolder {

        public final FrameLayout container;

        public AdHolder(@NonNull View view) {
            super(view);
            this.container = view.findViewById(R.id.container);
        }
    }

    public static final class SectionHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final RecyclerView recyclerView;

        public SectionHolder(@NonNull View view) {
            super(view);
            this.recyclerView = view.findViewById(R.id.recyclerView);
            this.title = view.findViewById(R.id.title);
        }
    }
}
