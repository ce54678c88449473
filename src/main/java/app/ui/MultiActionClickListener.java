/*
 * Dispatches one of four click actions by mode, casting target to the type that mode expects. Mode
 * 0 cancels CustomDrawing's line width dialog, mode 1 shows EditActivity's overflow menu, and mode
 * 2 records terms agreement and opens NewMain. Any other value opens EditActivity from a
 * CreationFragment through its launcher.
 */
package app.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;

import app.ui2.CreationFragment;
import app.wallpaper.WallpaperHelper;
import dordavo.borderlight.livewallpaper.CustomDrawing;
import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.NewMain;
import dordavo.borderlight.livewallpaper.R;
import dordavo.borderlight.livewallpaper.TermsActivity;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public MultiActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((CustomDrawing) target).lineWidthDialog.cancel();
                return;
            case 1:
                {
                    EditActivity activity = (EditActivity) target;
                    // The popup is built and wired to EditMenuItemClickListener only once, then
                    // reused on later clicks.
                    if (activity.moreMenu == null) {
                        (activity.moreMenu = new PopupMenu(activity, activity.findViewById(R.id.more), Gravity.END))
                                .inflate(R.menu.edit_menu);
                        activity.moreMenu.setOnMenuItemClickListener(new EditMenuItemClickListener(activity));
                    }
                    activity.moreMenu.show();
                    return;
                }
            case 2:
                {
                    TermsActivity activity = (TermsActivity) target;
                    // commit() writes at once rather than in the background, so "agree" is stored
                    // before the task is finished and NewMain starts.
                    WallpaperHelper.getAppPreferences(activity.getApplicationContext()).edit().putBoolean("agree", true).commit();
                    // finishAffinity() closes this activity and the ones below it in the task;
                    // NewMain is then started from the same context.
                    activity.finishAffinity();
                    activity.startActivity(new Intent(activity, NewMain.class));
                    return;
                }
            default:
                {
                    CreationFragment fragment = (CreationFragment) target;
                    fragment.pendingEdit = true;
                    Intent intent = new Intent(fragment.requireContext(), EditActivity.class);
                    fragment.editLauncher.launch(intent);
                    InterstitialAdManager.getInstance().registerClick();
                    return;
                }
        }
    }
}
