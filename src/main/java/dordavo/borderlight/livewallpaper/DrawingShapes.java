/*
 * A screen that stamps a chosen symbol brush onto a full-screen bitmap and applies the result as a
 * wallpaper. onCreate sizes the SymbolDrawView bitmap from MainSetting's stored device size, or
 * from display metrics when that size is unset, loads the saved brush symbol, and wires the
 * buttons to listener classes that receive this activity. Each dialog is built on first use and
 * then reused through public fields, which those listeners also read and change. Saving runs
 * SaveDrawingRunnable on a worker thread while a progress dialog shows; a permission grant for
 * request code 1234 starts a save with target 0.
 */
package dordavo.borderlight.livewallpaper;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.listeners.SaveClickListener;
import app.ui.ActionClickListener;
import app.ui.AdTimeoutRunnable;
import app.ui.ApplyClickListener;
import app.ui.BackgroundColorClickListener;
import app.ui.BrushColorClickListener;
import app.ui.CancelClickListener;
import app.ui.ClearClickListener;
import app.ui.CloseOrChooseImageClickListener;
import app.ui.DrawingBothScreensClickListener;
import app.ui.DrawingLockScreenClickListener;
import app.ui.DrawingShapesZoomFixListener;
import app.ui.InterstitialAdManager;
import app.ui.LineWidthClickListener;
import app.ui.MenuClickListener;
import app.ui.BackCloseOrAddImageClickListener;
import app.ui.NavigationClickListener;
import app.ui.SaveDrawingRunnable;
import app.ui.ShapeDialogClickListener;
import app.ui.SymbolDrawView;
import app.ui.ZoomFixClickListener;
import app.wallpaper.WallpaperHelper;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import com.google.firebase.analytics.FirebaseAnalytics;

import dordavo.borderlight.livewallpaper.Util.MainSetting;


public class DrawingShapes extends AppCompatActivity {

    public static final int FLAG_NONE = 0;
    public Dialog colorPickerDialog;
    public ImageView colorButton;
    public Dialog infoDialog;
    public ImageView saveButton;
    public Dialog drawingDialog;
    public Dialog wallpaperDialog;
    public Dialog pickerDialog;
    public Dialog progressDialog;
    public Dialog styleDialog;
    public Dialog typeDialog;
    /**
     * Holds the latest save thread; starting a new save interrupts this one if it is still alive.
     */
    public Thread drawThread;
    public TextView typeLabel;
    /**
     * Neither handler nor clearTask is assigned in this class; onDestroy removes clearTask only
     * when both are set.
     */
    public Handler handler;
    public AdTimeoutRunnable clearTask;
    /**
     * Half of this value, 16, is used both as the type label's text size and as the brush stroke
     * width in dp.
     */
    public int baseSize = 32;
    public int scale = 1;
    public boolean isBusy = false;
    public boolean isSaving = false;
    public boolean permissionAsked = false;
    public boolean adShown = false;
    public SymbolDrawView drawingView;


    /**
     * The dialog and its listeners are built only once; later calls just change the title and show
     * the same instance. The lightness and alpha sliders are attached to the picker, and the done
     * listener receives the picker view so it can read the chosen colour.
     */
    public final void showColorPicker(String title) {
        if (this.colorPickerDialog == null) {
            this.colorPickerDialog = new Dialog(this);
            this.colorPickerDialog.setContentView(R.layout.color_picker_dialog);
            ColorPickerView view = this.colorPickerDialog.findViewById(R.id.colorPicker);
            view.setLightnessSlider((LightnessSlider) this.colorPickerDialog.findViewById(R.id.lightness));
            view.setAlphaSlider((AlphaSlider) this.colorPickerDialog.findViewById(R.id.alpha));
            this.colorPickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.colorPickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.colorPickerDialog.findViewById(R.id.cancel).setOnClickListener(new LineWidthClickListener(this, 1));
            this.colorPickerDialog.findViewById(R.id.close).setOnClickListener(new CancelClickListener(this, 0));
            this.colorPickerDialog.findViewById(R.id.done).setOnClickListener(new ActionClickListener(this, 0, view));

        }
        ((TextView) this.colorPickerDialog.findViewById(R.id.textView)).setText(title);
        this.colorPickerDialog.show();
    }

