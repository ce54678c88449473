package com.google.gson.internal;

/**
 * App data under this package name: the glyphs of each border-style tab (R.array.border_style_tabs:
 * Line, Hearts, Stars, Shapes). "━" is the plain line, drawn as a stroke; the others are stamped.
 */
public final class BorderStyleGlyphs {
    public static final String[][] GROUPS = {
            {"━", "═", "┅", "┉", "〰", "•", "∙", "✕", "✚"},
            {"♥", "♡", "❤", "❥", "❣", "ღ"},
            {"★", "☆", "✦", "✧", "✩", "✪", "✫", "✬", "✭", "✮", "✯", "✰"},
            {"●", "○", "■", "□", "▲", "△", "◆", "◇", "♦", "✿", "❀", "☀"}};

    /** The glyphs of tab {@code group} (0 to 3). */
    public static String[] glyphs(int group) {
        return GROUPS[group];
    }
}
