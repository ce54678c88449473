/*
 * Accepts names ending in .ttf, case-sensitively; the directory is ignored.
 */
package app.wallpaper.ui;

import java.io.File;
import java.io.FilenameFilter;

public final class TtfFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.endsWith(".ttf");
    }
}
