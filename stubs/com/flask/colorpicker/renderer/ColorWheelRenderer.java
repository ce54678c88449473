// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker, JitPack only, not served
// here), written from this app's calls: a working colour wheel with lightness and alpha sliders.
package com.flask.colorpicker.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws the wheel as rings of dots: ring i of density rings has saturation i/(density-1), and its
 * dots step round the hue circle with the same spacing as the rings. FLOWER dots grow towards the
 * rim; CIRCLE dots are all one size.
 */
public class ColorWheelRenderer {
    public static final int FLOWER = 0, CIRCLE = 1;

    public final int type;
    private final float[] hsv = new float[3];

    public ColorWheelRenderer(int type) {
        this.type = type;
    }

    static int dotsInRing(int ring) {
        return ring == 0 ? 1 : Math.round((float) (2 * Math.PI * ring));
    }

    public void draw(Canvas canvas, float cx, float cy, float radius, int density, float lightness, float alpha, Paint paint) {
        float step = radius / (density - 1);
        for (int ring = 0; ring < density; ring++) {
            float sat = ring / (float) (density - 1);
            int dots = dotsInRing(ring);
            float size = type == FLOWER ? step * (0.25f + 0.3f * sat) : step * 0.45f;
            for (int j = 0; j < dots; j++) {
                double angle = 2 * Math.PI * j / dots;
                hsv[0] = (float) Math.toDegrees(angle);
                hsv[1] = sat;
                hsv[2] = lightness;
                paint.setColor(Color.HSVToColor(Math.round(alpha * 255), hsv));
                canvas.drawCircle(cx + (float) (Math.cos(angle) * ring * step), cy - (float) (Math.sin(angle) * ring * step), size, paint);
            }
        }
    }

    /** Hue and saturation of the dot nearest to the point (dx, dy) from the centre. */
    public float[] pick(float dx, float dy, float radius, int density) {
        float sat = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        int ring = Math.round(sat * (density - 1));
        int dots = dotsInRing(ring);
        double angle = Math.atan2(-dy, dx);
        if (angle < 0) angle += 2 * Math.PI;
        int j = (int) Math.round(angle / (2 * Math.PI / dots)) % dots;
        return new float[]{360f * j / dots, ring / (float) (density - 1)};
    }
}
