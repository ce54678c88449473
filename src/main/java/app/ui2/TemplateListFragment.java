/*
 * Shows the template grid and sends each template action either straight to its target or through
 * an interstitial first. onViewCreated sets up a two-span grid and starts a TaskRunnable on
 * loaderThread to fill it. onActionSelected shows adLoadingDialog and posts an interstitial task;
 * that task, its callback and AdTimeoutChecker share adLoadingDialog, adShown, timeoutHandler and
 * adCheckTask through public fields. The progress, image-wallpaper and live-wallpaper dialogs are
 * each created once and reused, with their per-call listeners bound again on every show.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.graphics.drawable.ColorDrawable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.R;
import dordavo.borderlight.livewallpaper.Util.MainSetting;
import dordavo.borderlight.livewallpaper.customPathView;

import app.ui.InterstitialAdManager;
import app.ui.WallpaperSettings;
import app.ui.ProgressDialogClickListener;
import app.ui.VisibilityToggleListener;

import app.tasks.TaskRunnable;

import app.wallpaper.WallpaperHelper;

import app.wallpaper.ui.ActionClickListener;
import app.wallpaper.ui.DialogActionClickListener;
import app.wallpaper.ui.SelectClickListener;

import app.callbacks.ActionListener;

public class TemplateListFragment extends Fragment implements ActionListener {

    /**
     * Shared with the interstitial tasks and callbacks, which hide its text view and close it
     * through cancelAdDialog.
     */
    public Dialog adLoadingDialog;
    /**
     * OpenEditInterstitialTask clears it before the ad request, and the callback sets it when the
     * ad opens or fails to show; AdTimeoutChecker reads it after 2000 ms.
     */
    public boolean adShown = false;
    /**
     * Replaced each time OpenEditInterstitialTask runs; onDestroy removes the pending check so it
     * cannot fire on a destroyed fragment.
     */
    public Handler timeoutHandler;
    public AdTimeoutChecker adCheckTask;
    public Dialog progressDialog, imageDialog, wallpaperDialog;
    /**
     * Holds the latest background thread: either the grid loader, or the wallpaper setter on API
     * 28 and above.
     */
    public Thread loaderThread;

    /**
     * Static so ad callbacks can call it with the fragment they hold. It runs when not detached, or
     * when getActivity() is non-null and not finishing. An IllegalArgumentException from cancel() is
     * swallowed so a late callback does not crash.
     */
    public static void cancelAdDialog(TemplateListFragment fragment) {
        if (!fragment.isDetached() || fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            Dialog dialog = fragment.adLoadingDialog;
            if (dialog != null && dialog.isShowing()) {
                try {
                    fragment.adLoadingDialog.cancel();
                } catch (IllegalArgumentException e) {
                    // ignored
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d("checklso", "view created");
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        // Two spans per row; GridSpanSizeLookup lets every seventh item fill both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup());
        recyclerView.setLayoutManager(gridLayoutManager);

        // When the view is created again while the previous loader is still running, the old
        // thread is interrupted before a new one starts.
        if (loaderThread != null && loaderThread.isAlive()) {
            loaderThread.interrupt();
        }
        loaderThread = new Thread(new TaskRunnable(this, 5, recyclerView));
        loaderThread.start();


    }

    @Override
    public void onPause() {
        // The call in the condition already cancels a showing dialog, and it creates one if none
        // exists yet.
        if (getProgressDialog().isShowing()) {
            getProgressDialog().cancel();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Action 56 leads to EditActivity and action 62 to the live wallpaper dialog, each behind an
     * interstitial when one can be shown. Other actions are ignored.
     */
    @Override
    public void onActionSelected(int action, final WallpaperSettings config) {
        if (action == 56) {
            // When this is false, EditActivity opens at once with the same extras the ad callbacks
            // use.
            boolean canShow = InterstitialAdManager.getInstance().canShowInterstitial();
            
            if (canShow) {
                final Context context = getContext();
                // A detached fragment has no context to build the dialog from, so the action is
                // dropped silently.
                if (context == null) return;

                // Reuse or create loading dialog
                if (adLoadingDialog == null) {
                    adLoadingDialog = new Dialog(context);
                    adLoadingDialog.setContentView(R.layout.ad_loading);
                    adLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    adLoadingDialog.setCancelable(false);
                }

                // The task hides this text again before requesting the ad, so it shows only during
                // the 1000 ms wait.
                adLoadingDialog.findViewById(com.applovin.sdk.R.id.text).setVisibility(View.VISIBLE);
                // A dialog still up from an earlier tap is closed before it is shown again.
                if (adLoadingDialog.isShowing()) adLoadingDialog.cancel();
                adLoadingDialog.show();

                // Show ad after delay
                new Handler(Looper.getMainLooper()).postDelayed(new OpenEditInterstitialTask(TemplateListFragment.this, config, context), 1000);
            } else {
                startActivity(new Intent(requireContext(), EditActivity.class).putExtra("id", config.schemaVersion).putExtra("data", new Gson().toJson(config)));
            }
        }

        if (action == 62) {
            Log.d("temcheck", "walltype");
            // Same check as action 56, but the target is showLiveWallpaperDialog and the task is
            // WallpaperDialogInterstitialTask, which arms no timeout.
            boolean canShow = InterstitialAdManager.getInstance().canShowInterstitial();
            
            if (canShow) {
                Log.d("temcheck", "loaded");
                final Context context = getContext();
                // As for action 56, nothing happens without a context.
                if (context == null) return;

                // Reuse or create loading dialog
                if (adLoadingDialog == null) {
                    adLoadingDialog = new Dialog(context);
                    adLoadingDialog.setContentView(R.layout.ad_loading);
                    adLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    adLoadingDialog.setCancelable(false);
                }

                adLoadingDialog.findViewById(com.applovin.sdk.R.id.text).setVisibility(View.VISIBLE);
                if (adLoadingDialog.isShowing()) adLoadingDialog.cancel();
                adLoadingDialog.show();

                // Show ad after delay
                new Handler(Looper.getMainLooper()).postDelayed(new WallpaperDialogInterstitialTask(TemplateListFragment.this, config, context), 1000);
            } else {
                Log.d("temcheck", "not loaded");
                showLiveWallpaperDialog(config);
            }
        }
    }

    // Clean up when fragment is destroyed
    @Override
    public void onDestroy() {
        // Removes a pending AdTimeoutChecker so it does not run against this fragment after
        // destruction. Both fields stay null until the edit flow has run once.
        if (timeoutHandler != null && adCheckTask != null) {
            timeoutHandler.removeCallbacks(adCheckTask);
        }
        super.onDestroy();
    }

    /**
     * Creates the dialog on first use with requireContext, so calling it while detached throws. It
     * also cancels the dialog if it is showing before returning it; callers such as setWallpaper
     * then call show() on the result.
     */
    public Dialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new Dialog(requireContext());
            progressDialog.setContentView(R.layout.progress_dialog);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        return progressDialog;
    }

    /**
     * Every event name gets the "nonCategory_" prefix. Nothing is logged when getContext() is null.
     */
    public void logNonCategoryEvent(String eventName) {
        if (getContext()==null) return;
        FirebaseAnalytics.getInstance(getContext()).logEvent("nonCategory_"+eventName, null);
        Log.d("eventcheck", "nonCategory_"+eventName);

    }

    /**
     * which is passed through to WallpaperHelper.setWallpaperBitmap. Below API 28 the bitmap is
     * rendered and set on the calling thread. From API 28 the work runs in TemplateWallpaperSetRunnable
     * on a new thread, which replaces loaderThread without interrupting the earlier one.
     */
    public void setWallpaper(int which, WallpaperSettings config, boolean zoomFix) {
        logNonCategoryEvent("set_img_wall");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            getProgressDialog().show();

            // pathView is never attached to a layout here; it is used only to render config into a
            // bitmap.
            customPathView pathView = new customPathView(requireContext(), null);
            pathView.applyEdgeData(config, requireContext());

            Bitmap wallpaperBitmap;
            if (zoomFix) {
                wallpaperBitmap = pathView.createResizedBitmap(MainSetting.defaultFixZoomWallpaperPercentage);

            } else {
                wallpaperBitmap = pathView.getScreenBitmap();
            }
            // A null bitmap ends the call early, after a toast, an analytics event and closing the
            // progress dialog, so setWallpaperBitmap never receives null.
            if (wallpaperBitmap == null) {
                WallpaperHelper.postToastToMain(requireContext(), "Error try again");
                logNonCategoryEvent("imageWall_BitmapError");
                getProgressDialog().cancel();
                return;
            }
            // The boolean result picks both the analytics event and the toast text.
            boolean success = WallpaperHelper.setWallpaperBitmap(wallpaperBitmap, requireContext(), which);

            if (success) {
                logNonCategoryEvent("imageWall_success");
                WallpaperHelper.postToastToMain(requireContext(), "Wallpaper has been set");
            } else {
                logNonCategoryEvent("imageWall_setError");
                WallpaperHelper.postToastToMain(requireContext(), "Error setting wallpaper");
            }
            // Runs on both outcomes, so the progress dialog closes whether or not the wallpaper
            // was set.
            getProgressDialog().cancel();
        } else {
            getProgressDialog().show();

            // The view is built here, on the calling thread, and only handed to the runnable; on
            // this path this method does not close the progress dialog.
            customPathView pathView = new customPathView(requireContext(), null);
            loaderThread = new Thread(new TemplateWallpaperSetRunnable(this, pathView, config, which, zoomFix));
            loaderThread.start();
        }
    }

    public void showWallpaperOptions(WallpaperSettings config, boolean zoomFix) {
        // Returns silently without an activity, since the dialog is built from getActivity().
        if (getActivity() == null) {
            return;
        }

        // Created once with its font and close listener; later calls only bind the per-call
        // listeners and set the visibility below.
        if (imageDialog == null) {
            imageDialog = new Dialog(getActivity());
            imageDialog.setContentView(R.layout.image_wallpaper_dialog_layout);
            imageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            imageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView headerText = imageDialog.findViewById(R.id.wallpaper_text);
            headerText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/BerkshireSwash-Regular.ttf"));
            imageDialog.findViewById(R.id.close).setOnClickListener(new VisibilityToggleListener(this, 2));
        }

        AppCompatCheckBox zoomCheck = imageDialog.findViewById(R.id.methodSetting);
        TextView askIssue = imageDialog.findViewById(R.id.ask_issue);

        // New listeners are created on each call so they carry this call's config and zoomFix, not
        // those of the first call.
        imageDialog.findViewById(R.id.home_screen).setOnClickListener(new TemplateHomeScreenClickListener(this, config, zoomFix));
        imageDialog.findViewById(R.id.lock_screen).setOnClickListener(new TemplateLockScreenClickListener(this, config, zoomFix));
        imageDialog.findViewById(R.id.both).setOnClickListener(new TemplateBothScreensClickListener(this, config, zoomFix));

        // With alwaysApplyZoomFix, the checkbox shows checked and the issue link is hidden.
        // Otherwise, zoomFix false hides the checkbox and method2 and shows the issue link, while
        // zoomFix true shows them with the checkbox unchecked.
        if (MainSetting.alwaysApplyZoomFix) {
            zoomCheck.setVisibility(View.VISIBLE);
            zoomCheck.setChecked(true);
            askIssue.setVisibility(View.GONE);
            imageDialog.findViewById(R.id.method2).setVisibility(View.VISIBLE);
        } else {
            if (!zoomFix) {
                zoomCheck.setVisibility(View.GONE);
                askIssue.setVisibility(View.VISIBLE);
                imageDialog.findViewById(R.id.method2).setVisibility(View.GONE);
            } else {
                zoomCheck.setVisibility(View.VISIBLE);
                zoomCheck.setChecked(false);
                askIssue.setVisibility(View.GONE);
                imageDialog.findViewById(R.id.method2).setVisibility(View.VISIBLE);
            }
        }

        zoomCheck.setOnCheckedChangeListener(new TemplateZoomFixCheckListener(this));
        askIssue.setOnClickListener(new DialogActionClickListener(this, 2, config));

        imageDialog.show();
    }

    /**
     * Skipped when detached or getActivity() is null or finishing. Showing a dialog on a finishing activity
     * can throw.
     */
    public void showLiveWallpaperDialog(WallpaperSettings config) {
        if (isDetached() || getActivity() == null) {
            return;
        }
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // Built once with its font and close listener; the button state and click listeners below
        // are refreshed on each call for the current config.
        if (wallpaperDialog == null) {
            wallpaperDialog = new Dialog(getActivity());
            wallpaperDialog.setContentView(R.layout.wallpaper_dialog_layout);
            wallpaperDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            wallpaperDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            wallpaperDialog.findViewById(R.id.close).setOnClickListener(new ProgressDialogClickListener(this, 1));
            TextView textView = wallpaperDialog.findViewById(R.id.wallpaper_text);
            textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/BerkshireSwash-Regular.ttf"));
        }
        AppCompatButton appCompatButton = wallpaperDialog.findViewById(R.id.live_wallpaper);
        // disabled_text is visible exactly when the live wallpaper button is disabled, and both
        // follow config.animationEnabled.
        appCompatButton.setEnabled(config.animationEnabled);
        wallpaperDialog.findViewById(R.id.disabled_text).setVisibility(config.animationEnabled ? View.GONE : View.VISIBLE);

        wallpaperDialog.findViewById(R.id.image_wallpaper).setOnClickListener(new ActionClickListener(this, 1, config));
        appCompatButton.setOnClickListener(new SelectClickListener(this, 1, config));

        wallpaperDialog.show();
    }
}
