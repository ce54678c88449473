/*
 * Holds two unrelated click handlers, chosen by action. Action 0 is a creation row's set button:
 * it sends that creation as WallpaperSettings to the CreationListAdapter callback as action 62.
 * Any other action is the Done button of a BackgroundViewHolder text dialog. It closes the dialog,
 * applies changed non-empty text under key 20, then applies a changed font from the dialog's
 * TextStyleAdapter under key 22. The font step runs after the text step and returns early when no
 * font is selected or the font is unchanged.
 */
package app.wallpaper.ui;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.edgedata.EdgeData;
import app.ui.InterstitialAdManager;
import app.ui.WallpaperSettings;

import dordavo.borderlight.livewallpaper.R;

import java.io.File;
import java.util.Objects;

public final class CreationSetOrTextDoneListener implements View.OnClickListener {
    public final Object owner;

    public final Object holder;

    public final int action;

    public CreationSetOrTextDoneListener(Object owner, int action, Object holder) {
        this.action = action;
        this.owner = owner;
        this.holder = holder;
    }

    public void onClick(View view) {

        switch (this.action) {

            case 0: {

                CreationListAdapter adapter = (CreationListAdapter) this.owner;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.holder;

                // The minus one skips the "create new" tile at adapter position 0.
                int absoluteAdapterPosition = viewHolder.getAbsoluteAdapterPosition() - 1;
                EdgeData data = adapter.creations.get(absoluteAdapterPosition);

                WallpaperSettings settings = data.toSettings();
                adapter.callback.onActionSelected(62, settings);
                break;
            }
            default: {

                EditItemAdapter.BackgroundViewHolder background = (EditItemAdapter.BackgroundViewHolder) this.owner;
                TextView textView = (TextView) this.holder;

                Log.d("textlogs", "done clicked");
                InterstitialAdManager.getInstance().incrementCount();
                // The dialog is closed first, and the typed text is then read from its EditText.
                background.dialog.cancel();
                String text = ((EditText) background.dialog.findViewById(R.id.editText)).getText().toString();
                // Empty text keeps the current text. Text equal to the stored text causes no view
                // update and no callback. For example, "Hi" changed to "Hi" sends nothing.
                if (!text.isEmpty()) {
                    if (!Objects.equals(background.text, text)) {
                        Log.d("textlogs", "text: " + text);
                        background.text = text;
                        textView.setText(text);
                        background.callback.applyValue(20, background.text);
                    }
                } else
                    Log.d("textlogs", "empty");

                String message;


                RecyclerView recyclerView = background.dialog.findViewById(R.id.recyclerView);
                if (recyclerView != null) {
                    if (recyclerView.getAdapter() != null) {

                        TextStyleAdapter adapter = (TextStyleAdapter) recyclerView.getAdapter();
                        // selectedPosition -1 means no font row is chosen, so the method returns
                        // before touching the typeface.
                        if (adapter.selectedPosition > -1) {
                            File fontFile;
                            // selectedType 1 builds the path under fontDir and any other type
                            // under customFontDir. Both append the selected font name.
                            if (adapter.selectedType == 1) {
                                // If the chosen name equals the current fontName, the method
                                // returns, so no typeface is set and key 22 is not sent.
                                if (!background.fontName.equals(adapter.getSelectedFontName())) {
                                    Log.d("textlogs", "previous font same");
                                    background.fontName = adapter.getSelectedFontName();
                                    // The file path is the directory path, a slash, then the font
                                    // name.
                                    fontFile = new File(background.fontDir.getPath() + "/" + background.fontName);
                                } else {
                                    return;
                                }
                            } else if (!background.fontName.equals(adapter.getSelectedFontName())) {
                                Log.d("textlogs", "previous font same");
                                background.fontName = adapter.getSelectedFontName();
                                fontFile = new File(background.customFontDir.getPath() + "/" + background.fontName);
                            } else {
                                return;
                            }

                            textView.setTypeface(Typeface.createFromFile(fontFile));
                            // The callback receives only the font name, not the full file path.
                            background.callback.applyValue(22, background.fontName);
                            message = "font changed";
                        } else {
                            return;
                        }
                    } else {
                        // Reached when the recycler view exists but has no adapter.
                        message = "recycler or adapter null";
                    }
                } else {
                    message = "recycler or adapter null";
                }

                Log.d("textlogs", message);
            }
        }
    }
}
