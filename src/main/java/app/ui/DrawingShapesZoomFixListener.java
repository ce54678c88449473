/*
 * Saves the drawing screen's zoom-fix checkbox through MainSetting.setAlwaysApplyZoomFix with the
 * application context. Changes made from code, where the button is not pressed, are skipped, so
 * setting the box's state during screen setup writes nothing back.
 */
package app.ui;

import android.widget.CompoundButton;

import dordavo.borderlight.livewallpaper.DrawingShapes;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

public final class DrawingShapesZoomFixListener implements CompoundButton.OnCheckedChangeListener {

    public final DrawingShapes shapes;

    public DrawingShapesZoomFixListener(DrawingShapes drawingShapes) {
        this.shapes = drawingShapes;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Only react to user taps, not programmatic changes
        if (buttonView.isPressed()) {
            MainSetting.setAlwaysApplyZoomFix(isChecked, shapes.getApplicationContext());
        }
    }
}
