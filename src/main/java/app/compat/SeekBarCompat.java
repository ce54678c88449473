package app.compat;

import android.widget.SeekBar;

/** Size seek bars start at 1 so a size never reaches zero (API 26). */
public final class SeekBarCompat {
    private SeekBarCompat() {
    }

    public static void setMinimum(SeekBar seekBar) {
        seekBar.setMin(1);
    }
}
