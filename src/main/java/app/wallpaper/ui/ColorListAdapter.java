/*
 * Shows an editable list of colors followed by one extra "add" row, which stops showing its image
 * once six colors exist. Tapping a row goes through ColorOrSymbolClickListener to showColorPicker.
 * There, the Done listener (ColorConfirmListener) inserts or replaces a color, and the delete
 * button's MultiActionClickListener removes one. The colors list is held by reference and changed
 * directly by those listeners. Each listener notifies this adapter and passes the full list to
 * callback.saveColors.
 */
package app.wallpaper.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;

import callbacks.ColorSelectionListener;
import app.ui.ColorDialogCancelListener;
import app.ui.CloseOrChooseImageClickListener;

import dordavo.borderlight.livewallpaper.R;

import java.util.ArrayList;

public final class ColorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    /**
     * Receives the complete color list after every insert, edit or delete.
     */
    public final ColorSelectionListener callback;

    public final ArrayList<Integer> colors;
    /**
     * Built lazily on the first showColorPicker call and reused afterwards.
     */
    public Dialog colorDialog;

    public ColorListAdapter(ArrayList<Integer> arrayList, Context context, ColorSelectionListener callback) {
        this.colors = arrayList;
        this.context = context;
        this.callback = callback;
    }

    /**
     * The dialog and its fixed buttons are set up only once. Each call resets the picker to the
     * given color and installs a new Done listener. That way Done acts on this call's position and
     * insert flag, not on those of an earlier call.
     */
    public void showColorPicker(int color, int position, boolean insert) {
        if (this.colorDialog == null) {
            this.colorDialog = new Dialog(this.context);
            this.colorDialog.setContentView(R.layout.color_picker_dialog);

            TextView textView = this.colorDialog.findViewById(R.id.textView);
            textView.setText("Choose color");

            ColorPickerView picker = this.colorDialog.findViewById(R.id.colorPicker);
            picker.setLightnessSlider(this.colorDialog.findViewById(R.id.lightness));
            picker.setAlphaSlider(this.colorDialog.findViewById(R.id.alpha));

            this.colorDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            this.colorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Cancel and close are wired only at creation; both listeners receive this adapter and
            // 1.
            this.colorDialog.findViewById(R.id.cancel).setOnClickListener(new ColorDialogCancelListener(this, 1));
            this.colorDialog.findViewById(R.id.close).setOnClickListener(new CloseOrChooseImageClickListener(this, 1));
        }
        ColorPickerView picker = this.colorDialog.findViewById(R.id.colorPicker);
        picker.setColor(color, false);
        picker.invalidate();
        // The Done listener is replaced on every call because it carries the position and the
        // insert flag of this particular request.
        this.colorDialog.findViewById(R.id.done).setOnClickListener(new ColorConfirmListener(this, insert, position, picker));
        this.colorDialog.show();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorHolder(LayoutInflater.from(context).inflate(R.layout.item_edit_colors_rounded, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The extra last item is the "add color" button
        if (position == colors.size()) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColorHolder colorHolder = (ColorHolder) holder;
        int viewType = getItemViewType(position);

        if (viewType == 0) {
            colorHolder.imageView.setImageResource(R.drawable.add_color);
            colorHolder.deleteButton.setVisibility(View.GONE);
            // With six colors the add image is hidden, so no tap target is left for adding a
            // seventh.
            colorHolder.imageView.setVisibility(colors.size() != 6 ? View.VISIBLE : View.GONE);
        } else {
            // When only one color remains, its delete button is hidden. MultiActionClickListener
            // also refuses to remove the last color, so the list never becomes empty through this
            // screen.
            if (colors.size() == 1)
                colorHolder.deleteButton.setVisibility(View.GONE);
            else
                colorHolder.deleteButton.setVisibility(View.VISIBLE);

            // The color is applied as a tint over the row's image.
            colorHolder.imageView.setColorFilter(colors.get(holder.getBindingAdapterPosition()));
        }
        // Both listeners go on every row. ColorOrSymbolClickListener recognises the add row by its
        // position.
        colorHolder.imageView.setOnClickListener(new ColorOrSymbolClickListener(this, holder, 0));
        // Action 0 selects the color-delete branch of MultiActionClickListener.
        colorHolder.deleteButton.setOnClickListener(new MultiActionClickListener(this, 0, holder));
        // Below API 27 the delete button is given a plain white background.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1)
            colorHolder.deleteButton.setBackgroundColor(Color.WHITE);
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the trailing add item.
        return colors.size() + 1;
    }

    public static final class ColorHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public final CardView deleteButton;

        public ColorHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
