package app.ui;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.gms.internal.measurement.z2_2;

import dordavo.borderlight.livewallpaper.CustomDrawing;
import dordavo.borderlight.livewallpaper.DrawingShapes;

/**
 * action 0 expects a CustomDrawing, 1 a DrawingShapes, and any other value a SwitchCompat.
 */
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
                r3.c_2 builder = new r3.c_2(drawing);
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = builder.a;
                dialogBuilder.setTitle("Choose color");
                builder.f[0] = Color.RED;
                ColorPickerView pickerView = builder.c;
                pickerView.setRenderer(z2_2.g(1));
                pickerView.setDensity(12);
                pickerView.t.add(new ColorSelectedListener());
                // The ok button gets a listener built around the CustomDrawing. Cancel uses
                // DialogDismissListener.
                dialogBuilder.setPositiveButton("ok", new r3.b_2(builder, new com.applovin.exoplayer2.h.n0_2(drawing)));
                dialogBuilder.setNegativeButton("cancel", new DialogDismissListener());
                builder.a().show();
                break;

            case 1:
                DrawingShapes shapes = (DrawingShapes) target;
                // Closing the info dialog also counts toward ad pacing.
                shapes.infoDialog.cancel();

                InterstitialAdManager.getInstance().incrementCount();

                break;

            default:
                SwitchCompat toggle = (SwitchCompat) target;
                // Flips the switch state. Any checked-change listener on it fires just as for a
                // user toggle.
                toggle.setChecked(!toggle.isChecked());

                InterstitialAdManager.getInstance().incrementCount();

                break;
        }
    }
}
