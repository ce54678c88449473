/*
 * Applies the seek bar's value to DrawingShapes: the progress becomes baseSize, half of it in dp
 * becomes the drawing view's stroke width, and the progress also scales the preview label.
 */
package app.ui;

import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;

import dordavo.borderlight.livewallpaper.DrawingShapes;

public final class ShapeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DrawingShapes shapes;
    public final TextView label;

    public ShapeSeekListener(DrawingShapes shapes, TextView label) {
        this.shapes = shapes;
        this.label = label;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        shapes.baseSize = progress;
        // Stroke width is half the progress, in dp
        float strokeWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, progress / 2.0F, shapes.getResources().getDisplayMetrics());
        // Example: progress 50 gives 25 dp, which is 50 px at density 2.0; the cast drops any
        // fraction.
        shapes.drawingView.setStrokeWidth((int) strokeWidthPx);
        // Progress 25 shows the label at its natural size; 0 shrinks it to nothing.
        float labelScale = progress / 25.0F;
        label.setScaleX(labelScale);
        label.setScaleY(labelScale);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
