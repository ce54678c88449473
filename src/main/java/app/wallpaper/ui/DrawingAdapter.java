/*
 * Lists the user's drawings behind two fixed action cells: position 0 picks a png from the gallery
 * and position 1 opens drawing. Drawing i of items is shown at position i + 2. selectedPosition
 * holds the adapter position of the highlighted drawing, or -1. SelectDrawingOrSetLiveListener and
 * DeleteDrawingOrNotchUpListener edit it and the items list directly. addDrawingIfExists looks for
 * fileName in the drawings folder and, when the file is found, inserts it at the front on the main
 * thread.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.DrawingFileSaveRunnable;
import app.ui.ActionClickListener;
import backgrounds.BackgroundItem;
import callbacks.EditCallback;
import com.bumptech.glide.Glide;
import dordavo.borderlight.livewallpaper.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DrawingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final EditCallback callback;
    /**
     * Created on the first addDrawingIfExists call that gets past the empty-name check.
     */
    public File drawingsDir;
    /**
     * Name of a file inside drawingsDir to pick up; an empty name means there is nothing to add.
     */
    public String fileName = "";
    /**
     * This is an adapter position, not an items index, so the first drawing is 2; -1 means nothing
     * is selected.
     */
    public int selectedPosition = -1;
    public final List<BackgroundItem> items;

    public DrawingAdapter(Context context, ArrayList<BackgroundItem> items, EditCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;

    }


    public static final class AddButtonHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;
        public final TextView label;

        public AddButtonHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            label = view.findViewById(R.id.textView);
        }
    }

    public static final class DrawingHolder extends RecyclerView.ViewHolder {
        public final ImageView preview;
        public final ImageButton deleteButton;

        public DrawingHolder(@NonNull View view) {
            super(view);
            preview = view.findViewById(R.id.imageView);
            deleteButton = view.findViewById(R.id.delete);
        }
    }

    @Override
    public int getItemCount() {
        // Two action cells plus one row per drawing, so an empty list still shows 2 rows.
        return 2 + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is used for both action cells and type 1 for every drawing.
        return (position == 0 || position == 1) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(holder.getBindingAdapterPosition()) == 0) {

            ((AddButtonHolder) holder).icon.setImageResource((holder.getBindingAdapterPosition() == 0) ? R.drawable.baseline_add_24 : R.drawable.baseline_draw_24);
            ((AddButtonHolder) holder).label.setText((holder.getBindingAdapterPosition() == 0) ? "PICK FROM GALLERY\n(png image)" : "DRAW YOURSELF");

            ((AddButtonHolder) holder).itemView.setOnClickListener(new ActionClickListener(this, 1, holder));

        } else {
            ((DrawingHolder) holder).itemView.setBackgroundResource(selectedPosition == holder.getBindingAdapterPosition() ? R.drawable.drawing_background : R.drawable.animation_direction_non_selected);
            ((DrawingHolder) holder).itemView.setOnClickListener(new SelectDrawingOrSetLiveListener(this, 0, holder));

            // Subtracts 2 to skip the action cells, and loads the preview at 300 by 300.
            Glide.with(context).load(items.get(holder.getAbsoluteAdapterPosition() - 2).path).override(300, 300).into(((DrawingHolder) holder).preview);

            ((DrawingHolder) holder).deleteButton.setVisibility(items.get(holder.getAbsoluteAdapterPosition() - 2).type == 2 ? View.GONE : View.VISIBLE);
            ((DrawingHolder) holder).deleteButton.setOnClickListener(new DeleteDrawingOrNotchUpListener(this, 0, holder));



        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == 0
                ? new AddButtonHolder(LayoutInflater.from(context).inflate(R.layout.background_item_add, parent, false))
                : new DrawingHolder(LayoutInflater.from(context).inflate(R.layout.item_background_layout_drawing_image, parent, false));
    }


    /**
     * Returns true when the file exists and its insertion has been posted. Returns false when
     * fileName is empty or the file is missing. Because the insertion runs later on the main
     * thread, a true result does not mean items has already changed.
     */
    public boolean addDrawingIfExists() {
        Log.d("resultogos", "checking");

        if (fileName.isEmpty()) {
            Log.d("resultogos", "drawign empty");
            return false;
        }


        if (drawingsDir == null) {
            // Uses a "user drawings" folder under the app's external files directory, created on
            // first use.
            drawingsDir = new File(context.getExternalFilesDir(null).getPath() + "/user drawings");
            if (!drawingsDir.exists()) {
                drawingsDir.mkdirs();
            }
        }

        // The file must already have been written; this method only looks for it.
        File file = new File(drawingsDir.getPath() + "/" + fileName);
        if (file.exists()) {
            BackgroundItem item = new BackgroundItem(1, file.getPath());
            // The add and its notify are posted to the main looper, so both run on the UI thread
            // whichever thread calls this method. Index 0 puts the new drawing at position 2,
            // right after the two buttons.
            Runnable notify = new DrawingFileSaveRunnable(this, 5);
            new Handler(Looper.getMainLooper()).post(() -> {
                items.add(0, item);
                notify.run();
            });
            Log.d("resultogos", "insertted");
            return true;
        } else {
            Log.d("resultogos", "file not exists");
            return false;
        }
    }
}
