package app.wallpaper.ui;

import java.io.File;
import java.io.FilenameFilter;

public final class FontNameFilter implements FilenameFilter {
    @Override
    public boolean accept(File file, String name) {
        // Case-sensitive suffix match, so "font.TTF" and ".otf" files are rejected.
        return name.endsWith(".ttf");
    }
}
