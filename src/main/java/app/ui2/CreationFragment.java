/*
 * Hosts the creation screen. It reacts to action codes from its list, may show an interstitial
 * before opening the editor or the wallpaper dialog, and applies still wallpapers rendered by
 * customPathView. Codes 56, 57 and 62 share one pattern: if the ad manager allows an interstitial,
 * a non-cancelable loading dialog shows. One second later a task installs its own IronSource
 * listener, clears adShown, calls RemoveFuckingAds.a() and schedules AdTimeoutTask. That listener
 * then performs the deferred action when the ad closes or fails to show. Background work runs on
 * the one loadingThread field. Results from EditActivity return through editLauncher, and
 * lifecycle callbacks drop the pending timeout and close the progress dialog.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.R;
import dordavo.borderlight.livewallpaper.Util.MainSetting;
import dordavo.borderlight.livewallpaper.customPathView;

import app.ui.ActionClickListener;
import app.ui.CancelClickListener;
import app.ui.InterstitialAdManager;
import app.ui.NavigationClickListener;
import app.ui.WallpaperSettings;
import app.wallpaper.AdAnalytics;
import app.wallpaper.WallpaperHelper;
import app.wallpaper.ui.MultiActionClickListener;
import app.wallpaper.ui.SelectDrawingOrSetLiveListener;

import app.callbacks.ActionListener;

import remove.fucking.ads.RemoveFuckingAds;

public class CreationFragment extends Fragment implements ActionListener {

    /**
     * Each dialog is created on first use and kept, so later calls only rebind listeners and
     * toggle views on the same instance.
     */
    public Dialog progressDialog, wallpaperDialog, loadingDialog, wallpaperOptionsDialog;
    /**
     * Registered during construction, as the Activity Result API requires registration before the
     * fragment is created; the callback runs when EditActivity finishes.
     */
    public final ActivityResultLauncher<Intent> editLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback() {
        @Override

        public final void onActivityResult(ActivityResult result) {
            Log.d("resultlogs", "receivecd");
            // Cancelled or failed results are ignored.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Log.d("resultlogs", "ok");
                Intent data = result.getData();
                // -1 means no id. It stays when data is null or the extra is absent, and then
                // nothing loads.
                int id = -1;
                if (data != null) {
                    id = data.getIntExtra("id", -1);
                    Log.d("resultlogs", "data not null id: " + id);

                } else {
                    Log.d("resultlogs", "data null ");

                }
                // Any id of 0 or more starts a load. For example, id 3 interrupts a live
                // loadingThread, shows the progress dialog and runs AdapterLoadRunnable(this, 3)
                // on a new thread, where this is the callback object.
                if (id > -1) {
                  if(loadingThread != null && loadingThread.isAlive()){
                      loadingThread.interrupt();
                  }
                  // getProgressDialog hides a showing dialog first, so this show always starts
                  // from a closed dialog.
                  getProgressDialog().show();
                    loadingThread = new Thread(new AdapterLoadRunnable(this, id));
                    loadingThread.start();
                }
            }
        }
    });
    /**
     * Set to true by action 57, whether the ad path or the direct launch was taken.
     */
    public boolean pendingEdit = false;
    /**
     * Cleared when an ad task starts and set by onAdOpened or onAdShowFailed. AdTimeoutTask reads
     * it two seconds later to decide whether the ad stalled.
     */
    public boolean adShown = false;
    /**
     * Follows onStart and onStop. The pre-P branch of applyWallpaper only runs its follow-up while
     * this is true.
     */
    public boolean isStarted = true;
    /**
     * Consumed by a successful pre-P applyWallpaper, which clears it before calling
     * WallpaperHelper.runOnUiThread, so the follow-up fires once.
     */
    public boolean wallpaperPending = false;
    /**
     * Kept with its handler so a newer schedule or onPause can remove a pending check.
     */
    public AdTimeoutTask timeoutTask;
    public Handler timeoutHandler;
    /**
     * One slot for background work. onViewCreated and the result callback interrupt a live thread
     * before replacing it, while applyWallpaper simply assigns a new one.
     */
    public Thread loadingThread;







    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_layout_creation, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if(loadingThread != null && loadingThread.isAlive()){
           loadingThread.interrupt();
        }
        // ActionRunnable runs with code 0 off the main thread, so onViewCreated returns at once. A
        // load still running from an earlier view is interrupted first.
        loadingThread = new Thread(new ActionRunnable(this, 0,view));
        loadingThread.start();

    }






    /**
     * Dispatches on the action code, and any code other than 56, 57 or 62 does nothing. Each of
     * the three takes the one-second ad path when an interstitial may be shown, and otherwise acts
     * at once.
     */
    @Override
    public final void onActionSelected(int action, WallpaperSettings data) {
        Log.d("cheksjdslk", "call received creation");
        switch (action) {
            case 56: {
                if (InterstitialAdManager.getInstance().canShowInterstitial() && getContext() != null) {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    // Built once with a transparent window and made non-cancelable, so back cannot
                    // close it while the ad is pending; only dismissLoadingDialog closes it.
                    if (loadingDialog == null) {
                        loadingDialog = new Dialog(context);
                        loadingDialog.setContentView(R.layout.ad_loading);
                        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        loadingDialog.setCancelable(false);
                    }
                    // The text is shown now and hidden again by the delayed task just before the
                    // ad is requested.
                    loadingDialog.findViewById(com.applovin.sdk.R.id.text).setVisibility(View.VISIBLE);
                    // A dialog still showing from an earlier tap is cancelled and shown again.
                    if (loadingDialog.isShowing()) loadingDialog.cancel();
                    loadingDialog.show();

                    // The main-looper handler runs the task on the UI thread after 1000 ms. It
                    // holds data and the context captured now, so the dialog is visible before the
                    // ad request.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new OpenEditAfterAdTask(this, data, context), 1000);

                } else {
                    // Without an ad, the editor opens at once with schemaVersion under "id" and
                    // the whole settings object as Gson JSON under "data".
                    editLauncher.launch(new Intent(getContext(), EditActivity.class).putExtra("id", data.schemaVersion).putExtra("data", new Gson().toJson(data)));
                }
            }
            break;
            case 57: {
                // Same ad path as 56, but the editor opens with no extras.
                if (InterstitialAdManager.getInstance().canShowInterstitial()) {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    if (loadingDialog == null) {
                        loadingDialog = new Dialog(context);
                        loadingDialog.setContentView(R.layout.ad_loading);
                        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        loadingDialog.setCancelable(false);
                    }
                    loadingDialog.findViewById(com.applovin.sdk.R.id.text).setVisibility(View.VISIBLE);
                    if (loadingDialog.isShowing()) loadingDialog.cancel();
                    loadingDialog.show();


                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new OpenEditNoDataAfterAdTask(this, context), 1000);

                } else {
                    this.editLauncher.launch(new Intent(this.getContext(), EditActivity.class));
                }
                // Set after either branch, so it becomes true as soon as the editor is launched or
                // the ad task is scheduled.
                pendingEdit = true;
            }
            break;
            case 62: {
                // Same ad path again, ending in the wallpaper dialog instead of the editor.
                if (InterstitialAdManager.getInstance().canShowInterstitial()) {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    if (loadingDialog == null) {
                        loadingDialog = new Dialog(context);
                        loadingDialog.setContentView(R.layout.ad_loading);
                        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        loadingDialog.setCancelable(false);
                    }
                    loadingDialog.findViewById(com.applovin.sdk.R.id.text).setVisibility(View.VISIBLE);
                    if (loadingDialog.isShowing()) loadingDialog.cancel();
                    loadingDialog.show();

                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new ShowWallpaperDialogAfterAdTask(this, data, context), 1000);

                } else {
                  // Without an ad, the image or live choice opens directly.
                  showWallpaperDialog(data);
                }
            }
            break;
        }
    }

    /**
     * Returns the shared progress dialog, built on first call with the fragment's context. A
     * showing dialog is cancelled before return, so each call yields a hidden dialog that the
     * caller then shows or cancels.
     */
    public final Dialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new Dialog(getContext());
            progressDialog.setContentView(R.layout.progress_dialog);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (progressDialog.isShowing()) progressDialog.cancel();
        return progressDialog;
    }


    /**
     * Renders data through a new customPathView into a bitmap and sets it as the wallpaper of the
     * given type. Before Android P (API 28) this all runs on the calling thread between showing
     * and cancelling the progress dialog. From P on, a WallpaperSetRunnable does it on
     * loadingThread.
     */
    public final void applyWallpaper(int wallpaperType, WallpaperSettings data, boolean applyZoomFix) {
        // Logged before any work, so the event counts every attempt, failed ones included.
        logNonCategoryEvent("set_img_wall");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            getProgressDialog().show();
            customPathView customPathView = new customPathView(getContext(), null);
            customPathView.applyEdgeData(data, getContext());

            Bitmap bitmap;
            // applyZoomFix chooses a bitmap resized by
            // MainSetting.defaultFixZoomWallpaperPercentage instead of the plain screen bitmap.
            if (applyZoomFix) {
                bitmap = customPathView.createResizedBitmap(MainSetting.defaultFixZoomWallpaperPercentage);
            } else {
                bitmap = customPathView.getScreenBitmap();
            }
            // A null bitmap ends the call with a toast and an error event, and no wallpaper is
            // set.
            if (bitmap == null) {
                WallpaperHelper.postToastToMain(getContext(), "Error try again");
                logNonCategoryEvent("imageWall_BitmapError");
                getProgressDialog().cancel();
                return;
            }
            if (WallpaperHelper.setWallpaperBitmap(bitmap, getContext(), wallpaperType)) {
                logNonCategoryEvent("imageWall_success");
                WallpaperHelper.postToastToMain(getContext(), "Wallpaper has been set");
                // Runs only after a successful set, while started and attached to an activity.
                if(isStarted && wallpaperPending && getActivity() != null){
                    wallpaperPending = false;
                    WallpaperHelper.runOnUiThread(getActivity());
                }
            } else {
                logNonCategoryEvent("imageWall_setError");
                WallpaperHelper.postToastToMain(getContext(), "Error setting wallpaper");
            }
            // Reached after success or a failed set; the null-bitmap path has already cancelled
            // it.
            getProgressDialog().cancel();
        } else {
            getProgressDialog().show();
            customPathView customPathView = new customPathView(getContext(), null);
            // The view is created here on the calling thread and handed to the runnable with the
            // settings, zoom flag and target type.
            loadingThread = new Thread(new WallpaperSetRunnable(this,customPathView,data,applyZoomFix,wallpaperType));
            loadingThread.start();

        }
    }

    /**
     * Shows the home, lock or both chooser. The dialog and its close listener are built once, but
     * the three target listeners are rebound on every call so they carry the latest data and
     * applyZoomFix.
     */
    public final void showWallpaperOptions(WallpaperSettings data, boolean applyZoomFix) {

        if (wallpaperOptionsDialog == null) {
            wallpaperOptionsDialog = new Dialog(getActivity());
            wallpaperOptionsDialog.setContentView(R.layout.image_wallpaper_dialog_layout);
            wallpaperOptionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            wallpaperOptionsDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            wallpaperOptionsDialog.findViewById(R.id.close).setOnClickListener(new NavigationClickListener(this, 3));
        }
        wallpaperOptionsDialog.findViewById(R.id.home_screen).setOnClickListener(new CreationHomeScreenClickListener(this, data, applyZoomFix));
        wallpaperOptionsDialog.findViewById(R.id.lock_screen).setOnClickListener(new CreationLockScreenClickListener(this, data, applyZoomFix));
        wallpaperOptionsDialog.findViewById(R.id.both).setOnClickListener(new CreationBothScreensClickListener(this, data, applyZoomFix));
        AppCompatCheckBox checkBox = wallpaperOptionsDialog.findViewById(R.id.methodSetting);
        TextView askIssue = wallpaperOptionsDialog.findViewById(R.id.ask_issue);
        // Three states. The global always-zoom-fix setting shows the checkbox checked plus the
        // second method. Otherwise, applyZoomFix false hides both and offers the ask-issue link,
        // and true shows the checkbox unchecked.
        if (MainSetting.alwaysApplyZoomFix) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(true);
            askIssue.setVisibility(View.GONE);
            wallpaperOptionsDialog.findViewById(R.id.method2).setVisibility(View.VISIBLE);

        } else if (!applyZoomFix) {
            checkBox.setVisibility(View.GONE);
            askIssue.setVisibility(View.VISIBLE);
            wallpaperOptionsDialog.findViewById(R.id.method2).setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(false);
            askIssue.setVisibility(View.GONE);
            wallpaperOptionsDialog.findViewById(R.id.method2).setVisibility(View.VISIBLE);

        }
        // Set after setChecked above, and replaced on every show.
        checkBox.setOnCheckedChangeListener(new ZoomFixCheckListener(this));
        askIssue.setOnClickListener(new MultiActionClickListener(this, 2, data));
        wallpaperOptionsDialog.show();
    }

    /**
     * Offers image or live wallpaper for data. The live button is enabled only when
     * data.animationEnabled, and otherwise the disabled note shows. Both choice listeners are
     * rebound on each call, the close listener only once.
     */
    public final void showWallpaperDialog(WallpaperSettings data) {
        if (wallpaperDialog == null) {
            wallpaperDialog = new Dialog(getActivity());
            wallpaperDialog.setContentView(R.layout.wallpaper_dialog_layout);
            wallpaperDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            wallpaperDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            wallpaperDialog.findViewById(R.id.close).setOnClickListener(new CancelClickListener(this, 1));
        }
        AppCompatButton liveWallpaperButton = wallpaperDialog.findViewById(R.id.live_wallpaper);
        liveWallpaperButton.setEnabled(data.animationEnabled);
        wallpaperDialog.findViewById(R.id.disabled_text).setVisibility((data.animationEnabled) ? View.GONE : View.VISIBLE);
        wallpaperDialog.findViewById(R.id.image_wallpaper).setOnClickListener(new ActionClickListener(this, 2,data));
        liveWallpaperButton.setOnClickListener(new SelectDrawingOrSetLiveListener(this, 1, data));
        wallpaperDialog.show();

    }

    @Override
    public final void onPause() {
        // A pause before the two seconds pass removes the pending check, so AdTimeoutTask does not
        // run for that ad.
        if (timeoutHandler != null && timeoutTask != null) {
            timeoutHandler.removeCallbacks(timeoutTask);
        }
        super.onPause();

    }

    @Override
    public final void onStop() {
        // Cleared first, so a pre-P wallpaper finishing while stopped skips its follow-up.
        isStarted = false;

        // getProgressDialog already cancels a showing dialog, so this call by itself hides it.
        if (getProgressDialog().isShowing()) {
            getProgressDialog().cancel();

        }
        super.onStop();
    }

    @Override
    public final void onStart() {
        isStarted = true;
        super.onStart();
    }

    /**
     * Runs on the main thread one second after action 56. It hides the loading text, swaps in its
     * own interstitial listener, resets adShown, calls RemoveFuckingAds.a() and starts the
     * two-second timeout.
     */
    public static final class OpenEditAfterAdTask implements Runnable {
        public final CreationFragment fragment;
        public final WallpaperSettings config;
        public final Context context;

        public OpenEditAfterAdTask(CreationFragment fragment, WallpaperSettings config, Context context)  {
            this.fragment = fragment;
            this.config = config;
            this.context = context;
        }

        @Override
        public void run() {
            CreationFragment frag = this.fragment;

            if (frag.loadingDialog != null) {
                frag.loadingDialog.findViewById(com.applovin.sdk.R.id.text).setVisibility(View.INVISIBLE);
            }
            IronSource.removeInterstitialListener();
            // Cleared before the timeout is scheduled; a true left over from an earlier ad would
            // otherwise make AdTimeoutTask find no stall.
            frag.adShown = false;
            RemoveFuckingAds.a();
            CreationFragment.scheduleAdTimeout(frag);
            IronSource.setLevelPlayInterstitialListener(new OpenEditAdListener(this));

        }
        /**
         * Continues action 56. Both close and show failure dismiss the loading dialog and open the
         * editor with the stored settings. Only close logs, marks the ad shown, resets the count
         * and delays the next reload by 30000 ms, while failure reloads at once.
         */
        public static final class OpenEditAdListener implements LevelPlayInterstitialListener {
            public final OpenEditAfterAdTask task;


            public OpenEditAdListener(OpenEditAfterAdTask task) {
                this.task = task;
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                AdAnalytics.logAdClick(task.context);
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                AdAnalytics.logAdClose(task.fragment.getContext());
                dismissLoadingDialog(task.fragment);
                task.fragment.editLauncher.launch(new Intent(task.fragment.getContext(), EditActivity.class).putExtra("id", task.config.schemaVersion).putExtra("data", new Gson().toJson(task.config)));
                InterstitialAdManager.getInstance().scheduleReload(30000);
                InterstitialAdManager.getInstance().markAdShown();
               InterstitialAdManager.getInstance().resetCount();
            }

            /**
             * Load failures get no handling. If neither open nor show failure arrives, the timeout
             * closes the dialog but the editor does not open.
             */
            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {
            }

            @Override
            public void onAdOpened(AdInfo adInfo) {
                // Lets the pending AdTimeoutTask see the ad and leave the dialog alone.
                task.fragment.adShown = true;
            }

            @Override
            public void onAdReady(AdInfo adInfo) {

            }

            @Override
            public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                dismissLoadingDialog(task.fragment);
                task.fragment.editLauncher.launch(new Intent(task.fragment.getContext(), EditActivity.class).putExtra("id", task.config.schemaVersion).putExtra("data", new Gson().toJson(task.config)));
                InterstitialAdManager.getInstance().scheduleReload(0);
                // Also set on failure, so a still-pending timeout finds the flag set and logs no
                // stall.
                task.fragment.adShown = true;
            }

            @Override
            public void onAdShowSucceeded(AdInfo adInfo) {
            }
        }
    }

    /**
     * Static so the listeners and AdTimeoutTask can call it. Nothing happens when the dialog is
     * absent or hidden, and an IllegalArgumentException from cancel is caught and ignored.
     */
    public static void dismissLoadingDialog(CreationFragment fragment) {
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing())
            try {
                fragment.loadingDialog.cancel();
            } catch (IllegalArgumentException e) {
            }
    }

    /**
     * Same sequence as OpenEditAfterAdTask, used for action 57.
     */
    public static final class OpenEditNoDataAfterAdTask implements Runnable {
        public final CreationFragment fragment;
        public final Context context;

        public OpenEditNoDataAfterAdTask(CreationFragment fragment, Context context)  {
            this.fragment = fragment;
            this.context = context;
        }

        @Override
        public void run() {
            CreationFragment frag = this.fragment;

            if (frag.loadingDialog != null) {
                frag.loadingDialog.findViewById(com.applovin.sdk.R.id.text).setVisibility(View.INVISIBLE);
            }
            IronSource.removeInterstitialListener();
            frag.adShown = false;
            RemoveFuckingAds.a();
            CreationFragment.scheduleAdTimeout(frag);
            IronSource.setLevelPlayInterstitialListener(new OpenEditNoDataAdListener(this));
        }
        /**
         * Same outcomes as OpenEditAdListener, except the editor is launched with no id or data
         * extras.
         */
        public static final class OpenEditNoDataAdListener implements LevelPlayInterstitialListener {
            public final OpenEditNoDataAfterAdTask task;



            public OpenEditNoDataAdListener(OpenEditNoDataAfterAdTask task) {
                this.task = task;
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                AdAnalytics.logAdClick(task.context);
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                AdAnalytics.logAdClose(task.fragment.getContext());
                dismissLoadingDialog(task.fragment);
                task.fragment.editLauncher.launch(new Intent(task.fragment.getContext(), EditActivity.class));
                InterstitialAdManager.getInstance().scheduleReload(30000);
                InterstitialAdManager.getInstance().markAdShown();
                InterstitialAdManager.getInstance().resetCount();
            }

            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {
            }

            @Override
            public void onAdOpened(AdInfo adInfo) {
                // Marks the ad as opened for AdTimeoutTask.
                task.fragment.adShown = true;
            }

            @Override
            public void onAdReady(AdInfo adInfo) {

            }

            @Override
            public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                dismissLoadingDialog(task.fragment);
                task.fragment.editLauncher.launch(new Intent(task.fragment.getContext(), EditActivity.class));
                InterstitialAdManager.getInstance().scheduleReload(0);
                // Set on failure too, so the timeout check finds the flag set.
                task.fragment.adShown = true;
            }

            @Override
            public void onAdShowSucceeded(AdInfo adInfo) {
            }
        }
    }

    /**
     * Variant used for action 62; its listener shows the wallpaper dialog for config instead of
     * opening the editor.
     */
    public static final class ShowWallpaperDialogAfterAdTask implements Runnable {
        public final CreationFragment fragment;
        public final WallpaperSettings config;
        public final Context context;

        public ShowWallpaperDialogAfterAdTask(CreationFragment fragment, WallpaperSettings config, Context context)  {
            this.fragment = fragment;
            this.config = config;
            this.context = context;
        }
        @Override
        public void run() {
            CreationFragment frag = this.fragment;

            if (frag.loadingDialog != null) {
                frag.loadingDialog.findViewById(com.applovin.sdk.R.id.text).setVisibility(View.INVISIBLE);
            }
            IronSource.removeInterstitialListener();
            frag.adShown = false;
            RemoveFuckingAds.a();
            CreationFragment.scheduleAdTimeout(frag);
            IronSource.setLevelPlayInterstitialListener(new ShowWallpaperDialogAdListener(this));

        }
        /**
         * On close or show failure it shows the wallpaper dialog for the stored config, making the
         * same ad-manager calls as the other two listeners.
         */
        public static final class ShowWallpaperDialogAdListener implements LevelPlayInterstitialListener {
            public final ShowWallpaperDialogAfterAdTask task;


            public ShowWallpaperDialogAdListener(ShowWallpaperDialogAfterAdTask task) {
                this.task = task;
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                AdAnalytics.logAdClick(task.context);
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                AdAnalytics.logAdClose(task.fragment.getContext());
                dismissLoadingDialog(task.fragment);
                task.fragment.showWallpaperDialog(task.config);
                InterstitialAdManager.getInstance().scheduleReload(30000);
                InterstitialAdManager.getInstance().markAdShown();
                InterstitialAdManager.getInstance().resetCount();
            }

            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {
            }

            @Override
            public void onAdOpened(AdInfo adInfo) {
                task.fragment.adShown = true;
            }

            @Override
            public void onAdReady(AdInfo adInfo) {

            }

            @Override
            public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                dismissLoadingDialog(task.fragment);
                task.fragment.showWallpaperDialog(task.config);
                InterstitialAdManager.getInstance().scheduleReload(0);
                task.fragment.adShown = true;
            }

            @Override
            public void onAdShowSucceeded(AdInfo adInfo) {
            }
        }
    }
    // Checks two seconds later whether the interstitial has actually opened.
    public static void scheduleAdTimeout(CreationFragment fragment) {
        // Removes an earlier pending check first, so only the newest ad has one.
        if (fragment.timeoutHandler != null && fragment.timeoutTask != null) {
            fragment.timeoutHandler.removeCallbacks(fragment.timeoutTask);
        }
        // new Handler() binds to the calling thread's looper. The ad tasks call this from the main
        // looper, so AdTimeoutTask runs on the UI thread.
        fragment.timeoutHandler = new Handler();
        fragment.timeoutTask = new AdTimeoutTask(fragment);
        fragment.timeoutHandler.postDelayed(fragment.timeoutTask, 2000);

    }

    /**
     * Closes the progress dialog when run, going through getProgressDialog, which builds it first
     * if it does not exist yet.
     */
    public static final class CancelProgressTask implements Runnable {
        public final CreationFragment fragment;
        public CancelProgressTask(CreationFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void run() {


            fragment.getProgressDialog().cancel();
        }
    }

    /**
     * The editor's result callback. It carries its fragment, which the load it starts
     * (AdapterLoadRunnable, then TaskRunnable) reports to.
     */
    public abstract class ResultCallback implements ActivityResultCallback<ActivityResult> {
        /**
         * Both names refer to the same enclosing fragment.
         */
        public final CreationFragment fragment = CreationFragment.this, outer = CreationFragment.this;
    }

    /** The saved list is bound to its view; a progress dialog still showing for it closes. */
    public final void onListReady() {
        // Reads the field directly instead of calling getProgressDialog, so no dialog is built
        // when none exists.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * Prefixes every event name, so set_img_wall is logged as nonCategory_set_img_wall. With no
     * context attached nothing is logged.
     */
    public final void logNonCategoryEvent(String eventName) {
        if (getContext() == null) return;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        firebaseAnalytics.logEvent("nonCategory_" + eventName, null);
        Log.d("eventcheck", "nonCategory_" + eventName);

    }

}
