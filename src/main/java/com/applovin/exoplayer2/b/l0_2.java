package com.applovin.exoplayer2.b;

/**
 * kind 3: a creation set as live wallpaper from CreationFragment; i0_2 does the work.
 */
public final class l0_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public l0_2(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        new i0_2(target, kind, arg).run();
    }
}
