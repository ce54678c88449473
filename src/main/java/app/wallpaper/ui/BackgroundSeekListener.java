package app.wallpaper.ui;

import android.widget.SeekBar;

/**
 * Size and position bars of the background's drawing, symbol and text tabs: size goes under key
 * 30, vertical under 17, horizontal under 18, and the holder keeps the value for its next tab.
 */
public class BackgroundSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditItemAdapter.BackgroundViewHolder owner;
    public final int key;

    public BackgroundSeekListener(EditItemAdapter.BackgroundViewHolder owner, int key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (key == 30) owner.drawingSize = progress;
        else if (key == 17) owner.upDownOffset = progress;
        else owner.leftRightOffset = progress;
        owner.callback.onValueChanged(key, Integer.valueOf(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
