/*
 * Click handler that mirrors ColorEditOrNotchLeftListener, with target and extra cast by type in
 * the same way. For a swatch it copies the tapped color into the adapter, redraws the old and new
 * selection plus the edit tile, and reports the color as text. For a notch it applies the same
 * steps as the decrement, but upward and capped.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.EditCallback;
import app.ui.InterstitialAdManager;

/**
 * Counterpart of ColorEditOrNotchLeftListener. Type 0 picks a preset color, and any other type steps the
 * left/right offset up by one.
 */
public final class ColorSelectOrNotchRightListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public ColorSelectOrNotchRightListener(Object target, int type, Object extra) {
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
                // Tapping the swatch that is already selected does nothing, and the tap is not
                // counted toward the interstitial.
                if (colorAdapter.selectedPosition != holder.getBindingAdapterPosition()) {
                    InterstitialAdManager.getInstance().incrementCount();
                    int previous = colorAdapter.selectedPosition;
                    colorAdapter.selectedPosition = holder.getBindingAdapterPosition();
                    colorAdapter.selectedColor = colorAdapter.colors[holder.getBindingAdapterPosition()];
                    if (previous != -1) {
                        colorAdapter.notifyItemChanged(previous);
                    }
                    colorAdapter.notifyItemChanged(colorAdapter.selectedPosition);
                    // Item 0 is redrawn because the edit tile is tinted with selectedColor, which
                    // has just changed.
                    colorAdapter.notifyItemChanged(0);
                    // The color is sent as the decimal form of the ARGB int. For example, opaque
                    // red, 0xFFFF0000, becomes "-65536".
                    String colorText = String.valueOf(colorAdapter.selectedColor);
                    EditCallback editCallback = colorAdapter.callback;
                    editCallback.onValueChanged(28, colorText);
                }
                return;
            default:
                EditItemAdapter.NotchViewHolder notch = (EditItemAdapter.NotchViewHolder) this.target;
                EditCallback notchCallback = (EditCallback) this.extra;
                InterstitialAdManager.getInstance().incrementCount();
                // Pre-increment, kept within the bar's maximum when the bar is shown.
                int offset = ++notch.leftRightOffset;
                ProgressBar progressBar = notch.leftRightSeek;
                // With a maximum of 100 and an offset of 100, the increment gives 101. That is
                // pulled back to 100 in both the field and the bar.
                if (progressBar != null && offset > progressBar.getMax())
                    offset = notch.leftRightOffset = progressBar.getMax();
                if (progressBar != null) {
                    progressBar.setProgress(offset);
                }
                notchCallback.onValueChanged(7, notch.leftRightOffset);
                return;
        }
    }
}
