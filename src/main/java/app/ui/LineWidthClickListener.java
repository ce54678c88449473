/*
 * One click listener class serves two screens, and mode picks which. Mode 0 opens CustomDrawing's
 * line width dialog, which is built once and reused. Any other mode cancels DrawingShapes' color
 * picker dialog. The activity is cast to the screen that mode expects, so a mismatched pair throws
 * ClassCastException.
 */
package app.ui;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;

import dordavo.borderlight.livewallpaper.CustomDrawing;
import dordavo.borderlight.livewallpaper.DrawingShapes;
import dordavo.borderlight.livewallpaper.R;

public final class LineWidthClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;

    public LineWidthClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    CustomDrawing drawing = (CustomDrawing) activity;
                    // The dialog is built only on the first click; later clicks reuse it, so the
                    // seek bar keeps the last chosen width instead of going back to 25.
                    if (drawing.lineWidthDialog == null) {
                        (drawing.lineWidthDialog = new Dialog(drawing)).setContentView(R.layout.line_width_dialog);
                        drawing.lineWidthDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                        drawing.lineWidthDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        AppCompatSeekBar seekBar = drawing.lineWidthDialog.findViewById(R.id.seekBar);
                        seekBar.setMax(50);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // setMin exists only from API 26; on older devices the lower bound
                            // stays 0.
                            seekBar.setMin(5);
                        }
                        seekBar.setProgress(25);
                        ImageView preview = drawing.lineWidthDialog.findViewById(com.applovin.sdk.R.id.image);
                        // The preview is scaled by progress over max: the starting 25 gives 25 /
                        // 50 = 0.5.
                        preview.setScaleX(seekBar.getProgress() / 50.0F);
                        preview.setScaleY(seekBar.getProgress() / 50.0F);
                    }
                    SeekBar seekBar = drawing.lineWidthDialog.findViewById(R.id.seekBar);
                    ImageView preview = drawing.lineWidthDialog.findViewById(com.applovin.sdk.R.id.image);
                    // Listeners are attached again on every click: a new StrokeSeekListener, and a
                    // close handler (MultiActionClickListener mode 0, which cancels this dialog).
                    seekBar.setOnSeekBarChangeListener(new dordavo.borderlight.livewallpaper.StrokeSeekListener(drawing, preview));
                    drawing.lineWidthDialog.findViewById(R.id.close).setOnClickListener(new MultiActionClickListener(drawing, 0));
                    drawing.lineWidthDialog.show();
                    return;
                }
            default:
                ((DrawingShapes) activity).colorPickerDialog.cancel();
                return;
        }
    }
}
