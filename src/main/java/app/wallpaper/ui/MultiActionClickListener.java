/*
 * Holds three click handlers, chosen by action. Action 0 is a color row's delete button: it
 * removes the color if more than one remains, refreshes the affected rows and saves the list.
 * Action 1 sends a CreationAdapter row's settings as action 56. Any other action closes a
 * CreationFragment's wallpaper options dialog and shows an alert offering another way to set the
 * wallpaper. That alert's positive button goes to ConfirmClickListener with the fragment and the
 * settings.
 */
package app.wallpaper.ui;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.edgedata.EdgeData;
import app.ui.InterstitialAdManager;
import app.ui.WallpaperSettings;
import app.ui2.ConfirmClickListener;
import app.ui2.CreationFragment;
import app.ui2.DismissClickListener;
import app.wallpaper.WallpaperHelper;

import java.util.ArrayList;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object owner;

    public final Object holder;

    public final int action;

    public MultiActionClickListener(Object owner, int action, Object holder) {
        this.action = action;
        this.owner = owner;
        this.holder = holder;
    }

    public void onClick(View view) {
        switch (this.action) {

            case 0: {

                ColorListAdapter adapter = (ColorListAdapter) this.owner;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.holder;

                // A negative binding position means the row is no longer bound, so the tap is
                // ignored and not counted.
                if (viewHolder.getBindingAdapterPosition() >= 0) {
                    InterstitialAdManager.getInstance().incrementCount();
                    ArrayList<Integer> colors = adapter.colors;
                    // The last remaining color is never removed, but the tap has already been
                    // counted.
                    if (colors.size() > 1) {
                        // The argument is a primitive int, so ArrayList.remove(int index) runs,
                        // not remove(Object).
                        colors.remove(viewHolder.getBindingAdapterPosition());
                        adapter.notifyItemRemoved(viewHolder.getBindingAdapterPosition());
                        // Down to one color, row 0 is rebound to hide its delete button. At five
                        // colors the add row, now at index 5, is rebound so its image shows again.
                        // Example: six colors, delete one, and row 5 becomes the visible add row.
                        if (colors.size() == 1)
                            adapter.notifyItemChanged(0);
                        else if (colors.size() == 5)
                            adapter.notifyItemChanged(colors.size());
                        adapter.callback.saveColors(WallpaperHelper.toIntArray(colors));
                    }
                }
                break;
            }
            case 1: {

                CreationAdapter adapter = (CreationAdapter) this.owner;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.holder;

                int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
                // No offset is subtracted here: in CreationAdapter the adapter position is used
                // directly as the index into items.
                EdgeData data = adapter.items.get(absoluteAdapterPosition);
                WallpaperSettings settings = data.toSettings();
                adapter.listener.onActionSelected(56, settings);
                InterstitialAdManager.getInstance().incrementCount();

                break;
            }
            default: {
                CreationFragment creationFragment = (CreationFragment) this.owner;
                WallpaperSettings settings = (WallpaperSettings) this.holder;
                // The options dialog is closed before the alert is built, so the two dialogs are
                // never shown together.
                creationFragment.wallpaperOptionsDialog.cancel();
                InterstitialAdManager.getInstance().incrementCount();
                AlertDialog.Builder builder = new AlertDialog.Builder(creationFragment.requireContext());
                builder.setTitle("Having issue?");
                builder.setMessage("While setting image wallpaper, if the border is not showing or wallpaper is zoomed. You can try a new wallpaper setting method to fix the issue.");
                // The positive button hands over both the fragment and the settings. The negative
                // button only dismisses the alert.
                builder.setPositiveButton("Try setting with new method", new
                        ConfirmClickListener(creationFragment, settings));
                builder.setNegativeButton("Cancel", new DismissClickListener());
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            }
        }
    }


}
