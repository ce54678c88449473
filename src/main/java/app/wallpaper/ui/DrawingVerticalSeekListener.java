package app.wallpaper.ui;

/** Background bar reported under key 17 (see BackgroundSeekListener). */
public final class DrawingVerticalSeekListener extends BackgroundSeekListener {
    public DrawingVerticalSeekListener(EditItemAdapter.BackgroundViewHolder owner) {
        super(owner, 17);
    }
}
