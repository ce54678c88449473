/*
 * Handles a tap on a symbol in the brush style grid. The tapped cell's text becomes the drawing
 * view's symbol and the shown label, the dialog closes, and the choice is saved under
 * "brush_style".
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.wallpaper.WallpaperHelper;
import dordavo.borderlight.livewallpaper.DrawingShapes;

public final class BrushStyleItemClickListener implements AdapterView.OnItemClickListener {
    public final DrawingShapes shapes;

    public BrushStyleItemClickListener(DrawingShapes shapes) {
        this.shapes = shapes;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        InterstitialAdManager.getInstance().registerClick();
        // The grid cells are TextViews, so the visible text itself is the symbol value passed on.
        String type = ((TextView) view).getText().toString();
        shapes.drawingView.setSymbol(type);
        shapes.typeLabel.setText(type);
        shapes.typeDialog.cancel();
        WallpaperHelper.getAppPreferences(shapes.getApplicationContext()).edit().putString("brush_style", type).apply();
    }
}
