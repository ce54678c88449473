/*
 * Handles the notch on/off switch. It counts only user presses toward the interstitial ad, asks
 * the holder to update the given view's visibility, and sends key 6 with the holder's selected tab
 * when on, or -1 when off.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.CompoundButton;

import callbacks.EditCallback;
import app.ui.InterstitialAdManager;

public final class NotchSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final EditItemAdapter.NotchViewHolder host;

    public final View view;

    public final EditCallback callback;

    public NotchSwitchListener(View target, EditItemAdapter.NotchViewHolder panel, EditCallback editCallback) {
        this.host = panel;
        this.view = target;
        this.callback = editCallback;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // isPressed filters out setChecked calls made in code, so only finger taps are counted.
        if (button.isPressed())
            InterstitialAdManager.getInstance().incrementCount();
        this.host.updateVisibility(this.view);
        // selectedTab is read when the switch is toggled, so turning it on sends whichever tab is
        // selected at that moment.
        this.callback.applyValue(6, isChecked ? this.host.selectedTab : -1);
    }


}
