package com.applovin.exoplayer2.callbacks;

import android.app.Activity;
import android.widget.Toast;

/**
 * kind 3 expects an Activity and a String, shown as a short toast.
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
            default:
                Toast.makeText(((Activity) target).getApplicationContext(), (String) arg, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
