/*
 * Routes one click to one of three screens, and action decides both the branch and how owner and
 * extra are cast, so a mismatched pair throws ClassCastException when clicked.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;

import app.ui2.CreationFragment;
import app.wallpaper.ui.DrawingAdapter;
import dordavo.borderlight.livewallpaper.DrawingShapes;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

public final class ActionClickListener implements View.OnClickListener {
		public final int action;
		public final Object owner;
		public final Object extra;

		public ActionClickListener(Object owner, int action, Object extra) {
			this.action = action;
			this.owner = owner;
			this.extra = extra;
		}

		@Override
		public final void onClick(View view) {
			switch (action) {
				case 1:
					DrawingAdapter adapter = (DrawingAdapter) owner;
					RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) extra;
					adapter.getClass();

					InterstitialAdManager.getInstance().incrementCount();
					// Only binding positions 0 and 1 start a drawing, with request codes 52 and 53
					// and a fresh name such as drawing_<millis>.png kept on the adapter; other
					// rows only bump the interstitial counter.
					if (holder.getBindingAdapterPosition() == 0) {
						adapter.fileName = "drawing_" + System.currentTimeMillis() + ".png";
						adapter.callback.onDrawingRequested(52, adapter.fileName);
					} else if (holder.getBindingAdapterPosition() == 1) {
						adapter.fileName = "drawing_" + System.currentTimeMillis() + ".png";
						adapter.callback.onDrawingRequested(53, adapter.fileName);
					}
					break;
				case 0:
					DrawingShapes shapes = (DrawingShapes) owner;
					ColorPickerView pickerView = (ColorPickerView) extra;
					// Scale 1 recolours the background, and scale 2 recolours the pen and the type
					// label; any other scale changes nothing, but the picker still closes.
					if (shapes.scale == 1) {
						shapes.drawingView.setBackgroundColor(pickerView.getSelectedColor());
					} else if (shapes.scale == 2) {
						shapes.drawingView.setColor(pickerView.getSelectedColor());
						shapes.typeLabel.setTextColor(pickerView.getSelectedColor());
					}
					shapes.colorPickerDialog.cancel();
					break;
				default:
					CreationFragment creationFragment = (CreationFragment) owner;
					WallpaperSettings settings = (WallpaperSettings) extra;
					// The dialog closes before the options open with the passed settings and the
					// current zoom-fix flag.
					creationFragment.wallpaperDialog.cancel();

					InterstitialAdManager.getInstance().incrementCount();
					creationFragment.showWallpaperOptions(settings, MainSetting.alwaysApplyZoomFix);
					break;
			}
		}
	}
