/*
 * Reloads one saved item by uid from the template table. If the fragment's view still holds a
 * RecyclerView with an adapter, it posts a TaskRunnable to the main thread with the callback, that
 * adapter, the item and 1.
 */
package app.ui2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dordavo.borderlight.livewallpaper.R;
import dordavo.borderlight.livewallpaper.TaskRunnable;
import dordavo.borderlight.livewallpaper.databases.AppDatabase;

import app.edgedata.EdgeData;
import app.wallpaper.ui.CreationListAdapter;

public final class AdapterLoadRunnable implements Runnable
{
    public final CreationFragment.ResultCallback callback;
    public final int uid;

    public AdapterLoadRunnable(final CreationFragment.ResultCallback callback, final int uid) {
        this.callback = callback;
        this.uid = uid;
    }

    @Override
    public final void run() {
        final CreationFragment fragment = callback.fragment;
        // requireContext throws if the fragment is detached; the query runs before any view check,
        // so it happens even when the post is skipped.
        final EdgeData item = AppDatabase.getInstance(fragment.requireContext()).templateDao().getItem(this.uid);
        final View view = fragment.getView();
        // Guards against a destroyed view or a list whose adapter is not yet attached; in either
        // case the loaded item is dropped.
        if (view != null && view.findViewById(R.id.recyclerView) != null && ((RecyclerView)fragment.getView().findViewById(R.id.recyclerView)).getAdapter() != null) {
            // Posted to the main looper because Android views may only be changed on the main
            // thread.
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(callback, (CreationListAdapter)((RecyclerView)fragment.getView().findViewById(R.id.recyclerView)).getAdapter(), item, 1));
        }
    }
}
