/*
 * A click listener shared by four screens, with action choosing how owner is cast. Action 1
 * finishes EditActivity with a saved id, 2 opens the privacy policy in a browser, 0 closes the
 * drawing dialog, and any other value flips a background row's toggle.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.wallpaper.ui.EditItemAdapter;
import dordavo.borderlight.livewallpaper.DrawingShapes;
import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.TermsActivity;

public final class MenuClickListener implements View.OnClickListener {
		public final int action;
		public final Object owner;

		public MenuClickListener(Object owner, int action) {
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
					// Both branches return RESULT_OK with savedId narrowed to int under the extra
					// id. With neither flag set, the activity finishes with whatever result was
					// set earlier, which is RESULT_CANCELED by default.
					if (editActivity.hasSavedEdge) {
						Log.d("resultlogs", "savedidL " + editActivity.savedId);
						int id = (int) editActivity.savedId;
						Intent intent = new Intent();
						editActivity.setResult(Activity.RESULT_OK, intent.putExtra("id", id));
					} else if (editActivity.hasPendingResult) {
						int id = (int) editActivity.savedId;
						Intent intent = new Intent();
						editActivity.setResult(Activity.RESULT_OK, intent.putExtra("id", id));
					}

					editActivity.finish();

					break;
				case 2:
					TermsActivity termsActivity = (TermsActivity) owner;
					termsActivity.getClass();
					// On a device with no browser, ActivityNotFoundException is swallowed and the
					// tap does nothing.
					try {
						Intent intent = new Intent("android.intent.action.VIEW");
						intent.setData(Uri.parse("https://developer.example/p/privacy-policy-edge-lighting.html"));
						termsActivity.startActivity(intent);
					} catch (ActivityNotFoundException ignored) {
					}
					break;
				default:
					EditItemAdapter.BackgroundViewHolder backgroundViewHolder = (EditItemAdapter.BackgroundViewHolder) owner;
					backgroundViewHolder.getClass();
					InterstitialAdManager.getInstance().incrementCount();
					backgroundViewHolder.toggle.setChecked(!backgroundViewHolder.toggle.isChecked());
					break;
				// Case 0 comes after default, but switch matching ignores order, so action 0 still
				// lands here.
				case 0:
					DrawingShapes shapes = (DrawingShapes) owner;
					shapes.getClass();
					InterstitialAdManager.getInstance().incrementCount();
					shapes.drawingDialog.cancel();
					break;
			}
		}
	}
