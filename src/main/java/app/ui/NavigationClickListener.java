/*
 * By action, this listener saves or exports a creation on a worker thread (1), opens the terms of
 * use (2), closes the drawing dialog and opens the wallpaper dialog (0), or closes a fragment's
 * wallpaper options dialog (any other value). owner must be the class that each branch casts to.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui2.CreationFragment;
import dordavo.borderlight.livewallpaper.DrawingShapes;
import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.TermsActivity;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

import app.tasks.CreationSaveExportTask;

public final class NavigationClickListener implements View.OnClickListener {
		public final int action;
		public final Object owner;

		public NavigationClickListener(Object owner, int action) {
			this.action = action;
			this.owner = owner;
		}

		@Override
		public final void onClick(View view) {
			switch (action) {
				case 1:
					EditActivity editActivity = (EditActivity) owner;
					editActivity.getClass();
					InterstitialAdManager.getInstance().incrementCount();
					// A running worker is interrupted before workThread is replaced, so the field
					// holds only the newest save task; the old one runs until it honours the
					// interrupt.
					if (editActivity.workThread != null && editActivity.workThread.isAlive()) {
						editActivity.workThread.interrupt();
					}
					editActivity.workThread = new Thread(
							new CreationSaveExportTask(editActivity, 1));
					editActivity.workThread.start();

					break;
				case 2:
					TermsActivity termsActivity = (TermsActivity) owner;
					termsActivity.getClass();
					// ActivityNotFoundException is ignored, so without a browser nothing happens.
					try {
						Intent intent = new Intent("android.intent.action.VIEW");
						intent.setData(Uri.parse("https://developer.example/p/terms-of-use-edge-lighting.html"));
						termsActivity.startActivity(intent);
					} catch (ActivityNotFoundException ignored) {
					}
					break;
				default:
					CreationFragment creationFragment = (CreationFragment) owner;
					creationFragment.wallpaperOptionsDialog.cancel();
					InterstitialAdManager.getInstance().incrementCount();

					break;
				case 0:
					DrawingShapes shapes = (DrawingShapes) owner;
					shapes.getClass();
					InterstitialAdManager.getInstance().incrementCount();
					// The drawing dialog closes before the wallpaper dialog is shown with the
					// current zoom-fix flag.
					shapes.drawingDialog.cancel();
					shapes.showWallpaperDialog(MainSetting.alwaysApplyZoomFix);
					break;
			}
		}
	}
