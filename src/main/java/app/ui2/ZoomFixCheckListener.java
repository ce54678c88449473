/*
 * Saves the checkbox state as the app-wide always-apply zoom-fix setting, which the three
 * wallpaper-mode listeners read. It only saves when the change comes from a press, so calls to
 * setChecked from code never write the setting.
 */
package app.ui2;

import android.widget.CompoundButton;

import dordavo.borderlight.livewallpaper.Util.MainSetting;

public final class ZoomFixCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final CreationFragment fragment;

    public ZoomFixCheckListener(final CreationFragment fragment) {
        this.fragment = fragment;
    }

    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean alwaysApplyZoomFix) {
        if (compoundButton.isPressed()) {
            MainSetting.setAlwaysApplyZoomFix(alwaysApplyZoomFix, fragment.getActivity());
        }
    }
}
