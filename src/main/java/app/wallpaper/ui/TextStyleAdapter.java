/*
 * Lists fonts, each drawn in its own typeface with the same sample text, and tracks one selected
 * row. An entry whose type is 1 is loaded from fontDir into a plain row. Any other type is loaded
 * from customFontDir into a row that also has a delete button. Selection changes come from
 * TextStyleClickListener and TextStyleTapListener, which write selectedPosition and selectedType
 * here. Each change and each deletion calls debounceClicks, and clickable then blocks both
 * listeners and the delete button for the next 200 ms.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.EditCallback;
import app.fonts.FontEntry;
import app.ui.InterstitialAdManager;
import dordavo.borderlight.livewallpaper.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class TextStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<FontEntry> fonts;
    public final Context context;
    public final String customFontDir;
    public final String fontDir;
    /**
     * Drawn in every row. An empty value given to the constructor is replaced with "Text Style".
     */
    public String sampleText;
    /**
     * -1 means no row is selected. Deleting the selected font sets this value too.
     */
    public int selectedPosition = -1;
    /**
     * Type of the selected font, copied from its entry when a row is picked. It starts as 1.
     */
    public int selectedType = 1;
    public boolean clickable = true;

    public static final class CustomFontHolder extends RecyclerView.ViewHolder {
        public final LinearLayout background;
        public final ImageButton deleteButton;
        public final TextView label;

        public CustomFontHolder(View view) {
            super(view);
            this.label = view.findViewById(R.id.textView);
            this.deleteButton = view.findViewById(R.id.delete);
            this.background = view.findViewById(R.id.background);
        }
    }

    public static final class TextStyleHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public TextStyleHolder(View view) {
            super(view);
            this.label = view.findViewById(R.id.textView);
        }
    }

    public TextStyleAdapter(Context context, String fontDir, String customFontDir, ArrayList fonts, String sampleText) {
        this.context = context;
        this.fontDir = fontDir;
        this.customFontDir = customFontDir;
        this.fonts = fonts;
        this.sampleText = sampleText.isEmpty() ? "Text Style" : sampleText;
    }

    // Blocks clicks for a short moment after a change
    public final void debounceClicks() {
        this.clickable = false;
        // Handler() with no argument posts to the calling thread's looper. When called from a
        // click on the main thread, the flag comes back on that thread after 200 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                TextStyleAdapter.this.clickable = true;
            }
        }, 200L);
    }

    public final String getSelectedFontName() {
        // An index at or past the end of the list yields an empty name instead of an out-of-range
        // lookup.
        if (this.selectedPosition >= this.fonts.size()) {
            return "";
        }
        return this.fonts.get(this.selectedPosition).fileName;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.fonts.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Font type 1 maps to view type 0 and everything else maps to 2. onCreateViewHolder builds
        // the custom row for any view type other than 0.
        if (this.fonts.get(position).type == 1) {
            return 0;
        }
        return 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int textColor;
        int labelBackgroundRes;
        int backgroundRes;
        // The row kind comes from the position argument, while the font entry is looked up by the
        // holder's binding position.
        if (getItemViewType(position) == 0) {
            TextStyleHolder textStyleHolder = (TextStyleHolder) holder;
            File file = new File(this.fontDir + "/" + this.fonts.get(holder.getBindingAdapterPosition()).fileName);
            // A missing file is only logged. The label keeps whatever typeface the view already
            // had.
            if (file.exists()) {
                textStyleHolder.label.setTypeface(Typeface.createFromFile(file));
            } else {
                Log.e("fontLog", "font file not exists " + file.getPath());
            }
            textStyleHolder.label.setText(this.sampleText);
            // The same selection test decides both the text color here and the background below.
            if (this.selectedPosition == holder.getBindingAdapterPosition()) {
                // Opaque white for the selected row. Other rows use white_dim.
                textColor = Color.WHITE;
            } else {
                textColor = this.context.getResources().getColor(R.color.white_dim);
            }
            textStyleHolder.label.setTextColor(textColor);
            textStyleHolder.label.setOnClickListener(new TextStyleClickListener(this, holder));
            if (this.selectedPosition == holder.getBindingAdapterPosition()) {
                labelBackgroundRes = R.drawable.animation_direction_selected_bg;
            } else {
                labelBackgroundRes = R.drawable.animation_direction_non_selected;
            }
            textStyleHolder.label.setBackgroundResource(labelBackgroundRes);
            return;
        }
        CustomFontHolder customFontHolder = (CustomFontHolder) holder;
        // Custom fonts are resolved against customFontDir. So a type 1 entry and a custom entry
        // with the same file name point to different files.
        File file = new File(this.customFontDir + "/" + this.fonts.get(holder.getBindingAdapterPosition()).fileName);
        if (file.exists()) {
            customFontHolder.label.setTypeface(Typeface.createFromFile(file));
        } else {
            Log.e("fontLog", "font file not exists " + file.getPath());
        }
        customFontHolder.label.setText(this.sampleText);
        if (this.selectedPosition == holder.getBindingAdapterPosition()) {
            textColor = Color.WHITE;
        } else {
            textColor = this.context.getResources().getColor(R.color.white_dim);
        }
        customFontHolder.label.setTextColor(textColor);
        customFontHolder.label.setOnClickListener(new TextStyleTapListener(this, holder));
        if (this.selectedPosition == holder.getBindingAdapterPosition()) {
            backgroundRes = R.drawable.animation_direction_selected_bg;
        } else {
            backgroundRes = R.drawable.animation_direction_non_selected;
        }
        // In custom rows the highlight goes on the surrounding layout, not on the label.
        customFontHolder.background.setBackgroundResource(backgroundRes);
        customFontHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextStyleAdapter textStyleAdapter = TextStyleAdapter.this;
                // Taps during the 200 ms after a selection or deletion are ignored.
                if (textStyleAdapter.clickable) {
                    InterstitialAdManager.getInstance().incrementCount();
                    File fontFile = new File(textStyleAdapter.customFontDir, textStyleAdapter.fonts.get(holder.getBindingAdapterPosition()).fileName);
                    if (fontFile.exists()) {
                        fontFile.delete();
                    }
                    // The name is reported before the removal, because fonts.remove shifts later
                    // entries up. The context must implement EditCallback, or the cast throws.
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();
                    ((EditCallback) textStyleAdapter.context).onValueChanged(64, textStyleAdapter.fonts.get(bindingAdapterPosition).fileName);
                    textStyleAdapter.fonts.remove(bindingAdapterPosition);
                    // The selection follows its font: it moves up past the removed entry, and
                    // deleting the selected font itself clears it.
                    if (bindingAdapterPosition < textStyleAdapter.selectedPosition)
                        textStyleAdapter.selectedPosition--;
                    else if (bindingAdapterPosition == textStyleAdapter.selectedPosition)
                        textStyleAdapter.selectedPosition = -1;
                    // Example: with row 5 selected, deleting row 2 leaves the same font selected
                    // at 4, and only row 2 is announced as removed.
                    textStyleAdapter.notifyItemRemoved(bindingAdapterPosition);
                    textStyleAdapter.debounceClicks();
                }
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = this.context;
        // View type 0 gets the plain style row. Type 2, or any other value, gets the custom row
        // with its delete button.
        if (viewType == 0) {
            return new TextStyleHolder(LayoutInflater.from(context).inflate(R.layout.background_item_text_style, viewGroup, false));
        }
        return new CustomFontHolder(LayoutInflater.from(context).inflate(R.layout.custom_font_layout, viewGroup, false));
    }
}
