/*
 * Saves the editor's zoom-fix checkbox through MainSetting.setAlwaysApplyZoomFix with the
 * application context. Changes made from code, where the button is not pressed, are skipped, so
 * setting the box's state during screen setup writes nothing back.
 */
package app.ui;

import android.widget.CompoundButton;

import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

public final class ZoomFixCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final EditActivity activity;

    public ZoomFixCheckedChangeListener(final EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Only react to user taps, not programmatic changes
        if (buttonView.isPressed()) {
            MainSetting.setAlwaysApplyZoomFix(isChecked, activity.getApplicationContext());
        }
    }
}
