package app.fonts;

/** A font file offered in the text style list: type 1 bundled font, 2 the user's own. */
public final class FontEntry {
    public final String fileName;
    public final int type;

    public FontEntry(String fileName, int type) {
        this.fileName = fileName;
        this.type = type;
    }
}
