// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker, JitPack only, not served
// here), written from this app's calls: a working colour wheel with lightness and alpha sliders.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.flask.colorpicker.ColorPickerView;

/** Sets the lightness of the picker's colour: black on the left, full lightness on the right. */
public class LightnessSlider extends AbsCustomSlider {
    public LightnessSlider(Context context) {
        this(context, null);
    }

    public LightnessSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int[] ends(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = 1f;
        return new int[]{Color.BLACK, Color.HSVToColor(hsv)};
    }

    @Override
    protected void apply(ColorPickerView picker, float value) {
        picker.setLightness(value);
    }
}
