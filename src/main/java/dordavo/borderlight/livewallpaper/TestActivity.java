/*
 * Full-screen screen with a green window. It hides the status and navigation bars through the
 * older system UI flags and, on API 28 and up, lets the layout extend into a short-edge display
 * cutout. On API 30 and up it also hides the system bars through WindowInsetsController.
 */
package dordavo.borderlight.livewallpaper;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;


public class TestActivity extends AppCompatActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);


        LinearLayout linearLayout = findViewById(R.id.linear);


        getWindow().setBackgroundDrawable(new ColorDrawable(Color.GREEN));

        // IMMERSIVE without STICKY lets a swipe bring the bars back, and they stay shown until the
        // flags are set again.
        getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

        }

        // The older flags are deprecated from API 30, so the bars are hidden again there through
        // the insets controller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            getWindow().getDecorView().getWindowInsetsController().hide(android.view.WindowInsets.Type.systemBars());

        }
    }

}
