/*
 * Handles the result of a picker launched from EditActivity and routes it by the activity's
 * pendingRequest code. Codes 52 and 53 hand the URI to a ResultDispatcher thread, 54 sends the
 * image to uCrop as a screen-shaped background, 58 reads a .ue template on a worker thread and 63
 * copies a font. Each worker replaces the activity's single workThread field. Exceptions are
 * caught and logged, so none reach the caller.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.yalantis.ucrop.UCropActivity;

import app.support.ResultDispatcher;
import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

import java.io.File;

public final class ImagePickResultHandler implements ActivityResultCallback<ActivityResult> {
	public final EditActivity activity;

	public ImagePickResultHandler(EditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onActivityResult(ActivityResult result) {
		try {
			// A code other than RESULT_OK, or a missing Intent, is only logged.
			if (result.getResultCode() == Activity.RESULT_OK) {
				Intent intent = result.getData();

				if (intent != null) {
					Log.d("resultogos", "result reviceved in launcher");
					Uri resultUri = intent.getData();
					Log.d("resultogos", "urI: " + resultUri);
					activity.waitingForCrop = false;

					if (activity.pendingRequest == 52 ||
							activity.pendingRequest == 53) {
						Log.d("resultogos", "saving");
						if (resultUri != null) {
							activity.getProgressDialog().show();
							// A running worker is interrupted before its replacement starts;
							// interrupt only asks it to stop, so the old thread may still be
							// finishing.
							if (activity.workThread != null && activity.workThread.isAlive())
								activity.workThread.interrupt();

							// The progress dialog is shown before this thread starts, and this
							// handler never hides it.
							activity.workThread = new Thread(
									new ResultDispatcher(
											activity, 3, resultUri));
							activity.workThread.start();

						} else
							Log.d("resultogos", "uri null");
					} else if (activity.pendingRequest == 54) {
						Log.d("resultogos", "id backgorund");
						if (!activity.waitingForCrop) {
							Log.d("resultogos", "not waiting ");
							activity.waitingForCrop = true;
							// getExternalFilesDir(null) can return null when shared storage is
							// unavailable; the resulting exception ends in the catch below.
							File destinationDirectory = new File(activity.getExternalFilesDir(null)
									.getPath() + "/background");
							if (!destinationDirectory.exists())
								destinationDirectory.mkdirs();

							// crop the picked background to the screen's aspect ratio
							Uri destinationUri = Uri.fromFile(new File(destinationDirectory.getPath()
									+ "/" + activity.pendingPath));
							Intent cropIntent = new Intent();
							Bundle args = new Bundle();
							args.putParcelable("com.yalantis.ucrop.InputUri", resultUri);
							args.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
							// Width and height act only as a ratio: 1080 and 2400 give the same
							// 9:20 shape as 540 and 1200.
							args.putFloat("com.yalantis.ucrop.AspectRatioX",
									MainSetting.deviceFullWidth);
							args.putFloat("com.yalantis.ucrop.AspectRatioY",
									MainSetting.deviceFullHeight);
							cropIntent.setClass(activity, UCropActivity.class);
							cropIntent.putExtras(args);
							// The cropped file goes to background/pendingPath in app-specific
							// storage, and its result returns to the activity's onActivityResult
							// with code 1234, not to this callback.
							activity.startActivityForResult(cropIntent, 1234);
						} else {
							Log.d("resultogos", "waited for reszie");
						}

					} else if (activity.pendingRequest == 58) {
						// Only files whose name ends in ".ue" are accepted. Anything else shows a
						// message on the UI thread and leaves pendingRequest unchanged.
						if (!activity.getFileName(resultUri).endsWith(".ue"))
							activity.runOnUiThread(new com.applovin.exoplayer2.b.f0_2(activity, 3, "Wrong template file"));
						else {
							// The code is reset only for an accepted template, so a later result
							// matches no branch until a new request code is set.
							activity.pendingRequest = -1;
							if (activity.workThread != null && activity.workThread.isAlive()) {
								activity.workThread.interrupt();

							}
							activity.workThread = new Thread(
									new com.applovin.exoplayer2.d.TemplateFileReadTask(activity, 1, resultUri));
							activity.workThread.start();

						}

					} else if (activity.pendingRequest == 63) {
						// This branch interrupts without checking isAlive; interrupting a finished
						// thread has no effect.
						if (activity.workThread != null)
							activity.workThread.interrupt();

						activity.workThread = new Thread(
								new FontCopyRunnable(activity, resultUri));
						activity.workThread.start();
					}
				} else {
					Log.d("resultogos", "result error");
				}
			} else {
				Log.d("resultogos", "result error");
			}
		} catch (Exception e) {
			// Any exception while routing ends here as a debug log, and the user sees no message.
			Log.d("resultogos", "error " + e.toString());
		}
	}
}
