// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker, JitPack only, not served
// here), written from this app's calls: a working colour wheel with lightness and alpha sliders.
// (Its dialog builder under the shrunk name r3.c_2: a = the alert builder, c = the wheel, f = the
// initial colours, a() = build(). Same builder as app.colorpicker.ColorPickerBuilder.)
package r3;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.colorpicker.ColorPickerBuilder;

import com.flask.colorpicker.ColorPickerView;

public class c_2 extends ColorPickerBuilder {
    public final AlertDialog.Builder a;
    public final ColorPickerView c;
    public final Integer[] f;

    public c_2(Context context) {
        super(context);
        a = builder;
        c = picker;
        f = initialColors;
    }

    public AlertDialog a() {
        return build();
    }
}
