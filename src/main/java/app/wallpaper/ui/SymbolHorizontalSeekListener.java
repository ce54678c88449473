package app.wallpaper.ui;

/** Background bar reported under key 18 (see BackgroundSeekListener). */
public final class SymbolHorizontalSeekListener extends BackgroundSeekListener {
    public SymbolHorizontalSeekListener(EditItemAdapter.BackgroundViewHolder owner) {
        super(owner, 18);
    }
}
