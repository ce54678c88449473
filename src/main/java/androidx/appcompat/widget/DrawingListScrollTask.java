package androidx.appcompat.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * App task under this package name. kind 4 expects the drawings RecyclerView after a drawing was
 * added at position 2 (behind the two "add" rows): it scrolls there.
 */
public final class DrawingListScrollTask implements Runnable {
    public final Object target;
    public final int kind;

    public DrawingListScrollTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((RecyclerView) target).scrollToPosition(2);
                break;
        }
    }
}
