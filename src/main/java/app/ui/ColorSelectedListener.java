package app.ui;

import android.util.Log;

import com.flask.colorpicker.OnColorSelectedListener;

/** Told each colour picked on the wheel; the colour itself is applied by the dialog's ok button. */
public final class ColorSelectedListener implements OnColorSelectedListener {
    @Override
    public final void onColorSelected(int selectedColor) {
        Log.d("colorpicker", "selected: " + Integer.toHexString(selectedColor));
    }
}
