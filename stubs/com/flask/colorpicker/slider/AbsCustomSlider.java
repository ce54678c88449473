// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker, JitPack only, not served
// here), written from this app's calls: a working colour wheel with lightness and alpha sliders.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

/** A horizontal bar from value 0 (left) to 1 (right); moving its handle sets the picker's value. */
public abstract class AbsCustomSlider extends View {
    protected ColorPickerView picker;
    protected int color = Color.WHITE;
    protected float value = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AbsCustomSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorPicker(ColorPickerView picker) {
        this.picker = picker;
    }

    public void update(int color, float value) {
        this.color = color;
        this.value = value;
        invalidate();
    }

    /** Colours at the two ends of the bar for the picker's colour. */
    protected abstract int[] ends(int color);

    protected abstract void apply(ColorPickerView picker, float value);

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightSpec)
                : Math.round(36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getHeight() / 2f, left = half, right = getWidth() - half;
        if (right <= left) return;
        int[] ends = ends(color);
        paint.setShader(new LinearGradient(left, 0, right, 0, ends[0], ends[1], Shader.TileMode.CLAMP));
        canvas.drawRect(left, half * 0.7f, right, half * 1.3f, paint);
        paint.setShader(null);
        float x = left + value * (right - left);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, half, half * 0.8f, paint);
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, half, half * 0.8f, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float half = getHeight() / 2f, span = getWidth() - 2 * half;
        if (span <= 0) return false;
        value = Math.max(0f, Math.min(1f, (event.getX() - half) / span));
        if (picker != null) apply(picker, value);
        invalidate();
        return true;
    }
}
