package app.wallpaper.ui;

/** Background bar reported under key 18 (see BackgroundSeekListener). */
public final class DrawingHorizontalSeekListener extends BackgroundSeekListener {
    public DrawingHorizontalSeekListener(EditItemAdapter.BackgroundViewHolder owner) {
        super(owner, 18);
    }
}
