package com.applovin.exoplayer2.b;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import app.ui2.TemplateListFragment;
import app.ui2.CreationFragment;
import app.wallpaper.WallpaperHelper;

/**
 * kind 2 (a template's TemplateListFragment) and, through CreationLiveWallpaperTask, kind 3 (a CreationFragment): stores
 * the settings as the live wallpaper's data, then opens the system live-wallpaper screen on the UI
 * thread and closes the progress dialog.
 */
public final class LiveWallpaperApplyTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public LiveWallpaperApplyTask(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        Fragment fragment = (Fragment) target;
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) return;
        // commit() writes synchronously, so LiveWallService reads the new data.
        activity.getSharedPreferences("live_wall_data_pref", Context.MODE_PRIVATE).edit().putString("edge_data", new Gson().toJson(arg)).commit();
        // An interrupted thread was replaced by a newer request, which opens the screen itself.
        if (Thread.currentThread().isInterrupted()) return;
        activity.runOnUiThread(() -> {
            if (fragment.getContext() != null) {
                (kind == 2 ? ((TemplateListFragment) fragment).getProgressDialog() : ((CreationFragment) fragment).getProgressDialog()).cancel();
            }
            String result = WallpaperHelper.applyLiveWallpaper(activity);
            if (!result.equals("success")) {
                Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
            }
        });
    }
}
