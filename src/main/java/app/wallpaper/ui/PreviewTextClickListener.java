/*
 * Copies the text currently typed in the holder's dialog EditText into the TextStyleAdapter's
 * sampleText and redraws all of its rows. Nothing happens when the recycler view has no adapter.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import dordavo.borderlight.livewallpaper.R;

public final class PreviewTextClickListener implements View.OnClickListener {

    public final RecyclerView recyclerView;

    public final EditItemAdapter.BackgroundViewHolder owner;

    public PreviewTextClickListener(EditItemAdapter.BackgroundViewHolder holder, RecyclerView list) {
        owner = holder;
        recyclerView = list;
    }

    public void onClick(View view) {
        if (recyclerView.getAdapter() != null) {
            // The adapter must be a TextStyleAdapter, otherwise this cast throws
            // ClassCastException.
            TextStyleAdapter adapter = (TextStyleAdapter) recyclerView.getAdapter();
            adapter.sampleText = ((EditText) owner.dialog.findViewById(R.id.editText)).getText().toString();
            // notifyDataSetChanged rebinds every row, since sampleText is a single value that all
            // rows read.
            adapter.notifyDataSetChanged();
        }
    }
}
