/*
 * Seek-bar listener for CustomDrawing. Each progress change sets the drawing view's stroke width
 * to the progress value in dp, and scales a preview image by progress/50, so at 50 the preview is
 * at natural size. Start and stop of touch tracking are ignored.
 */
package dordavo.borderlight.livewallpaper;

import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.SeekBar;

public final class StrokeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CustomDrawing drawing;
    public final ImageView view;

    public StrokeSeekListener(CustomDrawing customDrawing, ImageView imageView) {
        this.drawing = customDrawing;
        this.view = imageView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float progressValue = (float) progress;
        // For example, progress 30 at density 2.0 gives a 60 px stroke and a preview scale of 0.6.
        int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, progressValue, this.drawing.getResources().getDisplayMetrics());
        this.drawing.drawingView.setStrokeWidth(strokeWidth);
        float scale = progressValue / 50.0f;
        this.view.setScaleX(scale);
        this.view.setScaleY(scale);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
