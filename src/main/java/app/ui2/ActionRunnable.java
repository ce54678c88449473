/*
 * Runs one of two jobs, chosen by kind, on whichever thread executes it. Kind 0 treats target as a
 * CreationFragment and payload as its root view. It sets the fragment's wallpaperPending flag,
 * which WallpaperSetRunnable later reads. It then loads the saved items from the database and
 * posts a SetupRunnable with a new list adapter to the UI thread. The other kind needs target to
 * be a RecyclerView and payload a CreationAdapter.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dordavo.borderlight.livewallpaper.R;
import dordavo.borderlight.livewallpaper.databases.AppDatabase;

import app.runnables.SetupRunnable;
import app.wallpaper.WallpaperHelper;
import app.wallpaper.ui.CreationAdapter;
import app.wallpaper.ui.CreationListAdapter;

import java.util.ArrayList;

public final class ActionRunnable implements Runnable
{
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public final void run() {
        switch (kind) {
            // kind 0 loads the saved items into the fragment's list, any other kind only attaches an adapter
            case 0 -> {
                final CreationFragment fragment = (CreationFragment)target;
                final View view = (View)payload;
                if (fragment.getContext() != null) {
                    // The flag comes from WallpaperHelper.shouldShowRatingDialog and is cleared
                    // only after a wallpaper is set successfully.
                    fragment.wallpaperPending = WallpaperHelper.shouldShowRatingDialog(fragment.getContext());
                    // getContext is read again because the fragment can lose its context between
                    // calls.
                    if (fragment.getContext() != null) {
                        final AppDatabase instance = AppDatabase.getInstance(fragment.getContext());
                        final RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                        // The database query runs on the thread executing this runnable, not the
                        // UI thread.
                        final ArrayList items = instance.templateDao().getItems(1);
                        final CreationListAdapter adapter = new CreationListAdapter(items, fragment.getContext(), fragment);
                        if (fragment.getActivity() != null) {
                            final String packageName = fragment.getActivity().getPackageName();
                            // The list is only set up when the host package equals this literal;
                            // otherwise kind 0 ends having changed only wallpaperPending.
                            if (packageName.equals("dordavo.borderlight.livewallpaper")) {
                                // View work is handed to the UI thread; the trailing 1 selects
                                // SetupRunnable's own mode.
                                fragment.getActivity().runOnUiThread(new SetupRunnable(fragment, recyclerView, adapter, items, view, 1));
                                return;
                            }
                        }
                    }
                }
            }
            // Arrow cases do not fall through, so kind 0 never reaches this adapter swap even when
            // its checks fail.
            default -> {
                ((RecyclerView)target).setAdapter((CreationAdapter)payload);
            }
        }
    }
}
