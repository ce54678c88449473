package com.bumptech.glide.manager;

/** CAM16 colour-appearance constants (the same as androidx.core's package-private CamUtils). */
public final class b_2 {
    /** XYZ to CAM16 cone responses. */
    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};
    /** D65 white point in XYZ. */
    public static final float[] WHITE_POINT_D65 = {95.047f, 100.0f, 108.883f};

    /** Relative luminance Y of L* = 50. */
    public static float midGrayLuminance() {
        return (float) Math.pow((50.0 + 16.0) / 116.0, 3.0) * 100.0f;
    }

    /** Brush symbols of the "Popular" tab; "●" and "━" are the plain dot and line brushes. */
    public static String[] popularSymbols() {
        return new String[]{"●", "━", "✿", "❤", "♥", "♡", "★", "☆",
                "❀", "❁", "✦", "✧", "✪", "✶", "✹", "❄", "❅",
                "❆", "☀", "☁", "☂", "☃", "☾", "☽", "☘", "☺",
                "☻", "☯", "☮", "♠", "♣", "♦", "♔", "♕", "♛",
                "♞", "♪", "♫", "♬", "✈", "✉", "✌", "✎", "✔",
                "✚", "✣", "❣", "❥", "❦", "❧", "➤", "⚡", "⚓",
                "⚜", "⚘", "▲", "▼", "◆", "■", "⬟", "⬢"};
    }

    /** Brush symbols of the "Alphabets" tab: A-Z, a-z and their circled forms. */
    public static String[] alphabetSymbols() {
        String[] letters = new String[104];
        for (int i = 0; i < 26; i++) {
            letters[i] = String.valueOf((char) ('A' + i));
            letters[26 + i] = String.valueOf((char) ('a' + i));
            letters[52 + i] = String.valueOf((char) ('\u24b6' + i));
            letters[78 + i] = String.valueOf((char) ('\u24d0' + i));
        }
        return letters;
    }
}
