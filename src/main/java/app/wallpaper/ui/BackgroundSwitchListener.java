package app.wallpaper.ui;

import android.widget.CompoundButton;

import app.ui.InterstitialAdManager;
import callbacks.EditCallback;

/**
 * Background on/off switch: reports the selected tab as the background id under key 29, or -1
 * when switched off, and shows or hides the tabs.
 */
public final class BackgroundSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final EditItemAdapter.BackgroundViewHolder holder;
    public final EditCallback callback;

    public BackgroundSwitchListener(EditItemAdapter.BackgroundViewHolder holder, EditCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (button.isPressed())
            InterstitialAdManager.getInstance().incrementCount();
        callback.applyValue(29, isChecked ? holder.tabLayout.getSelectedTabPosition() : -1);
        holder.updateToggle();
    }
}
