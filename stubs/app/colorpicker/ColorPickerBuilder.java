// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker, JitPack only, not served
// here), written from this app's calls: a working colour wheel with lightness and alpha sliders.
// (Its dialog builder, under the name this app's code imports; r3.c_2 is the same builder.)
package app.colorpicker;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.LightnessSlider;

/**
 * Builds an alert dialog holding a colour wheel and a lightness slider. Title and buttons are set on
 * builder; initialColors[0], when set, is the colour the wheel opens on.
 */
public class ColorPickerBuilder {
    public final AlertDialog.Builder builder;
    public final ColorPickerView picker;
    public final Integer[] initialColors = new Integer[1];
    private final LinearLayout layout;

    public ColorPickerBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        picker = new ColorPickerView(context);
        LightnessSlider lightness = new LightnessSlider(context);
        layout.addView(picker);
        layout.addView(lightness);
        picker.setLightnessSlider(lightness);
    }

    public AlertDialog build() {
        if (initialColors[0] != null) {
            picker.d(initialColors[0], false);
            picker.e();
        }
        builder.setView(layout);
        return builder.create();
    }
}
