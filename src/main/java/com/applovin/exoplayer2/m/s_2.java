/*
 * Runs one of three deferred actions picked by kind, with target and arg cast to what that kind
 * needs. Kind 1 runs target as a Runnable and reports the outcome to the CallbackToFutureAdapter
 * completer held in arg, so a future built on that completer finishes when the command does. Kind
 * 2 deletes the EdgeData in arg through the app database, reached via the adapter's context. Every
 * other kind binds HomeFragment's recycler view to a HomeSectionAdapter over the lists in arg.
 */
package com.applovin.exoplayer2.m;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.edgedata.EdgeData;
import app.ui2.HomeFragment;
import app.wallpaper.ui.CreationListAdapter;
import app.wallpaper.ui.HomeSectionAdapter;
import dordavo.borderlight.livewallpaper.R;
import dordavo.borderlight.livewallpaper.databases.AppDatabase;

/**
 * kind 1 runs a command and completes its future, 2 deletes a creation already removed from
 * CreationListAdapter, 3 shows HomeFragment's sections.
 */
public final class s_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public s_2(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (kind) {
            case 1: {
                CallbackToFutureAdapter.Completer<Object> completer = (CallbackToFutureAdapter.Completer<Object>) arg;
                try {
                    ((Runnable) target).run();
                    // The future succeeds only after run returns; an Exception thrown by the
                    // command skips this line.
                    completer.set(null);
                } catch (Exception e) {
                    // The exception is handed to the future rather than escaping run, so whoever
                    // waits on the future sees the failure.
                    completer.setException(e);
                }
                break;
            }
            case 2: {
                CreationListAdapter adapter = (CreationListAdapter) target;
                AppDatabase.getInstance(adapter.context).templateDao().delete((EdgeData) arg);
                break;
            }
            default: {
                HomeFragment fragment = (HomeFragment) target;
                // A fragment that lost its view or context while loading shows nothing.
                if (fragment.getView() == null || fragment.getContext() == null) {
                    return;
                }
                RecyclerView recyclerView = fragment.getView().findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                // One title per list of MediaTask: recent creations, one pick per tab, then the tabs.
                String[] titles = {"Recent", "Featured", "Border", "Drawing", "Notch", "Text", "Gradient", "Solid color"};
                recyclerView.setAdapter(new HomeSectionAdapter(fragment.getContext(), (List<List<EdgeData>>) arg, titles));
                break;
            }
        }
    }
}
