/*
 * Click handler shared by two separate controls, chosen by type. Type 0 expects target to be a
 * ColorAdapter and extra its edit-tile holder. It selects the tile, redraws the affected rows and
 * opens a color picker dialog. Any other type expects a NotchViewHolder and an EditCallback, and
 * steps the notch's left/right offset down by one. Either way each tap raises the interstitial
 * counter once.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import callbacks.EditCallback;
import app.ui.InterstitialAdManager;

public final class ColorEditOrNotchLeftListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public ColorEditOrNotchLeftListener(Object target, int type, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ColorAdapter colorAdapter = (ColorAdapter) this.target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.extra;
                InterstitialAdManager.getInstance().incrementCount();
                int previous = colorAdapter.selectedPosition;
                // The position is read now, not at bind time. The old value is kept so its row can
                // be redrawn without the highlight.
                colorAdapter.selectedPosition = holder.getBindingAdapterPosition();
                if (previous != -1) {
                    colorAdapter.notifyItemChanged(previous);
                }
                colorAdapter.notifyItemChanged(colorAdapter.selectedPosition);
                colorAdapter.notifyItemChanged(0);
                // The picker opens on the color already held, passed in through initialColor.
                ColorPickerDialogBuilder colorPicker = ColorPickerDialogBuilder.with(colorAdapter.context);
                colorPicker.setTitle("Choose color");
                colorPicker.initialColor(colorAdapter.selectedColor);
                com.applovin.exoplayer2.i.o_2 colorListener = new com.applovin.exoplayer2.i.o_2(colorAdapter);
                colorPicker.setPositiveButton("Ok", colorListener);
                colorPicker.setNegativeButton("Cancel", null);
                // show() does not wait for a choice, so the value sent under key 28 on the next
                // line is selectedColor as it stood before the dialog.
                colorPicker.build().show();
                colorAdapter.callback.onValueChanged(28, String.valueOf(colorAdapter.selectedColor));
                return;
            default:
                EditItemAdapter.NotchViewHolder notch = (EditItemAdapter.NotchViewHolder) this.target;
                EditCallback editCallback = (EditCallback) this.extra;
                InterstitialAdManager.getInstance().incrementCount();
                // The field is decremented first, and the new value is what both the bar and the
                // callback receive. For example, 10 becomes 9.
                int offset = --notch.leftRightOffset;
                ProgressBar progressBar = notch.leftRightSeek;
                if (progressBar != null) {
                    progressBar.setProgress(offset);
                }
                editCallback.onValueChanged(7, notch.leftRightOffset);
                return;
        }
    }
}
