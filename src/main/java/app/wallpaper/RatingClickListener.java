package app.wallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Submit button of the rating dialog: remembers that the user rated (so the prompt is not shown
 * again), opens the app's store page and closes the dialog.
 */
public final class RatingClickListener implements View.OnClickListener {
    public final AppCompatRatingBar rating;
    public final Activity activity;
    public final Dialog dialog;

    public RatingClickListener(AppCompatRatingBar rating, Activity activity, Dialog dialog) {
        this.rating = rating;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.getApplicationContext().getSharedPreferences("rating_pref", Context.MODE_PRIVATE).edit().putBoolean("rated", true).apply();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
        dialog.dismiss();
    }
}
