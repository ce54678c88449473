/*
 * Handles the animation row's on/off switch. The checked state goes to the holder's callback
 * first, and then the title background and three views are restyled from that same flag. itemView
 * must be the row containing the holder's views, because the slider title is looked up from it on
 * every change.
 */
package app.wallpaper.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.res.ResourcesCompat;

import app.ui.InterstitialAdManager;
import dordavo.borderlight.livewallpaper.R;

/**
 * Animation on/off switch: reports the state under key 26 and shows the direction list and the
 * speed slider only while the animation is on.
 */
public final class AnimationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final EditItemAdapter.AnimationViewHolder holder;
    public final View itemView;

    public AnimationSwitchListener(EditItemAdapter.AnimationViewHolder holder, View itemView) {
        this.holder = holder;
        this.itemView = itemView;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only real taps add to the ad count. Programmatic setChecked calls, where the button is
        // not pressed, still report and restyle.
        if (button.isPressed())
            InterstitialAdManager.getInstance().incrementCount();
        holder.callback.applyValue(26, isChecked);
        // Switching off installs a transparent drawable, so the title_switch_bg highlight is
        // replaced.
        holder.titleLayout.setBackground(isChecked ? ResourcesCompat.getDrawable(itemView.getContext().getResources(), R.drawable.title_switch_bg, null) : new ColorDrawable(Color.TRANSPARENT));
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        holder.list.setVisibility(visibility);
        holder.speedSlider.setVisibility(visibility);
        // If itemView lacks R.id.sliderTitle, findViewById returns null and this call throws.
        itemView.findViewById(R.id.sliderTitle).setVisibility(visibility);
    }
}
