package com.bumptech.glide.manager;

/** CAM16 colour-appearance constants (the same as androidx.core's package-private CamUtils). */
public final class b_2 {
    /** XYZ to CAM16 cone responses. */
    public static final float[][] d = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};
    /** D65 white point in XYZ. */
    public static final float[] f = {95.047f, 100.0f, 108.883f};

    /** Relative luminance Y of L* = 50. */
    public static float g() {
        return (float) Math.pow((50.0 + 16.0) / 116.0, 3.0) * 100.0f;
    }
}