    /**
     * Returns the single cached progress dialog, closing it first if it is showing. A caller such
     * as startSaveThread then calls show, and the dialog starts from a closed state.
     */
    public final Dialog getProgressDialog() {
        if (this.progressDialog == null) {
            this.progressDialog = new Dialog(this);
            this.progressDialog.setContentView(R.layout.progress_dialog);
            this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
        return this.progressDialog;
    }


    /**
     * The event name gets a fixed prefix; for example, "save" is logged as "cat_drawing_save",
     * with no parameters.
     */
    public final void logEvent(String event) {
        FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("cat_drawing_".concat(event), null);
        Log.d("eventcheck", "cat_drawing_".concat(event));
    }

    /**
     * interrupt only signals the old thread and does not wait for it, and the new save starts
     * anyway. Note that the runnable takes its arguments as zoomFix, granted, target, which is a
     * different order from this method's parameters.
     */
    public final void startSaveThread(int target, boolean granted, boolean zoomFix) {
        if (this.drawThread != null && this.drawThread.isAlive()) {
            this.drawThread.interrupt();
        }
        getProgressDialog().show();
        this.drawThread = new Thread(new SaveDrawingRunnable(this, zoomFix, granted, target));
        this.drawThread.start();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        // From Android P onward, the window may draw into a display cutout along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android R onward, the navigation bar is given a semi-transparent black colour
            // and then the system bars are hidden with the platform insets controller.
            getWindow().setNavigationBarColor(Color.parseColor("#6F000000"));
            getWindow().getDecorView().getWindowInsetsController().hide(android.view.WindowInsets.Type.systemBars());
        }
        setContentView(R.layout.activity_drawing_shapes);
        this.drawingView = new SymbolDrawView(this);
        // Without a true "fromNewHome" extra, no background is drawn and the background and color
        // buttons are removed from layout.
        if (!getIntent().getBooleanExtra("fromNewHome", false)) {
            this.drawingView.drawBackground = false;
            findViewById(R.id.background).setVisibility(View.GONE);
            findViewById(R.id.btn_color).setVisibility(View.GONE);
        }
        // MainSetting holds the full device size; a zero in either value means it is not known
        // yet, so it is worked out from the display.
        int deviceFullWidth = MainSetting.deviceFullWidth;
        int deviceFullHeight = MainSetting.deviceFullHeight;
        if (deviceFullWidth == 0 || deviceFullHeight == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int heightPixels = metrics.heightPixels;
            DisplayMetrics windowMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(windowMetrics);
            int windowHeight = windowMetrics.heightPixels;
            DisplayMetrics realMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);
            int realHeight = realMetrics.heightPixels;
            // Add the height hidden by system bars, if any
            if (realHeight > windowHeight) {
                // heightPixels and windowHeight both come from getMetrics, so this adds back the
                // hidden height. For example, with a window height of 2200 and a real height of
                // 2400, the result is 2200 + 2400 − 2200 = 2400.
                deviceFullHeight = (heightPixels + realHeight) - windowHeight;
            } else {
                deviceFullHeight = heightPixels;
            }
            deviceFullWidth = metrics.widthPixels;
        }
        String type;
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        } else {
            // The intent's "type" extra picks the starting symbol, with "●" as the default; the
            // saved brush style set later replaces it on the view and on the label.
            type = "●";
        }
        this.drawingView.symbol = type;
        // The ARGB_8888 bitmap uses 4 bytes per pixel, so 1080×2400 takes about 10.4 MB. The
        // canvas draws straight into it.
        this.drawingView.bitmap = Bitmap.createBitmap(deviceFullWidth, deviceFullHeight, Bitmap.Config.ARGB_8888);
        this.drawingView.canvas = new Canvas(this.drawingView.bitmap);
        this.drawingView.color = Color.WHITE;
        this.drawingView.strokeWidth = 20;
        this.drawingView.setSymbol(type);
        this.drawingView.setFitsSystemWindows(true);
        ((ViewGroup) findViewById(R.id.container)).addView(this.drawingView);
        this.saveButton = findViewById(R.id.btn_save);
        this.colorButton = findViewById(R.id.btn_color);
        this.typeLabel = findViewById(R.id.type);
        findViewById(R.id.back).setOnClickListener(new BackCloseOrAddImageClickListener(this, 0));
        findViewById(R.id.btn_clear).setOnClickListener(new ClearClickListener(this, 0));
        if (getIntent().getStringExtra("type") != null) {
            this.typeLabel.setText(getIntent().getStringExtra("type"));
        } else {
            this.typeLabel.setText(this.drawingView.getType());
        }
        // setTextSize uses sp here, so the label is 16 sp. The stroke is 16 dp turned into pixels,
        // which is 48 px at density 3.0.
        this.typeLabel.setTextSize(this.baseSize / 2.0f);
        this.drawingView.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.baseSize / 2.0f, getResources().getDisplayMetrics()));
        // The stored "brush_style" preference, or "✿" when none is saved, is set last, so it wins
        // over the intent's type for both the view and the label.
        String brushStyle = WallpaperHelper.getAppPreferences(getApplicationContext()).getString("brush_style", "✿");
        this.drawingView.setSymbol(brushStyle);
        this.typeLabel.setText(brushStyle);
        new Thread(new androidx.activity.b_2(this, 4)).start();
        // An action bar exists only if the theme provides one, so it is styled only in that case.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            setTitle("Draw");
        }
        this.colorButton.setOnClickListener(new BrushColorClickListener(this, 0));
        findViewById(R.id.background).setOnClickListener(new BackgroundColorClickListener(this, 0));
        // The save button opens the apply flow through ApplyClickListener, not through
        // startSaveThread directly.
        this.saveButton.setOnClickListener(new ApplyClickListener(this));
        this.typeLabel.setOnClickListener(new ShapeDialogClickListener(this, 0));
    }


    @Override
    public final void onDestroy() {
        // The pending clearTask is removed so it cannot run after the activity is destroyed; both
        // the handler and the task must be set for this to happen.
        if (!(this.handler == null || this.clearTask == null)) {
            this.handler.removeCallbacks(this.clearTask);
        }
        super.onDestroy();
    }


    @Override
    public final void onPause() {
        // Only styleDialog is closed on pause; the other cached dialogs stay as they are.
        if (this.styleDialog != null && this.styleDialog.isShowing()) {
            this.styleDialog.cancel();
        }
        super.onPause();
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result for request code 1234 is checked. A grant starts a save with
        // target 0, granted set to true, and the global zoom-fix setting; a denial does nothing
        // here.
        if (requestCode == 1234 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startSaveThread(0, true, MainSetting.alwaysApplyZoomFix);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public final void onResume() {
        super.onResume();
    }


    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        InterstitialAdManager.getInstance().incrementCount();
        return super.onSupportNavigateUp();
    }


    public final void showDrawingDialog() {
        // The layout and font are set up once, but the three click listeners are created again and
        // attached on every call.
        if (this.drawingDialog == null) {
            this.drawingDialog = new Dialog(this);
            this.drawingDialog.setContentView(R.layout.drawing_dialog);
            this.drawingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.drawingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ((TextView) this.drawingDialog.findViewById(R.id.wallpaper_text)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BerkshireSwash-Regular.ttf"));
        }
        this.drawingDialog.show();
        this.drawingDialog.findViewById(R.id.close).setOnClickListener(new MenuClickListener(this, 0));
        this.drawingDialog.findViewById(R.id.image_wallpaper).setOnClickListener(new NavigationClickListener(this, 0));
        this.drawingDialog.findViewById(R.id.save).setOnClickListener(new SaveClickListener(this, 1));
    }

    public final void showWallpaperDialog(final boolean allowZoomFix) {
        // Only the close listener is attached when the dialog is first built; the screen-target
        // listeners are attached again on each call because they capture this call's allowZoomFix.
        if (this.wallpaperDialog == null) {
            this.wallpaperDialog = new Dialog(this);
            this.wallpaperDialog.setContentView(R.layout.image_wallpaper_dialog_layout);
            this.wallpaperDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.wallpaperDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((TextView) this.wallpaperDialog.findViewById(R.id.wallpaper_text)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BerkshireSwash-Regular.ttf"));
            this.wallpaperDialog.findViewById(R.id.close).setOnClickListener(new CloseOrChooseImageClickListener(this, 0));
        }
        this.wallpaperDialog.findViewById(R.id.home_screen).setOnClickListener(new ZoomFixClickListener(this, allowZoomFix, 0));
        this.wallpaperDialog.findViewById(R.id.lock_screen).setOnClickListener(new DrawingLockScreenClickListener(this, allowZoomFix));
        this.wallpaperDialog.findViewById(R.id.both).setOnClickListener(new DrawingBothScreensClickListener(this, allowZoomFix));
        AppCompatCheckBox methodSetting = this.wallpaperDialog.findViewById(R.id.methodSetting);
        TextView askIssue = this.wallpaperDialog.findViewById(R.id.ask_issue);
        // There are three states. With alwaysApplyZoomFix set, the checkbox is shown and checked
        // and method2 is visible. When the fix is not allowed, the checkbox and method2 are hidden
        // and the ask-issue link is shown. Otherwise, the checkbox is shown unchecked and method2
        // is visible.
        if (MainSetting.alwaysApplyZoomFix) {
            methodSetting.setVisibility(View.VISIBLE);
            methodSetting.setChecked(true);
            askIssue.setVisibility(View.GONE);
            this.wallpaperDialog.findViewById(R.id.method2).setVisibility(View.VISIBLE);
        } else if (!allowZoomFix) {
            methodSetting.setVisibility(View.GONE);
            askIssue.setVisibility(View.VISIBLE);
            this.wallpaperDialog.findViewById(R.id.method2).setVisibility(View.GONE);
        } else {
            methodSetting.setVisibility(View.VISIBLE);
            methodSetting.setChecked(false);
            askIssue.setVisibility(View.GONE);
            this.wallpaperDialog.findViewById(R.id.method2).setVisibility(View.VISIBLE);
        }
        // This is attached after setChecked, so on the first showing the checked state set by the
        // code triggers no listener.
        methodSetting.setOnCheckedChangeListener(new DrawingShapesZoomFixListener(this));
        askIssue.setOnClickListener(new ShapeDialogClickListener(this, 1));
        this.wallpaperDialog.show();
    }

    /**
     * Closes pickerDialog only if it exists, is showing, and this activity is not finishing;
     * pickerDialog is not assigned in this class.
     */
    public static void dismissPickerDialog(DrawingShapes drawingShapes) {
        if (!drawingShapes.isFinishing() && drawingShapes.pickerDialog != null && drawingShapes.pickerDialog.isShowing()) {
            drawingShapes.pickerDialog.cancel();
        }
    }
}
