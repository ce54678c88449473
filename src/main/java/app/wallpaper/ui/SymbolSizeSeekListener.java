package app.wallpaper.ui;

/** Background bar reported under key 30 (see BackgroundSeekListener). */
public final class SymbolSizeSeekListener extends BackgroundSeekListener {
    public SymbolSizeSeekListener(EditItemAdapter.BackgroundViewHolder owner) {
        super(owner, 30);
    }
}
