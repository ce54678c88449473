/*
 * Shows an empty activity: onCreate only calls the superclass and sets no layout.
 */
package dordavo.borderlight.livewallpaper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity3 extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
