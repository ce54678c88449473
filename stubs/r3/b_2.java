// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker, JitPack only, not served
// here), written from this app's calls: a working colour wheel with lightness and alpha sliders.
// (Its OK-button listener under the shrunk name r3.b_2; same as app.colorpicker.ColorPickerClickListener.)
package r3;

import app.colorpicker.ColorPickerClickListener;

public class b_2 extends ColorPickerClickListener {
    public b_2(c_2 builder, com.flask.colorpicker.builder.ColorPickerClickListener listener) {
        super(builder, listener);
    }
}
