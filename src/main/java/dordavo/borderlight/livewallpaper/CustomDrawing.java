/*
 * A full-screen freehand drawing screen. onCreate hides the system bars and adds a DrawingView,
 * first sized from the display metrics and then, after the first layout pass, from its measured
 * size. It wires the tool buttons to shared listener classes, each given this activity and a mode
 * number. The public fields expose the view, buttons and dialogs so those listeners and
 * StrokeSeekListener can change the drawing; for example, StrokeSeekListener sets drawingView's
 * stroke width.
 */
package dordavo.borderlight.livewallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;

import app.listeners.BackClickListener;
import app.ui.ColorPickerClickListener;
import app.ui.DrawingView;
import app.ui.LineWidthClickListener;
import app.ui.ModeClickListener;
import app.ui.ProgressDialogClickListener;
import app.ui.ToolClickListener;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class CustomDrawing extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public DrawingView drawingView;
    public ImageView saveButton;
    public ImageView colorButton;
    public ImageView strokeButton;
    public ImageView undoButton;
    public Dialog lineWidthDialog;
    public Dialog secondaryDialog;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The compat controller hides the status and navigation bars, and a swipe shows them only
        // for a moment; the legacy visibility flags below ask for the same immersive full-screen
        // layout.
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (controller != null) {
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_custom_drawing);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // These display sizes are only a first guess until the view is measured; note that setSize
        // takes the height before the width.
        int heightPixels = displayMetrics.heightPixels;
        int widthPixels = displayMetrics.widthPixels;
        Log.d("wilogs", "wi: " + widthPixels + " he: " + heightPixels);
        drawingView = new DrawingView(this);
        // 25 dp becomes pixels through the screen density, so at density 2.0 the stroke is 50 px;
        // the cast drops any fraction.
        int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0f, getResources().getDisplayMetrics());
        drawingView.setStrokeWidth(strokeWidth);
        drawingView.setSize(heightPixels, widthPixels);
        ((ViewGroup) findViewById(R.id.container)).addView(drawingView);
        AppCompatSeekBar seekBar = findViewById(R.id.rangebar);
        undoButton = findViewById(R.id.btn_undo);
        saveButton = findViewById(R.id.btn_save);
        colorButton = findViewById(R.id.btn_color);
        strokeButton = findViewById(R.id.btn_stroke);
        // The integer given to each listener picks a behaviour inside a listener class that is
        // shared with other screens; for example, DrawingShapes uses LineWidthClickListener with 1
        // where this screen uses 0.
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this, 1));
        undoButton.setOnClickListener(new ToolClickListener(this, 0));
        findViewById(R.id.btn_clear).setOnClickListener(new ModeClickListener(this, 0));
        colorButton.setOnClickListener(new ColorPickerClickListener(this, 0));
        saveButton.setOnClickListener(new ProgressDialogClickListener(this, 0));
        strokeButton.setOnClickListener(new LineWidthClickListener(this, 0));
        // This listener runs once: it removes itself on the first layout so later layouts don't
        // resize the drawing, then passes the real measured height and width to setSize.
        drawingView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public final void onGlobalLayout() {
                CustomDrawing.this.drawingView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int measuredWidth = CustomDrawing.this.drawingView.getMeasuredWidth();
                int measuredHeight = CustomDrawing.this.drawingView.getMeasuredHeight();
                CustomDrawing.this.drawingView.setSize(measuredHeight, measuredWidth);
            }
        });
    }


    @Override
    public final void onPause() {
        // Only lineWidthDialog is cancelled on pause; secondaryDialog is left as it is.
        if (this.lineWidthDialog != null && this.lineWidthDialog.isShowing()) {
            this.lineWidthDialog.cancel();
        }
        super.onPause();
    }
}
