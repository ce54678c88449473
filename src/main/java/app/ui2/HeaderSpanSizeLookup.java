package app.ui2;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(final int position) {
        int n2;
        if (position == 0) {
            n2 = 2;
        } else {
            n2 = 1;
        }
        return n2;
    }
}
