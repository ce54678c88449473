/*
 * Edits one border-light wallpaper design. A customPathView preview holds the current
 * WallpaperSettings, an EditItemAdapter list mirrors them, and onActionRequested pushes each
 * change code and value to both. onCreate builds the settings from the intent unless restored is
 * already set, and onRestoreInstanceState reapplies the JSON saved under edge_data. Saving to the
 * gallery and setting an image wallpaper start from the preview's drawing cache; on Android P and
 * later, setting runs on workThread, which onPause and onDestroy interrupt. The progress, ad
 * loading and wallpaper dialogs are created lazily and reused.
 */
package dordavo.borderlight.livewallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.a.b1_2;
import com.applovin.exoplayer2.d.EditListSetupTask;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.ironsource.mediationsdk.IronSource;

import app.ui.CloseClickListener;
import listeners.SetWallpaperClickListener;

import dordavo.borderlight.livewallpaper.Util.MainSetting;

import app.ui.BrushColorClickListener;
import app.ui.EditActivityTask;
import app.ui.EditHomeScreenClickListener;
import app.ui.EditLockScreenClickListener;
import app.ui.ImagePickResultHandler;
import app.ui.InterstitialAdCheckRunnable;
import app.ui.InterstitialAdListener;
import app.ui.InterstitialAdManager;
import app.ui.InterstitialTimeoutChecker;
import app.ui.MenuClickListener;
import app.ui.ModeClickListener;
import app.ui.MultiActionClickListener;
import app.ui.BackCloseOrAddImageClickListener;
import app.ui.NavigationClickListener;
import ui.PremiumChecker;
import app.ui.SetWallpaperRunnable;
import app.ui.ToolClickListener;
import app.ui.VisibilityToggleListener;
import app.ui.WallpaperSettings;
import app.ui.ZoomFixCheckedChangeListener;
import app.ui.ZoomFixClickListener;

import app.tasks.ScreenRunnable;

import app.wallpaper.WallpaperHelper;

import app.wallpaper.ui.EditItemAdapter;

import enums.AdCategory;

import callbacks.EditCallback;



import remove.fucking.ads.RemoveFuckingAds;

/**
 * Implements EditCallback so the list can send edit codes through onActionRequested.
 */
public class EditActivity extends AppCompatActivity implements EditCallback {
    public static final int UNSET_CODE;

    static {
        UNSET_CODE = 0;
    }

    /**
     * Runnable that scheduleDelayedTask posts on delayHandler; it is kept so a later reschedule or
     * onDestroy can remove it.
     */
    public InterstitialAdCheckRunnable pendingTask;
    /**
     * On Android P and later this holds the thread that sets the wallpaper. onPause interrupts it
     * while it is alive, and onDestroy interrupts it whenever it is set.
     */
    public Thread workThread;
    /**
     * Assigned from the category extra inside a log call in initEdgeData. It prefixes every
     * analytics event name in logEvent and selects the preset adjustments.
     */
    public AdCategory category = AdCategory.nonCategory;
    public Dialog imageWallpaperDialog;
    public boolean isRunning = false;
    public PopupMenu moreMenu;
    /**
     * Comes from the intent's id extra and is -1 when that extra is absent. A negative id loads
     * the default design, and the value is narrowed to int when it is returned as the activity
     * result.
     */
    public long savedId = -1;
    /**
     * Preview that owns the current WallpaperSettings. initEdgeData looks it up only on the path
     * without restored settings.
     */
    public customPathView edgePreview;
    public EditItemAdapter recyclerAdapter;
    public Dialog wallpaperTypeDialog;

    public Dialog progressDialog;

