package app.wallpaper.ui;

import java.io.File;
import java.io.FilenameFilter;

public final class FontFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File file, String s) {
        // Case-sensitive suffix match, so "font.TTF" and ".otf" files are rejected.
        return s.endsWith(".ttf");
    }
}
