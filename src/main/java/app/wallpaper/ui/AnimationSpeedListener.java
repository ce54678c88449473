package app.wallpaper.ui;

import com.google.android.material.slider.Slider;

/**
 * Speed slider of the animation row: step n (1 to 9) is reported under key 27 as the duration
 * animationDurations[n - 1] in ms.
 */
public final class AnimationSpeedListener implements Slider.OnChangeListener {
    public final EditItemAdapter.AnimationViewHolder holder;

    public AnimationSpeedListener(EditItemAdapter.AnimationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        holder.callback.applyValue(27, EditItemAdapter.AnimationViewHolder.animationDurations[(int) value - 1]);
    }
}
