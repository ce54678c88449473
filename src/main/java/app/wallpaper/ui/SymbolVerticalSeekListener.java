package app.wallpaper.ui;

/** Background bar reported under key 17 (see BackgroundSeekListener). */
public final class SymbolVerticalSeekListener extends BackgroundSeekListener {
    public SymbolVerticalSeekListener(EditItemAdapter.BackgroundViewHolder owner) {
        super(owner, 17);
    }
}
