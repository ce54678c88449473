/*
 * Hosts the settings screen. onCreate sets the layout, background and toolbar and, on a fresh
 * start only, puts a SettingsFragment into R.id.settings. SettingsFragment binds the preference
 * XML to listener classes, most of which receive the fragment itself to act on. Its
 * pickFileLauncher takes a picked file, shows a shared progress dialog and runs TaskRunnable task
 * 0 on a new thread to import it. showAboutFragment stacks an AboutFragment over the settings, and
 * onSupportNavigateUp pops that entry before it finishes the activity.
 */
package dordavo.borderlight.livewallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.applovin.exoplayer2.dispatch.DeleteAllClickListener;
import com.applovin.exoplayer2.dispatch.AboutClickListener;
import com.applovin.exoplayer2.dispatch.LicenseClickListener;
import com.applovin.exoplayer2.HomeScreenPreviewChangeListener;
import com.applovin.exoplayer2.RecentTabVisibilityChangeListener;
import com.applovin.exoplayer2.i.o_2;

import e6.ClearWallpaperClickListener;

import callbacks.AboutFragmentHost;

import app.ui.PrivacyPolicyClickListener;
import app.ui.RestoreDefaultsClickListener;

import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity implements AboutFragmentHost {


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.main_background)));
        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        // Only on a fresh start: after recreation the fragment manager restores the fragment it
        // already holds, so replacing here would build a second one.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.settings, new SettingsFragment());
            transaction.commit();
        }

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The count is zero before any transaction has been put on the back stack.
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        // With the about screen on the back stack, onBackPressed pops it and the settings stay
        // open; with nothing stacked, up closes the whole activity.
        if (backStackCount > 0) {
            super.onBackPressed();
        } else {
            finish();
        }
        // The super result is returned after the pop or finish above has already been requested.
        return super.onSupportNavigateUp();
    }

    @Override
    public void showAboutFragment() {
        // Create and show the custom Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add, not replace, keeps the SettingsFragment in the container under the about view, and
        // addToBackStack lets back or up remove just the about view.
        transaction.add(R.id.settings, new AboutFragment(), null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public static final class AboutFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            return layoutInflater.inflate(R.layout.about_layout, viewGroup, false);

        }

        @Override
        public void onViewCreated(View view, Bundle bundle) {
           TextView textView = view.findViewById(R.id.version);
           // The version label is set from a fixed string here, not read from the package info.
           textView.setText("Version 5.6");
        }
    }

    public static class SettingsFragment extends PreferenceFragmentCompat
    {
        public static final int initialFlag = 0;
        /**
         * Created lazily by getProgressDialog and reused for every import, so each pick shows the
         * same Dialog instance.
         */
        public Dialog dialog;
        /**
         * Holds the most recent import thread so that a new pick can interrupt it.
         */
        public Thread importThread;

        @Override
        public void onPause() {
            super.onPause();

        }

        /**
         * Builds the dialog once on first use from the progress_dialog layout with a transparent
         * window background. requireContext means it must only be called while the fragment is
         * attached.
         */
        public Dialog getProgressDialog() {
            if (this.dialog == null) {
                this.dialog = new Dialog(requireContext());
                this.dialog.setContentView(R.layout.progress_dialog);
                this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            }
            return this.dialog;
        }

        /**
         * Registered as a field initializer, so registration happens while the fragment is being
         * constructed, before it is created, as registerForActivityResult requires.
         */
        public final ActivityResultLauncher<Intent> pickFileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {

            @Override
            public final void onActivityResult(Object obj) {
                ActivityResult result = (ActivityResult) obj;
                int resultCode = result.getResultCode();
                Intent intent = result.getData();
                // A cancelled picker, or a result without data, does nothing.
                if (resultCode == Activity.RESULT_OK && intent != null)
                {
                    // Handle the picked file
                    Uri selectedFileUri = intent.getData();
                    Context context = requireContext();

                    // A dialog still showing from an earlier import is cancelled and then shown
                    // again, so only one is ever open.
                    if (getProgressDialog().isShowing()) {
                        getProgressDialog().cancel();
                    }
                    getProgressDialog().show();

                    if (importThread != null && importThread.isAlive())
                    {
                        // interrupt sets the earlier thread's interrupt flag and wakes blocking
                        // waits; it does not stop the thread by itself.
                        importThread.interrupt();
                    }
                    // Task id 0 selects the import job in TaskRunnable, which casts the three
                    // arguments back to the fragment, a Context and the picked Uri.
                    importThread = new Thread(new TaskRunnable(SettingsFragment.this, context, selectedFileUri, 0));
                    importThread.start();
                }
            }
        });


        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);

            SwitchPreferenceCompat homeScreenPrev = findPreference("home_screen_preview");
            SwitchPreferenceCompat recentVisibilityPref = findPreference("recent_tab_visibility");

            ListPreference layoutStylePref = findPreference("layout_style");
            Preference importExportPref = findPreference("export_import");
            Preference defaultPreference = findPreference("restore_default_setting");

            Preference liveWallpaperPref = findPreference("clear_live_wallpaper");
            Preference deleteAllPref = findPreference("delete_all");
            Preference contactPref = findPreference("contact");
            Preference feedbackPref = findPreference("feedback");
            Preference privacyPolicy = findPreference("privacy_policy");
            Preference licensePref = findPreference("license");
            Preference aboutPref =  findPreference("about");
            // Listeners are attached only when all seven of these preferences are found; contact,
            // feedback, privacy_policy, license and about are not part of this check.
            if (recentVisibilityPref != null && homeScreenPrev != null && importExportPref != null
                    && defaultPreference != null && liveWallpaperPref != null && deleteAllPref != null && layoutStylePref != null) {


                importExportPref.setOnPreferenceClickListener(new o_2(this));

                homeScreenPrev.setOnPreferenceChangeListener(new HomeScreenPreviewChangeListener(4));
                recentVisibilityPref.setOnPreferenceChangeListener(new RecentTabVisibilityChangeListener(5));

                defaultPreference.setOnPreferenceClickListener(new RestoreDefaultsClickListener(SettingsFragment.this, homeScreenPrev, layoutStylePref));

                liveWallpaperPref.setOnPreferenceClickListener(new ClearWallpaperClickListener(this));
                deleteAllPref.setOnPreferenceClickListener(new DeleteAllClickListener(SettingsFragment.this));
                contactPref.setOnPreferenceClickListener(new PlainFeedbackListener(this));
                feedbackPref.setOnPreferenceClickListener(new SubjectFeedbackListener(this));
                privacyPolicy.setOnPreferenceClickListener(new PrivacyPolicyClickListener(SettingsFragment.this));
                licensePref.setOnPreferenceClickListener(new LicenseClickListener(SettingsFragment.this, 2));
                aboutPref.setOnPreferenceClickListener(new AboutClickListener(SettingsFragment.this));
               }
        }


        /**
         * Opens a mailto ACTION_SENDTO intent to the feedback address. With microFeedback true no
         * extras are added; with false the subject and a body holding the app version are filled
         * in. An exception from startActivity is swallowed, so with no mail app the click does
         * nothing.
         */
        public static void sendFeedback(SettingsFragment settingsFragment, boolean microFeedback)
        {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", "feedback@mail.example", null));
            if (!microFeedback) {
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for edge lighting");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "app version: 5.6\n");
            }
            try {
                settingsFragment.startActivity(emailIntent);
            } catch (Exception ignore) {
            }
        }


    }

}
