/*
 * Click handler whose action selects among three targets, all passed as KeyEvent.Callback. Action
 * 0 opens a circular color-wheel dialog for a CustomDrawing, and action 1 cancels the info dialog
 * of a DrawingShapes. Any other value flips a SwitchCompat. The last two also count toward the
 * interstitial threshold, and a mismatched target throws ClassCastException.
 */
package app.ui;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import dordavo.borderlight.livewallpaper.CustomDrawing;
import dordavo.borderlight.livewallpaper.DrawingShapes;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public ColorPickerClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0:
                CustomDrawing drawing = (CustomDrawing) target;
                ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(drawing);
                builder.setTitle("Choose color");
                builder.initialColor(Color.RED);
                builder.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
                // The dialog starts on red with density 12. The positive button hands the drawing
                // to LineColorPickListener, and the negative one goes to DialogDismissListener.
                builder.density(12);
                builder.setOnColorSelectedListener(new ColorSelectedListener());
                builder.setPositiveButton("ok", new com.applovin.exoplayer2.h.LineColorPickListener(drawing));
                builder.setNegativeButton("cancel", new DialogDismissListener());
                builder.build().show();
                break;

            case 1:
                DrawingShapes shapes = (DrawingShapes) target;
                shapes.infoDialog.cancel();

                InterstitialAdManager.getInstance().incrementCount();

                break;

            default:
                SwitchCompat toggle = (SwitchCompat) target;
                // Flipping the state through setChecked notifies any checked-change listener on
                // the switch, just as a direct tap would.
                toggle.setChecked(!toggle.isChecked());

                InterstitialAdManager.getInstance().incrementCount();

                break;
        }
    }
}