    /**
     * Set together with pendingRequest before pickImageLauncher is launched; the activity itself
     * is passed to the ImagePickResultHandler behind that launcher.
     */
    public String pendingPath = "";
    public int pendingRequest = 0;
    /**
     * onActivityResult applies a crop result only while this is true, and it clears the flag as
     * soon as one OK result for request 1234 arrives.
     */
    public boolean waitingForCrop = false;
    /**
     * If either flag is set, onBackPressed returns RESULT_OK with the id extra; if neither is set,
     * no result is set.
     */
    public boolean hasSavedEdge = false, hasPendingResult = false;
    public boolean ready = false, isLocked=false;
    public Dialog adLoadingDialog;
    /**
     * True from onResume until onPause. The pre-P path of setWallpaper offers the rating prompt
     * only while this is true.
     */
    public boolean resumed = true;
    /**
     * Set by onRestoreInstanceState and cleared by onSaveInstanceState; onCreate skips its own
     * initialization while it is true.
     */
    public boolean restored = false , canShowRating = false;

    public TextView saveText;
    /**
     * delayHandler carries the interstitial check and mainHandler carries initTask; onDestroy
     * removes both runnables.
     */
    public Handler delayHandler, mainHandler;
    public ScreenRunnable initTask;

    /** The live-wallpaper save runs on workThread; its task reads it under this name. */
    public final Thread getSaveThread() {
        return workThread;
    }
    public boolean permissionAsked = false;
    public boolean adShowing = false;

    /**
     * Cancels the ad loading dialog only if it exists and is showing, and does nothing once the
     * activity is finishing.
     */
    public static void dismissAdLoadingDialog(EditActivity activity) {
        Log.d("EditLogs", "stopping ad loading dialog");
        if (activity.isFinishing()) {
            // Check for activity validity
            Log.d("EditLogs", "activity finishing returned");
            return;
        }

        if (activity.adLoadingDialog != null && activity.adLoadingDialog.isShowing()) {
            activity.adLoadingDialog.cancel();
        }
    }

    /**
     * Replaces any pending check rather than adding a second one: the old runnable is removed from
     * the old handler, then a new handler and InterstitialAdCheckRunnable are created and posted
     * after MainSetting.DEFAULT_TIME_FOR_INT_SHOW_CHECK ms. The no-argument Handler binds to the
     * calling thread's looper, so this must be called on a thread that has one, such as the main
     * thread.
     */
    public static void scheduleDelayedTask(EditActivity activity) {
        if(activity.delayHandler!=null && activity.pendingTask!=null) {
            activity.delayHandler.removeCallbacks(activity.pendingTask);
        }
        activity.delayHandler = new Handler();
        activity.pendingTask = new InterstitialAdCheckRunnable(activity);
        activity.delayHandler.postDelayed(activity.pendingTask, MainSetting.DEFAULT_TIME_FOR_INT_SHOW_CHECK);
    }

    @Override
    public final void onActionRequested(int code, Object value) {
        if (code == 52) {
            this.pendingPath = (String) value;
            this.pendingRequest = code;
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            pickImageLauncher.launch(intent);
            return;
        } else if (code == 53) {
            this.pendingRequest = code;
            this.pendingPath = (String) value;
            Intent intent = new Intent(this, DrawingShapes.class);
            pickImageLauncher.launch(intent);
            return;
        } else if (code == 54) {
            this.pendingPath = (String) value;
            this.pendingRequest = code;
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            pickImageLauncher.launch(intent);
        } else if (code == 63) {
            this.pendingRequest = code;
            Intent intent = new Intent();
            intent.setType("font/ttf");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            pickImageLauncher.launch(intent);
        } else if (code == 64) {
            // When the value equals the preview's current fontName, code 22 with an empty string
            // is applied to both views before 64 itself is applied below.
            if (edgePreview.getEdgeData().fontName.equals(value)) {
                edgePreview.applyValue(22, "");
                recyclerAdapter.applyValue(22, "");
            }
        }

        // Runs for every code except 52 and 53. recyclerAdapter stays null until it is assigned,
        // so it is checked here; edgePreview is not checked.
        edgePreview.applyValue(code, value);
        if (recyclerAdapter != null)
            recyclerAdapter.applyValue(code, value);
    }


