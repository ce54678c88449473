package app.wallpaper.ui;

/** Background bar reported under key 30 (see BackgroundSeekListener). */
public final class DrawingSizeSeekListener extends BackgroundSeekListener {
    public DrawingSizeSeekListener(EditItemAdapter.BackgroundViewHolder owner) {
        super(owner, 30);
    }
}
