package app.wallpaper.ui;

/** Background bar reported under key 18 (see BackgroundSeekListener). */
public final class TextHorizontalSeekListener extends BackgroundSeekListener {
    public TextHorizontalSeekListener(EditItemAdapter.BackgroundViewHolder owner) {
        super(owner, 18);
    }
}
