// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker, JitPack only, not served
// here), written from this app's calls: a working colour wheel with lightness and alpha sliders.
// (Its wheel-renderer factory, under the shrunk name this app's code imports: g(type) gives the
// renderer for ColorWheelRenderer.FLOWER (0) or CIRCLE (1).)
package com.google.android.gms.internal.measurement;

import com.flask.colorpicker.ColorWheelRenderer;

public class z2_2 {
    public static ColorWheelRenderer g(int type) {
        return new ColorWheelRenderer(type);
    }
}
