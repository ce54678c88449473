/*
 * Runnable carrying five untyped values whose meaning depends on kind. Kind 0 casts them to an Ad,
 * an AdCallback, a String, a ShowError and a b_2, and passes them to b_2.a. Any other kind wires a
 * creation list into its RecyclerView. It notifies the fragment, installs a two-column grid unless
 * a layout manager is already set, attaches the adapter, and inflates the empty placeholder when
 * the list has no items.
 */
package app.runnables;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.impl.b_2;

import dordavo.borderlight.livewallpaper.R;

import java.util.List;

import app.ui2.CreateNewInflateListener;
import app.ui2.CreationFragment;
import app.ui2.HeaderSpanSizeLookup;
import app.wallpaper.ui.CreationListAdapter;

public final class SetupRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object recycler;
    public final Object adapter;
    public final Object items;
    public final Object container;

    public SetupRunnable(Object owner, Object recycler, Object adapter, Object items, Object container, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.recycler = recycler;
        this.adapter = adapter;
        this.items = items;
        this.container = container;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                b_2.a((Ad) owner, (AdCallback) recycler, (String) adapter, (ShowError) items, (b_2) container);
                break;
            default:
                View root = (View) container;

                CreationFragment fragment = (CreationFragment) owner;
                RecyclerView recyclerView = (RecyclerView) recycler;
                CreationListAdapter creationListAdapter = (CreationListAdapter) adapter;
                List creationItems = (List) items;

                fragment.onListReady();

                // The grid is built on every run but used only if the view has no layout manager
                // yet, so a later run keeps the existing one. HeaderSpanSizeLookup decides how
                // many of the 2 spans each position takes.
                GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
                layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup());
                if (recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(layoutManager);
                }

                recyclerView.setAdapter(creationListAdapter);
                // An empty list shows the placeholder view instead
                if (creationItems.isEmpty()) {
                    ViewStub stub = root.findViewById(R.id.empty);
                    stub.setOnInflateListener(new CreateNewInflateListener(fragment));
                    // A ViewStub can be inflated only once because it removes itself from its
                    // parent. The listener is set before inflate so it sees this inflation.
                    stub.inflate();
                }
                break;
        }
    }
}
