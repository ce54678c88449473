package app.ui2;

import android.widget.CompoundButton;

import dordavo.borderlight.livewallpaper.Util.MainSetting;

public final class ZoomFixCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    public final BrushPanelFragment owner;

    public ZoomFixCheckListener2(BrushPanelFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BrushPanelFragment owner = this.owner;

        // only react to changes made by the user
        if (compoundButton.isPressed()) {
            MainSetting.setAlwaysApplyZoomFix(isChecked, owner.getActivity());
        }
    }
}
