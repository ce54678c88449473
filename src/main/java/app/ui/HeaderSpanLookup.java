/*
 * Gives the first grid item two spans and each other item one span.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanLookup extends GridLayoutManager.SpanSizeLookup {
		@Override
		public final int getSpanSize(int position) {
			return position == 0 ? 2 : 1;
		}
	}
