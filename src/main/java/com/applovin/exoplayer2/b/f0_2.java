package com.applovin.exoplayer2.b;

import android.app.Activity;
import android.widget.Toast;

import app.wallpaper.ui.EditItemAdapter;

/**
 * kind 3 expects an Activity and a String, shown as a short toast. kind 4 expects a
 * ColorsViewHolder and the int[] colours painted on its colour-type icons.
 */
public final class f0_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public f0_2(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                Activity activity = (Activity) target;
                Toast.makeText(activity.getApplicationContext(), (String) arg, Toast.LENGTH_SHORT).show();
                break;
            default:
                ((EditItemAdapter.ColorsViewHolder) target).updateTypeIcons((int[]) arg);
                break;
        }
    }
}
