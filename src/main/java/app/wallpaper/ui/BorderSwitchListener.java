/*
 * Handles the border on/off switch. It sends the new state to the owning EditItemAdapter's
 * callback under key 14, then restyles the holder's title layout and shows or hides the holder's
 * seek controls to match. Only user presses add to the interstitial ad count.
 */
package app.wallpaper.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.res.ResourcesCompat;
import app.ui.InterstitialAdManager;

import dordavo.borderlight.livewallpaper.R;

public final class BorderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public BorderSwitchListener(EditItemAdapter panel, EditItemAdapter.BorderViewHolder viewHolder) {
        owner = panel;
        holder = viewHolder;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // isPressed separates a finger tap from a setChecked call made in code, so rebinding or
        // restoring the switch does not add to the ad count.
        if (button.isPressed())
            InterstitialAdManager.getInstance().incrementCount();
        owner.callback.applyValue(14, isChecked);
        View titleLayout = holder.titleLayout;
        // When the switch is off, a transparent ColorDrawable replaces the title_switch_bg
        // drawable, which clears the highlight.
        Drawable drawable = isChecked ? ResourcesCompat.getDrawable(holder.itemView.getContext().getResources(), R.drawable.title_switch_bg, null) : new ColorDrawable(Color.TRANSPARENT);
        titleLayout.setBackground(drawable);
        holder.setSeekVisibility(holder.itemView, isChecked);
    }

    public final EditItemAdapter owner;
    public final EditItemAdapter.BorderViewHolder holder;
}
