/*
 * Computes and holds the CAM16 viewing-condition constants used to map colors into that appearance
 * model. The static DEFAULT is built once by make from a white point and an adapting luminance.
 * make turns the white point into cone responses, then derives from it the degree of adaptation,
 * the luminance factor, the background terms and the achromatic response of white, and stores them
 * in final fields.
 */
package app.support;

public final class ViewingConditions {
    /**
     * Built during class initialization, so the b_2 white point and mid-gray luminance must be
     * usable at that time.
     */
    public static final ViewingConditions DEFAULT =
            ViewingConditions.make(com.bumptech.glide.manager.b_2.WHITE_POINT_D65,
                    (float) (com.bumptech.glide.manager.b_2.midGrayLuminance() * 63.66197723675813 / 100.0));

    public final float n, aw, nbb, ncb, c, nc;
    public final float[] rgbD;
    public final float fl, flRoot, z;

    /**
     * rgbD is stored by reference, not copied.
     */
    public ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    /**
     * Create ViewingConditions from a white point and an adapting luminance.
     *
     * @param whitePoint white point
     * @param adaptingLuminance adapting luminance in $cd/m^2$
     * @return ViewingConditions object with specified parameters
     */
    private static ViewingConditions make(float[] whitePoint, float adaptingLuminance) {
        // Transform white point XYZ to 'cone'/'rgb' responses
        float[][] matrix = com.bumptech.glide.manager.b_2.XYZ_TO_CAM16RGB;
        float rW = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2];
        float gW = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2];
        float bW = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2];

        // Surround factor
        float f = 1.0f;
        // Because f is fixed at 1.0, the first branch is always taken and c is about 0.69.
        float c = f >= 0.9 ? 0.100000046f + 0.59f : 0.12999998f + 0.525f;

        // With adaptingLuminance 50, the exponential term is exp(-1) × 0.2778 ≈ 0.102, so d ≈
        // 0.898; the clamp keeps d within 0 to 1.
        float d = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * f;
        d = d > 1.0 ? 1.0f : (d < 0.0 ? 0.0f : d);
        // Cam16 chromatic adaptation
        float[] rgbD = new float[]{d * (100.0f / rW) + 1.0f - d, d * (100.0f / gW) + 1.0f - d, d * (100.0f / bW) + 1.0f - d};
        // Cam16 Luminance level adaptation factor
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        // With adaptingLuminance 0, k and k4 are 1 and fl is 0, so flRoot is 0 too.
        float fl = k4 * adaptingLuminance + 0.1f * (1.0f - k4) * (1.0f - k4) * (float) Math.cbrt(5.0 * adaptingLuminance);
        float flRoot = (float) Math.pow(fl, 0.25);
        // Cam16 Background factor
        float n = com.bumptech.glide.manager.b_2.midGrayLuminance() / whitePoint[1];
        // For n = 0.2, z ≈ 1.48 + 0.447 = 1.927 and nbb ≈ 0.725 / 0.725 ≈ 1.0.
        float z = 1.48f + (float) Math.sqrt(n);
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        float ncb = nbb;

        float[] rgbAFactors =
                new float[]{
                        (float) Math.pow((fl * rgbD[0] * rW) / 100.0, 0.42),
                        (float) Math.pow((fl * rgbD[1] * gW) / 100.0, 0.42),
                        (float) Math.pow((fl * rgbD[2] * bW) / 100.0, 0.42)
                };
        float[] rgbA =
                new float[]{
                        (400.0f * rgbAFactors[0]) / (rgbAFactors[0] + 27.13f),
                        (400.0f * rgbAFactors[1]) / (rgbAFactors[1] + 27.13f),
                        (400.0f * rgbAFactors[2]) / (rgbAFactors[2] + 27.13f)
                };
        // The white's adapted responses are weighted 2, 1 and 0.05 and scaled by nbb.
        float aw = (2.0f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]) * nbb;

        // f is passed as the nc argument, so nc is 1.0.
        return new ViewingConditions(n, aw, nbb, ncb, c, f, rgbD, fl, flRoot, z);
    }
}
