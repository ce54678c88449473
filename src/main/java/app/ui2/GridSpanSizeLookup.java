/*
 * Positions 0, 7, 14 and other multiples of 7 take two spans; the rest take one.
 */
package app.ui2;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        if (position % 7!= 0) {
            return 1;
        }
        return 2;
    }
}
