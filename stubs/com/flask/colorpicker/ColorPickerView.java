// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker, JitPack only, not served
// here), written from this app's calls: a working colour wheel with lightness and alpha sliders.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import java.util.ArrayList;

/**
 * A colour wheel: a touch picks the colour of the dot under it, and its lightness and alpha come
 * from the attached sliders. getSelectedColor() gives the colour now chosen.
 */
public class ColorPickerView extends View {
    /** Told the colour when a touch on the wheel ends. */
    private final ArrayList<OnColorSelectedListener> listeners = new ArrayList<>();

    private ColorWheelRenderer renderer = new ColorWheelRenderer(ColorWheelRenderer.FLOWER);
    private int density = 10;
    private int color = Color.WHITE;
    private float hue, saturation, lightness = 1f, alpha = 1f;
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        if (slider != null) slider.setColorPicker(this);
        setColorToSliders();
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        if (slider != null) slider.setColorPicker(this);
        setColorToSliders();
    }

    public int getSelectedColor() {
        return color;
    }

    /** Sets the chosen colour and brings the attached sliders to it; the listeners are not told. */
    public void setColor(int color, boolean updateText) {
        // updateText is ignored in this stub, which has no colour text field. In the QuadFlask
        // library, the same flag decides whether the picker's colour edit text is rewritten to the
        // new colour.
        this.color = color;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        lightness = hsv[2];
        alpha = Color.alpha(color) / 255f;
        setColorToSliders();
        invalidate();
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    /** Brings the attached sliders to the chosen colour. */
    private void setColorToSliders() {
        if (lightnessSlider != null) lightnessSlider.update(color, lightness);
        if (alphaSlider != null) alphaSlider.update(color, alpha);
    }

    public void setLightness(float value) {
        lightness = value;
        compose();
    }

    public void setAlphaValue(float value) {
        alpha = value;
        compose();
    }

    private void compose() {
        color = Color.HSVToColor(Math.round(alpha * 255), new float[]{hue, saturation, lightness});
        setColorToSliders();
        invalidate();
    }

    private void notifyListeners() {
        for (OnColorSelectedListener listener : listeners) listener.onColorSelected(color);
    }

    private float radius() {
        float step = Math.min(getWidth(), getHeight()) / 2f / density;
        return Math.min(getWidth(), getHeight()) / 2f - step;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightSpec) : width;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = radius();
        if (radius <= 0) return;
        renderer.draw(canvas, cx, cy, radius, density, lightness, alpha, paint);
        double angle = Math.toRadians(hue);
        float x = cx + (float) (Math.cos(angle) * saturation * radius), y = cy - (float) (Math.sin(angle) * saturation * radius);
        paint.setColor(color);
        canvas.drawCircle(x, y, radius / density, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lightness > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(x, y, radius / density, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = radius();
        if (radius <= 0) return false;
        float[] pick = renderer.pick(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f, radius, density);
        hue = pick[0];
        saturation = pick[1];
        compose();
        if (event.getActionMasked() == MotionEvent.ACTION_UP) notifyListeners();
        return true;
    }

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
