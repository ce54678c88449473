package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import dordavo.borderlight.livewallpaper.EditActivity;

public final class EditPermissionDialogListener implements DialogInterface.OnClickListener {
		public final EditActivity activity;

		public EditPermissionDialogListener(EditActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(DialogInterface dialogInterface, int which) {
			// The first tap requests storage permission and sets the flag; later taps open the app's details settings instead.
			// Below API 23 the first tap does nothing.
			if (activity.permissionAsked) {
				try {
					Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
					Uri url = Uri.fromParts("package", activity.getPackageName(), null);
					intent.setData(url);
					activity.startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(activity.getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
				}
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1234);
				if (!activity.permissionAsked)
					activity.permissionAsked = true;
			}
		}
	}
