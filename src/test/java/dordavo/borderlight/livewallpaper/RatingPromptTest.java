/*
 * Checks when WallpaperHelper.shouldShowRatingDialog allows the rating prompt, using the counters
 * kept in the "rating_pref" preferences. The first test goes through real app opens and the dialog
 * that runOnUiThread shows. The second writes the counters directly to probe the thresholds at
 * successive "later" steps and the two "rated" flags.
 */
package dordavo.borderlight.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.widget.AppCompatRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.wallpaper.WallpaperHelper;

@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {

    @Test
    public void promptComesAfterTwoOpensAndAWallpaperAndRatingEndsIt() throws Exception {
        // startFresh counts one open.
        NewMain first = NewMainStartTest.startFresh();
        assertFalse(WallpaperHelper.shouldShowRatingDialog(first));
        WallpaperHelper.incrementImageWallpaperCount(first); // counted after each image wallpaper set
        assertFalse(WallpaperHelper.shouldShowRatingDialog(first)); // one open only

        // A second open makes two opens plus one image wallpaper, which is enough at later 0.
        NewMain second = Robolectric.buildActivity(NewMain.class).setup().get();
        assertTrue(WallpaperHelper.shouldShowRatingDialog(second));

        // Showing the dialog raises "later" from 0 to 1.
        WallpaperHelper.runOnUiThread(second);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        SharedPreferences rating = second.getSharedPreferences("rating_pref", Context.MODE_PRIVATE);
        assertEquals(1, rating.getInt("later", 0));
        ((AppCompatRatingBar) dialog.findViewById(R.id.rating)).setRating(5);
        // Five stars then the button close the dialog, set "rated" and open the store page for
        // this package.
        dialog.findViewById(R.id.button).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(rating.getBoolean("rated", false));
        Intent store = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith(second.getPackageName()));
        // With "later" back at 0, only the rated flag is left to keep the prompt off.
        rating.edit().putInt("later", 0).commit();
        assertFalse(WallpaperHelper.shouldShowRatingDialog(second));
    }

    @Test
    public void eachLaterStepNeedsHigherCountsAndEitherRatedFlagSilencesIt() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("rating_pref", Context.MODE_PRIVATE);
        // At later 1, 9 opens are not enough and 10 are, the other counters unchanged.
        prefs.edit().putInt("app_open", 9).putInt("image_wallpaper", 10).putInt("live_wallpaper", 4)
                .putInt("save_to_gallery", 2).putInt("later", 1).commit();
        assertFalse(WallpaperHelper.shouldShowRatingDialog(context));
        prefs.edit().putInt("app_open", 10).commit();
        assertTrue(WallpaperHelper.shouldShowRatingDialog(context));
        // The same counts fail at later 2, so each step raises the bar.
        prefs.edit().putInt("later", 2).commit();
        assertFalse(WallpaperHelper.shouldShowRatingDialog(context));
        // At later 0, one live wallpaper with no image wallpaper is enough.
        prefs.edit().putInt("later", 0).putInt("image_wallpaper", 0).putInt("live_wallpaper", 1).commit();
        assertTrue(WallpaperHelper.shouldShowRatingDialog(context)); // a live wallpaper counts too
        // Later 7 fails with these counts.
        prefs.edit().putInt("later", 7).commit();
        assertFalse(WallpaperHelper.shouldShowRatingDialog(context));
        prefs.edit().putInt("later", 0).commit();
        // The "rated" flag in the app preferences, not only the one in rating_pref, also silences
        // the prompt.
        WallpaperHelper.getAppPreferences(context).edit().putBoolean("rated", true).commit();
        assertFalse(WallpaperHelper.shouldShowRatingDialog(context));
    }
}
