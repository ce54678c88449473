/*
 * Applies Theme1 before super.onCreate so that the window is built with it, then shows
 * activity_main4.
 */
package dordavo.borderlight.livewallpaper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity4 extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
    }
}
