/*
 * Click handler with two roles chosen by type. Type 0 (target a SettingsFragment, extra a
 * BottomSheetDialog) closes the sheet and starts a new import thread behind the progress dialog.
 * Any other type (target a CreationListAdapter, extra the clicked RecyclerView.ViewHolder) removes
 * that creation from the list and hands it to a background thread. A target or extra of the wrong
 * class throws ClassCastException on click.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.edgedata.EdgeData;
import app.wallpaper.ui.CreationListAdapter;
import dordavo.borderlight.livewallpaper.SettingsActivity;

public final class SettingsOrListRemoveClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final Object extra;

    public SettingsOrListRemoveClickListener(final Object target, final int type, final Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.type) {
            case 0:
                SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment) this.target;
                ((com.google.android.material.bottomsheet.BottomSheetDialog) this.extra).cancel();
                // If getContext() returns null, nothing starts; only the bottom sheet is closed.
                if (fragment.getContext() != null) {
                    if (fragment.getProgressDialog().isShowing()) {
                        fragment.getProgressDialog().cancel();
                    }
                    fragment.getProgressDialog().show();
                    // A running import thread is interrupted before the field is replaced, so only
                    // the newest thread is referenced.
                    if (fragment.importThread != null && fragment.importThread.isAlive()) {
                        fragment.importThread.interrupt();
                    }
                    fragment.importThread = new Thread(new com.applovin.exoplayer2.a.b1_2(fragment, 4));
                    fragment.importThread.start();
                }
                break;
            default:
                CreationListAdapter creationListAdapter = (CreationListAdapter) this.target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.extra;
                InterstitialAdManager.getInstance().incrementCount();
                // Adapter position is offset by one for the leading item
                EdgeData edgeData = creationListAdapter.creations.get(holder.getAbsoluteAdapterPosition() - 1);
                // Example: a holder at absolute position 3 reads and removes creations index 2.
                // The removed entry is kept in edgeData for the thread started below.
                creationListAdapter.creations.remove(holder.getAbsoluteAdapterPosition() - 1);
                creationListAdapter.notifyItemRemoved(holder.getBindingAdapterPosition());

                new Thread(new com.applovin.exoplayer2.m.s_2(creationListAdapter, 2, edgeData)).start();
                break;
        }
    }
}
