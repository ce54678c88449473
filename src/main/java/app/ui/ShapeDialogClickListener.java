/*
 * Runs one of three click actions picked by mode, and each mode calls
 * InterstitialAdManager.registerClick(). Mode 0 opens the symbol picker on DrawingShapes; it is
 * built once with category tabs, a symbol grid and a size seek bar, and its preview is refreshed
 * on every open. Mode 1 swaps the wallpaper dialog for an alert that offers another way to set the
 * wallpaper. Any other mode toggles a BorderStyleViewHolder row.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import app.wallpaper.ui.EditItemAdapter;
import dordavo.borderlight.livewallpaper.DrawingShapes;
import dordavo.borderlight.livewallpaper.R;

public final class ShapeDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ShapeDialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    DrawingShapes shapes = (DrawingShapes) target;
                    InterstitialAdManager.getInstance().registerClick();
                    if (shapes.typeDialog == null) {
                        (shapes.typeDialog = new Dialog(shapes)).setContentView(R.layout.type_grid_dialog);
                        shapes.typeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        shapes.typeDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                        GridView gridView = shapes.typeDialog.findViewById(R.id.gridView);
                        TabLayout tabLayout = shapes.typeDialog.findViewById(R.id.tabLayout);
                        // Tabs follow this array's order, so "Popular" is the first tab, matching
                        // the popular symbol list the grid is first filled with below.
                        String[] categories = {"Popular", "Flowers", "Alphabets", "Numbers", "Music", "Circle"};
                        for (int i = 0; i < categories.length; i++) {
                            TabLayout.Tab tab = tabLayout.newTab();
                            tab.setText(categories[i]);
                            tabLayout.addTab(tab);
                        }
                        tabLayout.addOnTabSelectedListener(new TabSelectListener(shapes, gridView));
                        String[] symbols = com.bumptech.glide.manager.b_2.popularSymbols();
                        gridView.setAdapter(new ArrayAdapter<>(shapes, R.layout.grid_layout_symbol, symbols));
                        // A tap on a cell goes to BrushStyleItemClickListener, which applies the
                        // symbol, saves it as "brush_style" and cancels this dialog.
                        gridView.setOnItemClickListener(new BrushStyleItemClickListener(shapes));
                        shapes.typeDialog.findViewById(R.id.close).setOnClickListener(new CloseClickListener(shapes, 1));
                        SeekBar seekBar = shapes.typeDialog.findViewById(R.id.seekBar);
                        TextView iconText = shapes.typeDialog.findViewById(R.id.textIcon);
                        iconText.setText(shapes.drawingView.getType());
                        seekBar.setMax(50);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // setMin is only available from API 26; on older devices the bar's
                            // lower bound stays 0.
                            seekBar.setMin(10);
                        }
                        seekBar.setProgress(shapes.drawingView.getStrokeWidth());
                        // The preview scale is stroke width over 25: a width of 25 shows at 1.0,
                        // the maximum 50 at 2.0, and the API 26 minimum 10 at 0.4.
                        iconText.setScaleX(seekBar.getProgress() / 25.0F);
                        iconText.setScaleY(seekBar.getProgress() / 25.0F);
                        seekBar.setOnSeekBarChangeListener(new ShapeSeekListener(shapes, iconText));
                    }
                    ((TextView) shapes.typeDialog.findViewById(R.id.textIcon)).setText(shapes.drawingView.getType());
                    shapes.typeDialog.show();
                    // Set again on each open; Dialog.cancel() triggers it, including the cancel in
                    // BrushStyleItemClickListener, and it sets the label size to baseSize / 2.
                    shapes.typeDialog.setOnCancelListener(new ShapeDialogCancelListener(shapes));
                    return;
                }
            case 1:
                {
                    DrawingShapes shapes = (DrawingShapes) target;
                    // The wallpaper dialog is cancelled before the alert is built, so only the
                    // alert is left on screen.
                    shapes.wallpaperDialog.cancel();
                    InterstitialAdManager.getInstance().registerClick();
                    AlertDialog.Builder builder = new AlertDialog.Builder(shapes);
                    builder.setTitle("Having issue?");
                    builder.setMessage("While setting image wallpaper, if the border is not showing or wallpaper is zoomed. You can try a new wallpaper setting method to fix the issue.");
                    // The positive button runs DrawingIssueDialogRetryListener, and the negative
                    // button gets its own cancel listener.
                    builder.setPositiveButton("Try setting with new method", new DrawingIssueDialogRetryListener(shapes));
                    builder.setNegativeButton("Cancel", new DrawingIssueDialogCancelListener());
                    builder.create().show();
                    return;
                }
            default:
                {
                    EditItemAdapter.BorderStyleViewHolder holder = (EditItemAdapter.BorderStyleViewHolder) target;
                    // Flips expanded; updateExpandState() must follow so the row redraws in its new
                    // state.
                    holder.expanded ^= true;
                    holder.updateExpandState();
                    InterstitialAdManager.getInstance().registerClick();
                    return;
                }
        }
    }
}
