/*
 * Boots the app inside a single test, choosing the target from the start system property. A
 * wallpaper service is only created and asked for an engine. An activity is set up, and then every
 * activity it starts is set up in turn until none is pending. The last screen's decor view is
 * drawn into a bitmap and written to disk. The main looper is idled after each step so posted work
 * has run before the next step looks at the result.
 */
package dordavo.borderlight.livewallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part of the start command: Robolectric plays Android. It starts the launcher
 * activity that the manifest names (or -Dstart=ClassName, or -Dstart=LiveWallService), runs the
 * main looper until idle, prints the activity then on screen and writes a PNG of it to
 * target/screens/. Run it with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // An empty value selects the manifest's launcher.
        String start = System.getProperty("start", "");
        if (start.equals("LiveWallService")) {
            // The service class is always looked up inside the app's package; asSubclass throws
            // ClassCastException if it is not a WallpaperService.
            Class<? extends WallpaperService> service = Class.forName(context.getPackageName() + "." + start)
                    .asSubclass(WallpaperService.class);
            // Robolectric does not bind a wallpaper, so onCreateEngine is called directly; the
            // engine it returns is not kept.
            Robolectric.buildService(service).create().get().onCreateEngine();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Started service: " + service.getName());
            return;
        }
        Intent intent;
        if (start.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            // A value with a dot is taken as a full class name, while a bare name such as NewMain
            // is prefixed with the app's package name.
            intent = new Intent().setComponent(new ComponentName(context,
                    start.contains(".") ? start : context.getPackageName() + "." + start));
        }
        Class<? extends Activity> first = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and making it visible; the idle
        // afterwards runs whatever those steps posted.
        Activity activity = Robolectric.buildActivity(first, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The launcher may hand on to another screen (terms, first run): follow started activities.
        Intent next;
        // Each started intent is read once and removed, and the loop ends at the first screen that
        // starts nothing further.
        while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("On screen: " + activity.getClass().getName());

        View decor = activity.getWindow().getDecorView();
        // The decor can still measure 0 when no layout pass has sized it; a 480 by 800 fallback
        // keeps createBitmap from throwing on a zero size.
        int width = decor.getWidth() > 0 ? decor.getWidth() : 480;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The path is relative to the working directory, and an existing directory is left as it
        // is.
        dir.mkdirs();
        // Named after the class, so a later run that ends on the same screen overwrites the
        // earlier file.
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
