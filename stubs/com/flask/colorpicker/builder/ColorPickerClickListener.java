// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker, JitPack only, not served
// here), written from this app's calls: a working colour wheel with lightness and alpha sliders.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Told the chosen colour when the picker dialog's OK button is pressed. */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
