// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker, JitPack only, not served
// here), written from this app's calls: a working colour wheel with lightness and alpha sliders.
// (Its OK-button listener, under the name this app's code imports; r3.b_2 is the same listener.)
package app.colorpicker;

import android.content.DialogInterface;

/** Hands the colour chosen in the builder's wheel to the app's listener. */
public class ColorPickerClickListener implements DialogInterface.OnClickListener {
    private final ColorPickerBuilder picker;
    private final com.flask.colorpicker.builder.ColorPickerClickListener listener;

    public ColorPickerClickListener(ColorPickerBuilder picker, com.flask.colorpicker.builder.ColorPickerClickListener listener) {
        this.picker = picker;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = picker.picker.getSelectedColor();
        listener.onClick(dialog, color, new Integer[]{color});
    }
}
