package app.wallpaper.ui;

import android.view.View;
import android.widget.CompoundButton;

import app.callback.EditCallback;
import app.ui.InterstitialAdManager;

public final class CheckedColorListener implements CompoundButton.OnCheckedChangeListener {
    public final BrushPanelFragment.ProgressPanel host;

    public final View view;

    public final EditCallback callback;

    public CheckedColorListener(View target, BrushPanelFragment.ProgressPanel panel, EditCallback editCallback) {
        this.host = panel;
        this.view = target;
        this.callback = editCallback;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        BrushPanelFragment.ProgressPanel host = this.host;
        // isPressed separates user taps from setChecked calls in code. Only taps are counted.
        if (button.isPressed())
            InterstitialAdManager.getInstance().incrementCount();
        host.updateVisibility(this.view);
        // Checked sends the panel's selectedTab under key 6. Unchecked sends -1.
        Integer integer = isChecked ? host.selectedTab : -1;
        this.callback.applyValue(6, integer);
    }


}