    /**
     * For a content URI, reads DISPLAY_NAME from the first row the resolver returns.
     * try-with-resources closes the cursor on every path out of the block.
     */
    public final String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (nameIndex >= 0) {
                        result = cursor.getString(nameIndex);
                    } else {
                        cursor.close();
                    }
                }
            }
        }
        // Fallback for a non-content URI, an empty cursor, a missing column or a null name: the
        // last path segment is used. For example, /storage/fonts/a.ttf gives a.ttf, and a path
        // with no slash is returned whole.
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }


    /**
     * Built once and reused, so show and cancel calls from different steps all act on the same
     * dialog. Its window background is transparent, so only the layout's content is drawn.
     */
    public final Dialog getProgressDialog() {
        if (this.progressDialog == null) {
            this.progressDialog = new Dialog(this);
            this.progressDialog.setContentView(R.layout.progress_dialog);
            this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this.progressDialog;
    }

    /**
     * Sets up the preview either from restored settings (settings non-null) or from the launching intent.
     * Any exception is only logged, so a failure part way leaves the preview as it was at that
     * point.
     */
    public final void initEdgeData(WallpaperSettings settings, boolean fromOnCreate) {
        Log.d("EditLogs", "initing from " + (fromOnCreate ? " on create" : "restore") );
        try {
            // Read again on every initialization, including a restore, so the rating-prompt flag
            // is reset each time.
            canShowRating= WallpaperHelper.shouldShowRatingDialog(getApplicationContext());
            Log.d("checkrating", "canshow "+canShowRating);
            // getIntExtra defaults to -1, so an intent without an id takes the default-design
            // branch below.
            savedId = getIntent().getIntExtra("id", -1);
            // dpm and metrics are the same usable-area reading; getRealMetrics adds the navigation
            // bar, and the difference between them is added back to the height.
            DisplayMetrics dpm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dpm);
            int metricsHeight = dpm.heightPixels;
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenHeightExcludingNavigationBar = metrics.heightPixels;
            DisplayMetrics realMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);
            int screenHeightIncludingNavigationBar = realMetrics.heightPixels;
            // extraHeight stays 0 unless the real height is larger. For example, a real height of
            // 2400 and a usable height of 2280 give extraHeight 120, so displayHeight is 2280 +
            // 120 = 2400.
            int extraHeight = 0;
            if (screenHeightIncludingNavigationBar > screenHeightExcludingNavigationBar) {
                extraHeight = screenHeightIncludingNavigationBar - screenHeightExcludingNavigationBar;
            }
            int displayHeight = metricsHeight + extraHeight;
            int displayWidth = dpm.widthPixels;
            // Runs on every path, restore included, before any settings are built or applied.
            MainSetting.initEdgeDataSetting(displayHeight, displayWidth);

            // Restore path: the current edgePreview is used without findViewById. If it is still
            // null, the resulting exception is only logged by the outer catch.
            if (settings != null) {
                edgePreview.applyEdgeData(settings, getApplicationContext());
                edgePreview.setFitsSystemWindows(true);
                runOnUiThread(new EditListSetupTask(this, 1, settings));
                Log.d("EditLogs", "edgedata1 not null");

                return;
            } else {
                Log.d("EditLogs", "edgedata1 null");
                edgePreview = this.findViewById(R.id.edgeBackground);
            }
            if (savedId < 0) {
                Log.d("EditLogs", "saved id less 0 loading default");
                // Default design for a new edit: border and animation on, border style 0, no
                // notch, colour type 0, speed 70, and the heavy horizontal box-drawing character
                // as the border symbol.
                settings = MainSetting.getCustomEdgeDataPreview(displayHeight, displayWidth, getApplicationContext());
                settings.borderEnabled = true;
                settings.animationEnabled = true;
                settings.borderStyleId = 0;
                settings.notchId = -1;
                settings.colorType = 0;
                settings.speed = 70;
                settings.borderStyleSymbol = "━";
            } else {
                Log.d("EditLogs", "saved id grater 0 loading  saved");
                try {
                    // Gson returns null for a null "data" extra. A parse failure also leaves settings
                    // null, so the method stops at the check below without touching the preview.
                    settings = new Gson().fromJson(getIntent().getStringExtra("data"), WallpaperSettings.class);
                } catch (Exception ex) {
                    Log.d("EditLogs", "edgedata strin gnull");
                }
            }
            if (settings == null) return;

            // category is assigned inside the log message, so it keeps its default nonCategory
            // when the extra is absent.
            Log.d("EditLogs", getIntent().getSerializableExtra("category")!=null? ("category "+(category = (AdCategory) getIntent().getSerializableExtra("category"))):"category null");

            // Presets are applied only when customEdgeValue is true and a category was given; any
            // other category leaves the settings as loaded.
            if(getIntent().getBooleanExtra("customEdgeValue", false) && getIntent().getSerializableExtra("category")!=null) {
                if(category==AdCategory.gradient) {
                    settings.borderEnabled=false;
                    settings.notchId=-1;
                    settings.backgroundId=6;
                    settings.animationEnabled=false;
                    // Each colour string from the resource array is parsed to its ARGB int and
                    // followed by a comma, so two entries give "a,b," with a trailing comma.
                    String gradientColors[] = getResources().getStringArray(R.array.default_category_gradient_colors);
                    StringBuilder colors= new StringBuilder();
                    for (int i=0;i < gradientColors.length; i++)
                    {
                        colors.append(Color.parseColor(gradientColors[i])).append(",");
                    }
                    settings.colors=colors.toString();
                } else if(category==AdCategory.notchOnly) {
                    settings.borderEnabled=false;
                    settings.notchId=0;
                    settings.backgroundId=-1;
                } else if(category==AdCategory.borderOnly) {
                    settings.borderEnabled=true;
                    settings.notchId=-1;
                    settings.backgroundId=-1;
                } else if(category==AdCategory.solidColor) {
                    settings.borderEnabled=false;
                    settings.notchId=-1;
                    settings.backgroundId=5;
                    settings.animationEnabled=false;
                } else if(category==AdCategory.nameWallpaper) {
                    settings.borderEnabled=false;
                    settings.notchId=-1;
                    settings.backgroundId=2;
                    settings.textSize/=2;
                    // Keeps the larger half of textHorizontal; for an int value of 7 this gives 7
                    // - 7/2 = 7 - 3 = 4.
                    settings.textHorizontal=settings.textHorizontal-settings.textHorizontal/2;
                }
            }

            // The settings are applied to the preview before EditListSetupTask builds the list
            // from the same object on the UI thread.
            edgePreview.applyEdgeData(settings, getApplicationContext());
            edgePreview.setFitsSystemWindows(true);

            Log.d("datacheck", "text vertical "+ settings.textVertical);
            Log.d("datacheck", "text horizontaladb shell setprop debug.firebase.analytics.app .none. "+ settings.textHorizontal);
            runOnUiThread(new EditListSetupTask(this, 1, settings));
        } catch (Exception ex) {
            Log.d("EditLogs", ex.toString());
        }
    }

    public boolean canLaunch = true;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("resultogos", "result received in activyt resylt");
        // Only request 1234 with RESULT_OK is handled. The cropped file's URI is read from the
        // uCrop output extra, and any missing piece (data, URI, list or adapter) ends the method
        // without an error.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            Log.d("resultogos", "result ok ");
            if (waitingForCrop) {
                Log.d("resultogos", "waited");
                // Cleared before the data is checked, so any later result is ignored until
                // waitingForCrop is set again.
                waitingForCrop = false;
                if (data != null) {
                    final Uri outputUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    if (outputUri == null) return;
                    Log.d("resultogos", "activity result urI: " + outputUri);
                    RecyclerView list = findViewById(R.id.recyclerView);
                    if (list == null) return;
                    final EditItemAdapter adapter = (EditItemAdapter) list.getAdapter();
                    if (adapter == null) return;

                    Log.d("resultogos", "notified");
                    // Code 24 goes to both the list and the preview so they stay in step. Item 6
                    // (the background row) is redrawn to show the new path.
                    adapter.applyValue(24, outputUri.getPath());
                    edgePreview.applyValue(24, outputUri.getPath());
                    adapter.notifyItemChanged(6);
                } else {
                    Log.d("resultogos", "data null");
                }
            } else {
                Log.d("resultogos", "no waiting");
            }
        }
    }

    @Override
    public final void onBackPressed() {

        // The result must be set before super.onBackPressed finishes the activity; setting it
        // afterwards would not reach the caller.
        if (!hasSavedEdge) {
            if (hasPendingResult) {
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent.putExtra("id", (int) savedId));
            }
        } else {
            Log.d("resultlogs", "savedidL " + savedId);
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent.putExtra("id", (int) savedId));
        }
        super.onBackPressed();
    }

    /**
     * Registered in a field initializer so it exists before the activity starts; the activity
     * result API rejects registration once the activity has reached STARTED.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickResultHandler(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("EditLogs", "on create");
        // Lays content out behind the status and navigation bars, allows the display cutout area
        // on P and later, and hides the system bars through the insets controller on R and later.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getDecorView().getWindowInsetsController().hide(android.view.WindowInsets.Type.systemBars());
        }

        setContentView(R.layout.activity_edit);
        saveText=findViewById(R.id.text_save);
        TextView set = findViewById(R.id.set_wallpaper);
        // On a fresh instance restored is false, so the settings are built from the intent here.
        if(!restored) {
            Log.d("EditLogs", "INITING ON CREATE");
            initEdgeData(null, true);
        } else {
            Log.d("EditLogs", "not init ON CREATE");
        }

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        LinearLayout appBar = this.findViewById(R.id.appBar);
        ConstraintLayout.LayoutParams appBarLP = (ConstraintLayout.LayoutParams) appBar.getLayoutParams();
        int statusBarHeight = 0;
        // The status bar height comes from the platform dimen resource. If that resource is not
        // found, the margin stays 0 and the app bar sits at the very top.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(identifier);
        }

        appBarLP.topMargin = statusBarHeight;

        findViewById(R.id.visibility).setOnClickListener(new VisibilityToggleListener(this, 0));
        findViewById(R.id.more).setOnClickListener(new MultiActionClickListener(this, 1));
        findViewById(R.id.back).setOnClickListener(new MenuClickListener(this, 1));
        findViewById(R.id.buttonOneContainer).setOnClickListener(new NavigationClickListener(this, 1));
        findViewById(R.id.buttonTwoContainer).setOnClickListener(new SetWallpaperClickListener(this, 2));

        // Only non-premium users get ScreenRunnable mode 3 posted on the main looper; it is kept
        // in initTask so onDestroy can remove it if it is still queued.
        if(!PremiumChecker.isPremium()) {
            mainHandler = new Handler(Looper.getMainLooper());
            initTask = new ScreenRunnable(this, 3);
            mainHandler.post(initTask);
        }
    }

    @Override
    public final void onDestroy() {
        Log.d("EditLogs", "destroy");

        // Removes the init and ad-check runnables if they are still queued and interrupts the work
        // thread before the activity goes away.
        if (mainHandler != null && initTask != null)
            mainHandler.removeCallbacks(initTask);

        if(delayHandler!=null && pendingTask!=null)
            delayHandler.removeCallbacks(pendingTask);

        if(workThread!=null)
            workThread.interrupt();

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        Log.d("EditLogs", "pause");
        resumed=false;
        // A running wallpaper set is interrupted when the activity pauses. If the progress dialog
        // is showing, EditActivityTask mode 0 is posted to the UI thread.
        if(workThread!=null&& workThread.isAlive())workThread.interrupt();
        if(progressDialog!=null && progressDialog.isShowing())runOnUiThread(new EditActivityTask(this, 0));

        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request 1234 with its first permission granted runs saveToGallery; a denial or an empty
        // result array does nothing here.
        if (requestCode == 1234 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveToGallery();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onRestart() {
        Log.d("EditLogs", "ON restart");

        super.onRestart();
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        Log.d("EditLogs", "ON restore");
        String serializedData = null;
        // restored is set before initEdgeData runs. A missing edge_data string makes Gson return
        // null, and initEdgeData then takes the intent path as if it had been called from
        // onCreate.
        restored=true;
        serializedData = savedInstanceState.getString("edge_data");
        Log.d("EditLogs", "restored data "+serializedData);
        WallpaperSettings edgeData = new Gson().fromJson(serializedData, WallpaperSettings.class);
        initEdgeData(edgeData, false);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onResume() {
        Log.d("EditLogs", "resume");
        resumed=true;
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        Log.d("EditLogs", "ON saved instance state less");
        // The key written here is the one onRestoreInstanceState reads. Nothing is stored if the
        // preview was never assigned.
        restored=false;
        if (edgePreview != null) {
            // Save the object as a string
            WallpaperSettings edgeData = edgePreview.getEdgeData();
            String serializedData = new Gson().toJson(edgeData);
            Log.d("EditLogs", "saved "+serializedData);
            // Save the string in the bundle
            outState.putString("edge_data", serializedData);
        }
        super.onSaveInstanceState(outState);
    }
    @Override
    public final void onStart() {
        Log.d("EditLogs", "ON START");
        super.onStart();
    }
    @Override
    public final void onStop() {
        Log.d("EditLogs", "ON STOP");
        super.onStop();
    }

    public final void logEvent(String event) {
        // The event name is the category name, an underscore, then the event; for example, the
        // gradient category with set_img_wall becomes gradient_set_img_wall.
        FirebaseAnalytics.getInstance(getApplicationContext()).logEvent(category.name()+"_"+event, null);
        Log.d("eventcheck", category.name()+"_"+event);

    }

    public final void saveToGallery() {
        // Shows the progress dialog and enables the preview's drawing cache, then hands the rest
        // to a new thread running b1_2 mode 3. The event is logged as soon as that thread starts,
        // not when it finishes.
        getProgressDialog().show();
        edgePreview.setDrawingCacheEnabled(true);
        edgePreview.invalidate();
        new Thread(new b1_2(this, 3)).start();
        logEvent("save_to_gallery");


    }

    public final void setWallpaper(int which, boolean zoomFix) {
        logEvent("set_img_wall");
        // Before P the bitmap is taken from the drawing cache and set on the calling thread, and
        // the dialog is cancelled before the method returns; zoomFix is not used on this path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            getProgressDialog().show();
            this.edgePreview.setDrawingCacheEnabled(true);
            this.edgePreview.invalidate();
            Bitmap drawingCache = this.edgePreview.getDrawingCache();
            // A null cache ends with an error toast and an error event instead of an exception.
            if (drawingCache == null) {
                WallpaperHelper.postToastToMain(getApplicationContext(), "Error try again");
                logEvent("imageWall_BitmapError");
                getProgressDialog().cancel();
                return;
            }
            if (WallpaperHelper.setWallpaperBitmap(drawingCache, getApplicationContext(), which)) {
                logEvent("imageWall_success");
                WallpaperHelper.postToastToMain(getApplicationContext(), "Wallpaper has been set");
                // canShowRating is cleared first, so this activity shows the rating prompt at most
                // once, and only while it is resumed.
                if(canShowRating && resumed) {
                    canShowRating=false;
                    WallpaperHelper.runOnUiThread(this);
                }
            } else {
                logEvent("imageWall_setError");
                WallpaperHelper.postToastToMain(getApplicationContext(), "Error setting wallpaper");
            }
            getProgressDialog().cancel();
            return;
        }

        getProgressDialog().show();
        // On P and later, SetWallpaperRunnable receives zoomFix and which and runs on workThread,
        // which is kept so pausing or destroying the activity can interrupt it.
        workThread = new Thread(new SetWallpaperRunnable(this, zoomFix, which));
        workThread.start();
    }

    /**
     * The dialog is built once and cannot be cancelled by the user; if it is already up it is
     * cancelled and shown again. After AD_LOADING_DIALOG_DELAY ms on the main looper, the runnable
     * either arms the interstitial flow or starts the manager's pending intent.
     */
    public final void showAdLoadingDialog() {
        if (this.adLoadingDialog == null) {
            this.adLoadingDialog = new Dialog(this);
            this.adLoadingDialog.setContentView(R.layout.ad_loading);
            this.adLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.adLoadingDialog.setCancelable(false);
        }
        this.adLoadingDialog.findViewById(R.id.text).setVisibility(View.VISIBLE);
        if(adLoadingDialog.isShowing())adLoadingDialog.cancel();
        adLoadingDialog.show();
        Log.d("EditLogs", "stopping ad loading dialog");

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d("EditLogs", "ad loading delay end");
                    if(isFinishing()) {
                        Log.d("EditLogs", "activity finishing returned");
                        return;
                    }
                    InterstitialAdManager adManager = InterstitialAdManager.getInstance();
                    Log.d("full_loader_log", "show called");
                    adManager.pendingIntent = null;
                    Log.d("full_loader_log", "intent null");
                    if (adManager.canShow) {
                        adManager.isLoaded = false;
                        // Cleared before the check is armed; onAdOpened or a failed show sets it.
                        adManager.adShown = false;
                        IronSource.removeInterstitialListener();
                        RemoveFuckingAds.apply();
                        // Restart the 2 second timeout check before waiting for the ad callbacks
                        if (adManager.timeoutHandler != null && adManager.timeoutRunnable != null) {
                            adManager.timeoutHandler.removeCallbacks(adManager.timeoutRunnable);
                        }
                        // Created inside a runnable posted to the main looper, so this no-argument
                        // Handler also binds to the main thread.
                        adManager.timeoutHandler = new Handler();
                        adManager.timeoutRunnable = new InterstitialTimeoutChecker(adManager);
                        adManager.timeoutHandler.postDelayed(adManager.timeoutRunnable, MainSetting.DEFAULT_TIME_FOR_INT_SHOW_CHECK);
                        // The listener is attached last, after the timeout check is already armed.
                        IronSource.setLevelPlayInterstitialListener(new InterstitialAdListener(adManager, EditActivity.this));
                    } else {
                        Log.d("full_loader_log", "loaded but cannot show");
                        if (adManager.pendingIntent != null) {
                            Log.d("full_loader_log", "start activity");
                            try {
                                startActivity(adManager.pendingIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            adManager.loadAd();
                            adManager.pendingIntent = null;
                        } else {
                            Log.d("full_loader_log", "intent null");
                        }
                    }

                    // Reached from both branches, so the dialog always closes after the delay
                    // unless the finishing check above returned early.
                    if(adLoadingDialog!=null && adLoadingDialog.isShowing()) {
                        adLoadingDialog.cancel();
                    }
                }
            }, MainSetting.AD_LOADING_DIALOG_DELAY);
    }

    /**
     * Nothing is shown once the activity is finishing. The dialog is built once, but the home,
     * lock and both buttons are bound again on every call so they carry the current zoomFix.
     */
    public final void showImageWallpaperDialog(boolean zoomFix) {
        Log.d("EditLogs", "showing image wallpaper dialog");

        if(isFinishing()) {
            return;
        }
        if (this.imageWallpaperDialog == null) {
            this.imageWallpaperDialog = new Dialog(this);
            this.imageWallpaperDialog.setContentView(R.layout.image_wallpaper_dialog_layout);
            this.imageWallpaperDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.imageWallpaperDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView wallpaperText = this.imageWallpaperDialog.findViewById(R.id.wallpaper_text);
            wallpaperText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BerkshireSwash-Regular.ttf"));
            this.imageWallpaperDialog.findViewById(R.id.close).setOnClickListener(new BackCloseOrAddImageClickListener(this, 1));
        }
        this.imageWallpaperDialog.findViewById(R.id.home_screen).setOnClickListener(new EditHomeScreenClickListener(this, zoomFix));
        this.imageWallpaperDialog.findViewById(R.id.lock_screen).setOnClickListener(new EditLockScreenClickListener(this, zoomFix));
        this.imageWallpaperDialog.findViewById(R.id.both).setOnClickListener(new ZoomFixClickListener(this, zoomFix, 1));


        final AppCompatCheckBox methodSetting = imageWallpaperDialog.findViewById(R.id.methodSetting);
        final TextView askIssue = imageWallpaperDialog.findViewById(R.id.ask_issue);

        // There are three layouts. alwaysApplyZoomFix shows the checkbox ticked together with the
        // second method. Otherwise, zoomFix false hides both and shows the ask-issue link, and
        // zoomFix true shows the checkbox unticked.
        if(MainSetting.alwaysApplyZoomFix)
        {
            methodSetting.setVisibility(View.VISIBLE);
            methodSetting.setChecked(true);
            askIssue.setVisibility(View.GONE);
            imageWallpaperDialog.findViewById(R.id.method2).setVisibility(View.VISIBLE);
        }
        else if(!zoomFix)
        {
            methodSetting.setVisibility(View.GONE);
            askIssue.setVisibility(View.VISIBLE);
            imageWallpaperDialog.findViewById(R.id.method2).setVisibility(View.GONE);
        }else {
            methodSetting.setVisibility(View.VISIBLE);
            methodSetting.setChecked(false);
            askIssue.setVisibility(View.GONE);
            imageWallpaperDialog.findViewById(R.id.method2).setVisibility(View.VISIBLE);
        }

        // On the first show, setChecked above runs before any listener is attached. On later calls
        // the listener from the previous call is still attached when setChecked runs.
        methodSetting.setOnCheckedChangeListener(new ZoomFixCheckedChangeListener(this));
        askIssue.setOnClickListener(new BrushColorClickListener(this, 1));

        imageWallpaperDialog.show();
    }

    /**
     * The dialog is built once with fixed texts; the image and live buttons are bound again on
     * every call.
     */
    public final void showWallpaperTypeDialog() {
        Log.d("EditLogs", "showing wallpaper type dialog");

        if(isFinishing())return;
        if (this.wallpaperTypeDialog == null) {
            this.wallpaperTypeDialog = new Dialog(this);
            this.wallpaperTypeDialog.setContentView(R.layout.wallpaper_dialog_layout);
            this.wallpaperTypeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.wallpaperTypeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.wallpaperTypeDialog.findViewById(R.id.close).setOnClickListener(new CloseClickListener(this, 2));
            TextView wallpaperText = this.wallpaperTypeDialog.findViewById(R.id.wallpaper_text);
            wallpaperText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BerkshireSwash-Regular.ttf"));
            ((TextView) this.wallpaperTypeDialog.findViewById(R.id.wallpaper_text)).setText("Wallpaper type");
            ((AppCompatButton) this.wallpaperTypeDialog.findViewById(R.id.image_wallpaper)).setText("Image wallpaper");
            ((AppCompatButton) this.wallpaperTypeDialog.findViewById(R.id.live_wallpaper)).setText("Live wallpaper");
        }

        this.wallpaperTypeDialog.findViewById(R.id.image_wallpaper).setOnClickListener(new ToolClickListener(this, 1));
        this.wallpaperTypeDialog.findViewById(R.id.live_wallpaper).setOnClickListener(new ModeClickListener(this, 1));

        // Enabled first, so a disable left over from an earlier call does not persist when the
        // preview is null.
        this.wallpaperTypeDialog.findViewById(R.id.live_wallpaper).setEnabled(true);
        if (edgePreview != null) {
            WallpaperSettings edgeData = this.edgePreview.getEdgeData();
            // Live is disabled when the background is 5 or none (-1), the border is off and there
            // is no notch (-1). For example, backgroundId 5 with borderEnabled false and notchId
            // -1 disables it, while turning the border on enables it again.
            boolean isLiveDisabled = (edgeData.backgroundId == 5 || edgeData.backgroundId==-1 ) && (!edgeData.borderEnabled) && edgeData.notchId == -1;
            this.wallpaperTypeDialog.findViewById(R.id.live_wallpaper).setEnabled(!isLiveDisabled);
        }
        wallpaperTypeDialog.show();
    }

}
