package com.applovin.exoplayer2.b;

/**
 * kind 3: a creation set as live wallpaper from CreationFragment; LiveWallpaperApplyTask does the work.
 */
public final class CreationLiveWallpaperTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public CreationLiveWallpaperTask(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        new LiveWallpaperApplyTask(target, kind, arg).run();
    }
}
