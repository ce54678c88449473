/*
 * Checks whether a touch lands outside a dialog's content area and, if so, passes the dialog a
 * copied event it can treat as an outside touch. The content bounds are the content view's frame
 * shifted by the given rectangle's left and top.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View contentView = view.findViewById(android.R.id.content);
        // Example: content left 10 and rectangle left 20 with width 100 span 30 to 130.
        int contentLeft = contentView.getLeft() + this.left;
        int contentRight = contentView.getWidth() + contentLeft;
        int contentTop = contentView.getTop() + this.top;
        if (new RectF(contentLeft, contentTop, contentRight, contentView.getHeight() + contentTop).contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // Touches outside the content are forwarded to the dialog as outside events.
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            obtain.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Before Android P every copy becomes a down event placed more than the window touch slop
        // above and left of the window origin.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            obtain.setAction(MotionEvent.ACTION_DOWN);
            obtain.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        view.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}
