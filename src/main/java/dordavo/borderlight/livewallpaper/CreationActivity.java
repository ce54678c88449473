/*
 * Hosts CreationFragment on a screen whose toolbar is titled "My creation" and shows an up arrow.
 * Pressing up closes the activity and adds one to the shared interstitial ad counter before the
 * default up handling runs.
 */
package dordavo.borderlight.livewallpaper;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.ui.InterstitialAdManager;

import app.ui2.CreationFragment;

public class CreationActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_creation);
        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));
        // The toolbar becomes the action bar only if the layout supplies it, so the null check
        // keeps a missing bar from crashing this setup.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("My creation");
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Using replace removes any fragment already in the container, such as one the fragment
        // manager restored, so only the new CreationFragment is shown.
        transaction.replace(R.id.container, new CreationFragment());
        transaction.commit();
        getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.main_background)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        // The ad counter goes up once per up press, after finish has been requested.
        InterstitialAdManager.getInstance().incrementCount();
        return super.onSupportNavigateUp();
    }
}
