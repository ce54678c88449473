package app.ui;

import android.widget.CompoundButton;

import dordavo.borderlight.livewallpaper.DrawingShapes;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

/**
 * Persists the DrawingShapes checkbox choice for always applying the zoom fix, using the
 * application context.
 */
public final class DrawingShapesZoomFixListener implements CompoundButton.OnCheckedChangeListener {

    public final DrawingShapes context;

    public DrawingShapesZoomFixListener(DrawingShapes drawingShapes) {
        this.context = drawingShapes;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Only react to user taps, not programmatic changes
        if (buttonView.isPressed()) {
            MainSetting.setAlwaysApplyZoomFix(isChecked, context.getApplicationContext());
        }
    }
}
