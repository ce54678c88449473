/*
 * Handles the Done button of the color picker dialog. It closes the dialog, then either inserts
 * the picked color at the stored position or overwrites the color there, and notifies the adapter.
 * Finally it saves the whole shared list through the adapter's callback as an int array.
 */
package app.wallpaper.ui;

import android.view.View;

import com.flask.colorpicker.ColorPickerView;

import app.wallpaper.WallpaperHelper;

import java.util.ArrayList;

public final class ColorConfirmListener implements View.OnClickListener {

    public final ColorPickerView picker;
    public final ColorListAdapter adapter;
    public final int position;

    public final boolean insert;

    public ColorConfirmListener(ColorListAdapter adapter, boolean insert, int position, ColorPickerView picker) {
        this.adapter = adapter;
        this.insert = insert;
        this.position = position;
        this.picker = picker;
    }

    public void onClick(View view) {
        adapter.colorDialog.cancel();
        ArrayList<Integer> colors = adapter.colors;
        if (this.insert) {

            // The size before the insert is kept so the code can tell whether the list has just
            // grown from one color to two.
            int sizeBefore = colors.size();

            colors.add(this.position, this.picker.getSelectedColor());

            adapter.notifyItemInserted(this.position);

            // At six colors the trailing add row stops showing its image, so that row, now at
            // index colors.size(), is rebound. Example: five colors, insert at 5, the size becomes
            // 6 and row 6 is redrawn without the add image.
            if (colors.size() == 6)
                adapter.notifyItemChanged(colors.size());
            // Going from one color to two, row 0 must be rebound so that its delete button
            // appears. The button was hidden while that color was the only one.
            if (sizeBefore == 1)
                adapter.notifyItemChanged(0);
        } else {
            colors.set(this.position, this.picker.getSelectedColor());
            adapter.notifyItemChanged(this.position);
        }

        adapter.callback.saveColors(WallpaperHelper.toIntArray(colors));
    }
}
