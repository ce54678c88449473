package com.applovin.exoplayer2.h;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import dordavo.borderlight.livewallpaper.CustomDrawing;

/** Ok button of CustomDrawing's colour picker: the chosen colour becomes the line colour. */
public final class LineColorPickListener implements ColorPickerClickListener {
    public final CustomDrawing drawing;

    public LineColorPickListener(CustomDrawing drawing) {
        this.drawing = drawing;
    }

    @Override
    public final void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        drawing.drawingView.setColor(selectedColor);
    }
}
