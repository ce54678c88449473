package backgrounds;

/** A drawing file offered as background: type 1 the user's own, 2 bundled; path of the file. */
public final class BackgroundItem {
    public final int type;
    public final String path;

    public BackgroundItem(int type, String path) {
        this.type = type;
        this.path = path;
    }
}
