package app.ui;

import android.graphics.Path;

/**
 * Pairs a Path with integer x and y offsets; the fields are never reassigned.
 */
public final class PathOffset {
    public final int xOffset;
    public final int yOffset;
    public final Path path;

    public PathOffset(final int xOffset, final int yOffset, final Path path) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.path = path;
    }
}
