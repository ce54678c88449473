/*
 * Saves the image dialog's zoom-fix checkbox as the global always-apply setting, which
 * showWallpaperOptions and the screen click listeners read.
 */
package app.ui2;

import android.widget.CompoundButton;

import dordavo.borderlight.livewallpaper.Util.MainSetting;

public final class TemplateZoomFixCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TemplateListFragment owner;

    public TemplateZoomFixCheckListener(TemplateListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // only react to changes made by the user
        if (compoundButton.isPressed()) {
            // On a reused dialog, setChecked in showWallpaperOptions runs while the previous
            // call's listener is still bound, so the press check keeps that programmatic change
            // from being saved.
            MainSetting.setAlwaysApplyZoomFix(isChecked, owner.getActivity());
        }
    }
}
