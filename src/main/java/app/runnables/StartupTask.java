/*
 * Runs one of three jobs chosen by kind. Kinds 0 and 1 forward the target to a static method of
 * its own type, while every other kind performs MainActivity's first-run setup on the calling
 * thread. That setup copies assets locally, imports templates, records in preferences that it ran
 * and which version, then hands control back through a DispatchRunnable on the UI thread.
 */
package app.runnables;

import com.chartboost.sdk.impl.j4_2;
import com.chartboost.sdk.impl.w5;

import dordavo.borderlight.livewallpaper.MainActivity;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

import app.wallpaper.WallpaperHelper;

public final class StartupTask implements Runnable {
    public final Object target;
    public final int kind;

    public StartupTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                j4_2.k((j4_2) target);
                break;
            }
            case 1: {
                w5.a((w5) target);
                break;
            }
            default: {
                MainActivity activity = (MainActivity) target;
                activity.getClass();
                // Assets are copied before templates are imported, and the preference flags are
                // written only after both calls return.
                MainSetting.saveAssetsToLocal(activity);
                MainSetting.importTemplates(activity.getApplicationContext());
                WallpaperHelper.getAppPreferences(activity).edit().putBoolean("initial_setting", true).apply();
                // Records setup version 36 in a second, separate edit.
                WallpaperHelper.getAppPreferences(activity).edit().putInt("initial_setting_version", 36).apply();
                // Continues on the UI thread with DispatchRunnable kind 2 once setup is done.
                activity.runOnUiThread(new DispatchRunnable(activity, 2));
                break;
            }
        }
    }


}
