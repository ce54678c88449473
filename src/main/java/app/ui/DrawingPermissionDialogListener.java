/*
 * Handles the storage-permission dialog button for DrawingShapes, using that screen's
 * permissionAsked flag to choose between asking and opening settings.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import dordavo.borderlight.livewallpaper.DrawingShapes;

public final class DrawingPermissionDialogListener implements DialogInterface.OnClickListener {
		public final DrawingShapes shapes;

		public DrawingPermissionDialogListener(DrawingShapes shapes) {
			this.shapes = shapes;
		}

		@Override
		public final void onClick(DialogInterface dialogInterface, int which) {
			// The first tap requests storage permission and sets the flag; later taps open the app's details settings.
			if (shapes.permissionAsked) {
				try {
					Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
					Uri url = Uri.fromParts("package", shapes.getPackageName(), null);
					intent.setData(url);
					shapes.startActivity(intent);
				} catch (Exception e) {
					// If the settings screen cannot start, for example because no activity handles
					// it, only a short toast appears.
					Toast.makeText(shapes.getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
				}
			} else {
				// The result arrives with request code 1234; the flag is set right after asking,
				// so the next tap goes to settings whatever the user answered.
				shapes.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1234);
				if (!shapes.permissionAsked)
					shapes.permissionAsked = true;
			}
		}
	}
