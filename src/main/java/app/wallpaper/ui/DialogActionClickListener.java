package app.wallpaper.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.edgedata.EdgeData;
import app.fonts.FontEntry;
import app.ui.DialogDismissListener2;
import app.ui.InterstitialAdManager;
import app.ui.WallpaperSettings;
import app.ui2.ConfirmDialogClickListener;
import app.ui2.TemplateListFragment;
import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Behaviour is picked by action: 0 opens the font dialog, 1 opens a saved item, anything else
 * shows the wallpaper help prompt. first and second hold whatever each branch casts.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    public DialogActionClickListener(Object obj, int i, Object obj2) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int index = 0;
        Object second = this.second;
        Object first = this.first;
        switch (action) {
            case 0:
                EditItemAdapter.BackgroundViewHolder backgroundViewHolder = (EditItemAdapter.BackgroundViewHolder) first;
                TextView textView = (TextView) second;
                // The dialog and its built-in font list are made once per holder and reused; later
                // clicks only rebuild the custom list and the adapter.
                if (backgroundViewHolder.dialog == null) {
                    Context context = backgroundViewHolder.itemView.getContext();
                    backgroundViewHolder.dialog = new Dialog(context);
                    backgroundViewHolder.dialog.setContentView(R.layout.background_text_dialog);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the width
                    // and wraps its height.
                    backgroundViewHolder.dialog.getWindow().setLayout(-1, -2);
                    backgroundViewHolder.dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    if (backgroundViewHolder.fontDir == null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(backgroundViewHolder.itemView.getContext().getExternalFilesDir(null).getPath());
                        sb.append("/fonts");
                        backgroundViewHolder.fontDir = new File(sb.toString());
                    }
                    if (backgroundViewHolder.customFontDir == null) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(backgroundViewHolder.itemView.getContext().getExternalFilesDir(null).getPath());
                        sb2.append("/custom fonts");
                        backgroundViewHolder.customFontDir = new File(sb2.toString());
                    }
                    // Only the fonts directory is created here. If the custom fonts directory is
                    // absent, its listing is null, which is why fileNames is checked below.
                    if (!backgroundViewHolder.fontDir.exists()) {
                        backgroundViewHolder.fontDir.mkdirs();
                    }
                    if (backgroundViewHolder.fontNames == null) {
                        backgroundViewHolder.fontNames = backgroundViewHolder.fontDir.list(new FontFileFilter());
                    }
                    if (backgroundViewHolder.fileNames == null) {
                        backgroundViewHolder.fileNames = backgroundViewHolder.customFontDir.list(new FontNameFilter());
                    }
                    GridLayoutManager layoutManager = new GridLayoutManager(backgroundViewHolder.itemView.getContext(), 2);
                    RecyclerView recyclerView = (RecyclerView) backgroundViewHolder.dialog.findViewById(R.id.recyclerView);
                    recyclerView.setLayoutManager(layoutManager);
                    backgroundViewHolder.dialog.findViewById(R.id.add_font).setOnClickListener(new CloseDialogListener(backgroundViewHolder));
                    backgroundViewHolder.dialog.findViewById(R.id.sync).setOnClickListener(new FontSearchClickListener(backgroundViewHolder, recyclerView));
                }
                // Custom fonts are listed again on every open so newly added files show up.
                backgroundViewHolder.fileNames = backgroundViewHolder.customFontDir.list(new TtfFilenameFilter());
                // Built-in fonts come first with type 1, then custom fonts with type 2.
                ArrayList fontItems = new ArrayList();
                String[] fontNames = backgroundViewHolder.fontNames;
                int length = fontNames.length;
                int fontIndex = 0;
                while (fontIndex < length) {
                    fontItems.add(new FontEntry(fontNames[fontIndex], 1));
                    fontIndex++;
                }
                String[] fileNames = backgroundViewHolder.fileNames;
                if (fileNames != null) {
                    int length2 = fileNames.length;
                    while (index < length2) {
                        fontItems.add(new FontEntry(fileNames[index], 2));
                        index++;
                    }
                }
                Context context2 = backgroundViewHolder.itemView.getContext();
                String absolutePath = backgroundViewHolder.fontDir.getAbsolutePath();
                String absolutePath2 = backgroundViewHolder.customFontDir.getAbsolutePath();
                EditText editText = (EditText) backgroundViewHolder.dialog.findViewById(R.id.editText);
                // The font previews show the text view's text, which the next line also copies
                // into the edit text.
                TextStyleAdapter textStyleAdapter = new TextStyleAdapter(context2, absolutePath, absolutePath2, fontItems, textView.getText().toString());
                ((RecyclerView) backgroundViewHolder.dialog.findViewById(R.id.recyclerView)).setAdapter(textStyleAdapter);
                ((EditText) backgroundViewHolder.dialog.findViewById(R.id.editText)).setText(textView.getText().toString());
                // Cancel is rebound on every open so it acts on the text view of this click.
                backgroundViewHolder.dialog.findViewById(R.id.cancel).setOnClickListener(new ActionClickListener3(backgroundViewHolder, 1, textView));
                backgroundViewHolder.dialog.show();
                // The ad counter is bumped only after the dialog is shown.
                InterstitialAdManager.getInstance().incrementCount();
                return;
            case 1:
                SavedItemAdapter savedItemAdapter = (SavedItemAdapter) first;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) second;
                savedItemAdapter.getClass();
                InterstitialAdManager.getInstance().incrementCount();
                // The counter is raised before the check, so this click itself counts toward
                // showing an ad.
                boolean canShowInterstitial = InterstitialAdManager.getInstance().canShowInterstitial();
                Context context3 = savedItemAdapter.context;
                // With no interstitial due, the item opens in EditActivity with its id and its
                // settings as JSON under "data".
                if (!canShowInterstitial) {
                    Intent intent = new Intent(context3, EditActivity.class);
                    // The add header occupies the first row, so item positions are shifted by one.
                    boolean hasAddHeader = savedItemAdapter.hasAddHeader;
                    List<EdgeData> items = savedItemAdapter.items;
                    int absoluteAdapterPosition = viewHolder.getAbsoluteAdapterPosition();
                    intent = intent.putExtra("id", items.get(hasAddHeader ? absoluteAdapterPosition - 1 : absoluteAdapterPosition).id);
                    int absoluteAdapterPosition2 = viewHolder.getAbsoluteAdapterPosition();
                    intent = intent.putExtra("id", items.get(hasAddHeader ? absoluteAdapterPosition2 - 1 : absoluteAdapterPosition2).id);
                    Gson gson = new Gson();
                    int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                    context3.startActivity(intent.putExtra("data", gson.toJson(items.get(hasAddHeader ? bindingAdapterPosition - 1 : bindingAdapterPosition).getSettings())));
                } else if (context3 != null) {
                    // The loading dialog is made once per adapter and cannot be cancelled by the
                    // user.
                    if (savedItemAdapter.loadingDialog == null) {
                        savedItemAdapter.loadingDialog = new Dialog(context3);
                        savedItemAdapter.loadingDialog.setContentView(R.layout.ad_loading);
                        savedItemAdapter.loadingDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                        savedItemAdapter.loadingDialog.setCancelable(false);
                    }
                    savedItemAdapter.loadingDialog.findViewById(com.applovin.sdk.R.id.text).setVisibility(0);
                    // A dialog still showing is cancelled first, so show() starts it again.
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
                // The image dialog is closed before the prompt opens.
                wallpaperFragment.imageDialog.cancel();
                InterstitialAdManager.getInstance().incrementCount();
                androidx.fragment.app.FragmentActivity host = wallpaperFragment.getActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(host);
                builder.setTitle("Having issue?");
                builder.setMessage("While setting image wallpaper, if the border is not showing or wallpaper is zoomed. You can try a new wallpaper setting method to fix the issue.");
                // The positive button passes the same settings on to ConfirmDialogClickListener.
                builder.setPositiveButton("Try setting with new method", new ConfirmDialogClickListener(wallpaperFragment, wallpaperSettings));
                builder.setNegativeButton("Cancel", new DialogDismissListener2(1));
                builder.create().show();
                return;
        }
    }
}
