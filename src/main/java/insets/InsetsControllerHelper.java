package insets;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

/** Hides the system bars; a swipe shows them for a while (API 30). */
public final class InsetsControllerHelper {
    private InsetsControllerHelper() {
    }

    public static void configure(WindowInsetsController controller) {
        controller.hide(WindowInsets.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
