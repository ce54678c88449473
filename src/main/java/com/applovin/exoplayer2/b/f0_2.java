/*
 * Does UI-thread work picked by kind. target and arg are untyped and cast per kind, so a
 * mismatched pair throws ClassCastException. TemplateFileReadTask posts kind 3 through
 * runOnUiThread to report an unreadable template.
 */
package com.applovin.exoplayer2.b;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.widget.ImageView;
import android.widget.Toast;

import app.wallpaper.WallpaperHelper;

import app.wallpaper.ui.EditItemAdapter;

/**
 * kind 3 expects an Activity and a String, shown as a short toast. kind 4 expects a
 * ColorsViewHolder and the int[] colours: each colour-type icon shows them as a round sample of
 * its type (0 smooth linear, 1 banded linear, 2 sweep), as WallpaperHelper.getShader draws them.
 */
public final class f0_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public f0_2(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Every kind other than 3, not only 4, takes the colour-sample branch.
        switch (kind) {
            case 3:
                Activity activity = (Activity) target;
                Toast.makeText(activity.getApplicationContext(), (String) arg, Toast.LENGTH_SHORT).show();
                break;
            default:
                EditItemAdapter.ColorsViewHolder holder = (EditItemAdapter.ColorsViewHolder) target;
                // The colours are joined as "c1,c2," text, so {0xFFFF0000, 0xFF0000FF} becomes
                // "-65536,-16776961,". parseColors then builds a plain list and, with true, a
                // banded list from it.
                StringBuilder list = new StringBuilder();
                for (int color : (int[]) arg) list.append(color).append(",");
                int[] colors = WallpaperHelper.parseColors(list.toString(), false);
                int[] banded = WallpaperHelper.parseColors(list.toString(), true);
                ImageView[] icons = {holder.typeIcon0, holder.typeIcon1, holder.typeIcon2};
                for (int type = 0; type < 3; type++) {
                    // A view that has not been laid out yet reports width 0. The 40-pixel floor
                    // keeps the bitmap from being zero-sized, which createBitmap rejects.
                    int size = Math.max(icons[type].getWidth(), 40);
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // The sweep is centred in the square, and the linear gradients run corner to
                    // corner. Only type 1 passes positions, from createSpacers(banded.length); a
                    // null position array spreads the colours evenly.
                    paint.setShader(type == 2 ? new SweepGradient(size / 2f, size / 2f, colors, null)
                            : new LinearGradient(0, 0, size, size, type == 1 ? banded : colors,
                            type == 1 ? WallpaperHelper.createSpacers(banded.length) : null, Shader.TileMode.CLAMP));
                    Bitmap sample = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    // A circle of radius size/2 fills the square, and the corners keep the new
                    // bitmap's transparent pixels.
                    new Canvas(sample).drawCircle(size / 2f, size / 2f, size / 2f, paint);
                    icons[type].setImageBitmap(sample);
                }
                break;
        }
    }
}
