/*
 * Copies each seek bar progress into a background view holder's drawingSize and reports it to the
 * holder's callback with code 30. Because fromUser is not checked, changes made from code are
 * reported as well as user drags.
 */
package app.wallpaper.ui;

import android.widget.SeekBar;

public final class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final EditItemAdapter.BackgroundViewHolder settings;

    public SizeSeekBarListener(EditItemAdapter.BackgroundViewHolder settings) {
        this.settings = settings;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        settings.drawingSize = progress;
        settings.callback.onValueChanged(30, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
