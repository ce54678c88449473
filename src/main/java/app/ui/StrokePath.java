package app.ui;

import android.graphics.Path;

/**
 * Pairs a Path with the integer colour and stroke width it is drawn with; the fields are never
 * reassigned.
 */
public final class StrokePath {
    public final int color;
    public final int strokeWidth;
    public final Path path;

    public StrokePath(final int color, final int strokeWidth, final Path path) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.path = path;
    }
}
