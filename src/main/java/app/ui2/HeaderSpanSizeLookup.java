/*
 * Gives grid position 0 two spans and every other position one, so in a two-column grid the first
 * item fills a whole row.
 */
package app.ui2;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(final int position) {
        int spanSize;
        if (position == 0) {
            spanSize = 2;
        } else {
            spanSize = 1;
        }
        return spanSize;
    }
}
