/*
 * Runs one of three click actions chosen by the action code, casting the two stored objects to the
 * types each action expects. Code 0 opens a text-style dialog for a background holder, built once
 * and reused, that lists bundled and custom font files. Code 1 either opens the editor for a saved
 * item or, when an interstitial can be shown and a context exists, shows a loading dialog and
 * hands off to ShowInterstitialRunnable after one second. Any other code asks, in an alert,
 * whether to retry setting an image wallpaper with another method. Each action adds one to the
 * interstitial count.
 */
package app.wallpaper.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.edgedata.EdgeData;
import app.fonts.FontEntry;
import app.ui.PanelIssueDialogCancelListener;
import app.ui.InterstitialAdManager;
import app.ui.WallpaperSettings;
import app.ui2.ConfirmDialogClickListener;
import app.ui2.TemplateListFragment;
import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    public DialogActionClickListener(Object first, int action, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Only the custom-font loop uses this counter.
        int index = 0;
        switch (action) {
            case 0:
                EditItemAdapter.BackgroundViewHolder backgroundViewHolder = (EditItemAdapter.BackgroundViewHolder) first;
                TextView textView = (TextView) second;
                // Setup runs only on the first click for a holder; later clicks reuse its dialog,
                // directories, bundled font list and button listeners.
                if (backgroundViewHolder.dialog == null) {
                    Context context = backgroundViewHolder.itemView.getContext();
                    backgroundViewHolder.dialog = new Dialog(context);
                    backgroundViewHolder.dialog.setContentView(R.layout.background_text_dialog);
                    // The dialog spans the width and wraps its height.
                    backgroundViewHolder.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A transparent window background leaves only the layout's own drawing
                    // visible.
                    backgroundViewHolder.dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
                    if (backgroundViewHolder.fontDir == null) {
                        StringBuilder sb = new StringBuilder();
                        // Fonts live under the app's external files directory, in fonts and custom
                        // fonts subfolders.
                        sb.append(backgroundViewHolder.itemView.getContext().getExternalFilesDir(null).getPath());
                        sb.append("/fonts");
                        backgroundViewHolder.fontDir = new File(sb.toString());
                    }
                    if (backgroundViewHolder.customFontDir == null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(backgroundViewHolder.itemView.getContext().getExternalFilesDir(null).getPath());
                        sb.append("/custom fonts");
                        backgroundViewHolder.customFontDir = new File(sb.toString());
                    }
                    // Only the bundled font folder is created; the custom folder may be absent, so
                    // its listing can be null, which the loop below allows.
                    if (!backgroundViewHolder.fontDir.exists()) {
                        backgroundViewHolder.fontDir.mkdirs();
                    }
                    if (backgroundViewHolder.fontNames == null) {
                        // The bundled list is read once per holder here and reused on later opens.
                        backgroundViewHolder.fontNames = backgroundViewHolder.fontDir.list(new TtfFilenameFilter());
                    }
                    if (backgroundViewHolder.fileNames == null) {
                        backgroundViewHolder.fileNames = backgroundViewHolder.customFontDir.list(new TtfFilenameFilter());
                    }
                    // Font previews are laid out in a two-column grid.
                    GridLayoutManager layoutManager = new GridLayoutManager(backgroundViewHolder.itemView.getContext(), 2);
                    RecyclerView recyclerView = backgroundViewHolder.dialog.findViewById(R.id.recyclerView);
                    recyclerView.setLayoutManager(layoutManager);
                    // Both buttons are wired here, once, with listeners that hold this holder.
                    backgroundViewHolder.dialog.findViewById(R.id.add_font).setOnClickListener(new AddFontClickListener(backgroundViewHolder));
                    // The sync button's listener is given the holder and the grid's recycler view.
                    backgroundViewHolder.dialog.findViewById(R.id.sync).setOnClickListener(new PreviewTextClickListener(backgroundViewHolder, recyclerView));
                }
                // Custom fonts are listed again on every open so newly added files show up.
                backgroundViewHolder.fileNames = backgroundViewHolder.customFontDir.list(new TtfFilenameFilter());
                // Bundled fonts come first with type 1, then custom ones with type 2; for example,
                // bundled a and b plus custom c give the entries a/1, b/1, c/2.
                ArrayList fontItems = new ArrayList();
                String[] fontNames = backgroundViewHolder.fontNames;
                int fontCount = fontNames.length;
                int fontIndex = 0;
                while (fontIndex < fontCount) {
                    fontItems.add(new FontEntry(fontNames[fontIndex], 1));
                    fontIndex++;
                }
                String[] fileNames = backgroundViewHolder.fileNames;
                if (fileNames != null) {
                    int fileCount = fileNames.length;
                    while (index < fileCount) {
                        fontItems.add(new FontEntry(fileNames[index], 2));
                        index++;
                    }
                }
                Context itemContext = backgroundViewHolder.itemView.getContext();
                String fontDirPath = backgroundViewHolder.fontDir.getAbsolutePath();
                String customFontDirPath = backgroundViewHolder.customFontDir.getAbsolutePath();
                EditText editText = backgroundViewHolder.dialog.findViewById(R.id.editText);
                // The font previews show the text view's text, which the next line also copies
                // into the edit text.
                TextStyleAdapter textStyleAdapter = new TextStyleAdapter(itemContext, fontDirPath, customFontDirPath, fontItems, textView.getText().toString());
                ((RecyclerView) backgroundViewHolder.dialog.findViewById(R.id.recyclerView)).setAdapter(textStyleAdapter);
                ((EditText) backgroundViewHolder.dialog.findViewById(R.id.editText)).setText(textView.getText().toString());
                // Bound again on every open so the button acts on the text view from this click,
                // not the one the dialog was first built for.
                backgroundViewHolder.dialog.findViewById(R.id.cancel).setOnClickListener(new CreationSetOrTextDoneListener(backgroundViewHolder, 1, textView));
                backgroundViewHolder.dialog.show();
                InterstitialAdManager.getInstance().incrementCount();
                return;
            case 1:
                SavedItemAdapter savedItemAdapter = (SavedItemAdapter) first;
                // The view holder is kept so that positions are read at click time.
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) second;
                InterstitialAdManager.getInstance().incrementCount();
                boolean canShowInterstitial = InterstitialAdManager.getInstance().canShowInterstitial();
                Context context = savedItemAdapter.context;
                // With no interstitial due, the editor opens at once.
                if (!canShowInterstitial) {
                    Intent intent = new Intent(context, EditActivity.class);
                    // The add header occupies the first row, so item positions are shifted by one.
                    boolean hasAddHeader = savedItemAdapter.hasAddHeader;
                    List<EdgeData> items = savedItemAdapter.items;
                    int absoluteAdapterPosition = viewHolder.getAbsoluteAdapterPosition();
                    // Example: with the header and absolute position 3, item 2 supplies the id.
                    intent = intent.putExtra("id", items.get(hasAddHeader ? absoluteAdapterPosition - 1 : absoluteAdapterPosition).id);
                    int absoluteAdapterPosition2 = viewHolder.getAbsoluteAdapterPosition();
                    intent = intent.putExtra("id", items.get(hasAddHeader ? absoluteAdapterPosition2 - 1 : absoluteAdapterPosition2).id);
                    Gson gson = new Gson();
                    // The settings are looked up by binding position, while the id lookups use the
                    // absolute position.
                    int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                    // The item's settings travel as a JSON string under data, serialized by Gson.
                    context.startActivity(intent.putExtra("data", gson.toJson(items.get(hasAddHeader ? bindingAdapterPosition - 1 : bindingAdapterPosition).getSettings())));
                } else if (context != null) {
                    // The loading dialog is created once per adapter and kept there for later
                    // clicks.
                    if (savedItemAdapter.loadingDialog == null) {
                        savedItemAdapter.loadingDialog = new Dialog(context);
                        savedItemAdapter.loadingDialog.setContentView(R.layout.ad_loading);
                        savedItemAdapter.loadingDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
                        // Not cancelable, so back presses and outside taps cannot close it during
                        // the delay.
                        savedItemAdapter.loadingDialog.setCancelable(false);
                    }
                    // The loading text is made visible on each use.
                    savedItemAdapter.loadingDialog.findViewById(com.applovin.sdk.R.id.text).setVisibility(View.VISIBLE);
                    // A dialog still showing from an earlier click is cancelled before being shown
                    // again.
                    if (savedItemAdapter.loadingDialog.isShowing()) {
                        savedItemAdapter.loadingDialog.cancel();
                    }
                    savedItemAdapter.loadingDialog.show();
                    // After one second ShowInterstitialRunnable takes over with the same holder.
                    new Handler(Looper.getMainLooper()).postDelayed(new ShowInterstitialRunnable(savedItemAdapter, viewHolder), 1000L);
                }
                return;
            default:
                TemplateListFragment wallpaperFragment = (TemplateListFragment) first;
                WallpaperSettings wallpaperSettings = (WallpaperSettings) second;
                // The image dialog closes before the alert appears.
                wallpaperFragment.imageDialog.cancel();
                InterstitialAdManager.getInstance().incrementCount();
                // The alert is built on the fragment's host activity.
                androidx.fragment.app.FragmentActivity host = wallpaperFragment.getActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(host);
                builder.setTitle("Having issue?");
                builder.setMessage("While setting image wallpaper, if the border is not showing or wallpaper is zoomed. You can try a new wallpaper setting method to fix the issue.");
                // The positive button hands the fragment and settings to
                // ConfirmDialogClickListener; the negative one uses PanelIssueDialogCancelListener
                // with code 1.
                builder.setPositiveButton("Try setting with new method", new ConfirmDialogClickListener(wallpaperFragment, wallpaperSettings));
                builder.setNegativeButton("Cancel", new PanelIssueDialogCancelListener(1));
                // create then show displays the alert immediately; this listener keeps no
                // reference to it.
                builder.create().show();
                return;
        }
    }
}
