// Stand-in for the Unsplash photo picker's AspectRatioImageView (JitPack only, not served here): an
// ImageView whose height follows its width by the ratio it is given.
package com.unsplash.pickerandroid.photopicker.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView {
    private float ratio;

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Height divided by width; 0 or less measures as a plain ImageView. */
    public void setAspectRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (ratio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, Math.round(width * ratio));
        }
    }
}
