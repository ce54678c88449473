package com.applovin.exoplayer2.d;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.WallpaperSettings;
import app.wallpaper.ui.EditItemAdapter;
import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.R;

/**
 * kind 1 expects an EditActivity and the WallpaperSettings now shown in its preview: it builds the
 * settings list for them, hiding the row types named by the intent's "hide" extra.
 */
public final class EditListSetupTask implements Runnable {
    /** Titles by list position: 0 animation, 1 ad, 2 border, 3 border style, 4 notch, 5 colours, 6 background. */
    public static final String[] TITLES = {"Animation", "", "Border", "Border style", "Notch", "Colors", "Background"};
    public final Object target;
    public final int kind;
    public final Object arg;

    public EditListSetupTask(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                EditActivity activity = (EditActivity) target;
                RecyclerView list = activity.findViewById(R.id.recyclerView);
                activity.recyclerAdapter = new EditItemAdapter(activity, TITLES, (WallpaperSettings) arg,
                        activity.getIntent().getIntArrayExtra("hide"), activity.category);
                if (list.getLayoutManager() == null) {
                    list.setLayoutManager(new LinearLayoutManager(activity));
                }
                list.setAdapter(activity.recyclerAdapter);
                break;
        }
    }
}
