package dordavo.borderlight.livewallpaper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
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
import androidx.appcompat.widget.m_2;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q_2;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.applovin.exoplayer2.dispatch.n0_2;
import com.applovin.exoplayer2.dispatch.p0_2;
import com.applovin.exoplayer2.dispatch.s_2;
import com.applovin.exoplayer2.e0_2;
import com.applovin.exoplayer2.h0_2;
import com.applovin.exoplayer2.i.o_2;

import e6.l_2;

import callbacks.AboutFragmentHost;

import app.ui.PrivacyPolicyClickListener;
import app.ui.RestoreDefaultsClickListener;

import java.util.ArrayList;

/**
 * Hosts the settings list and, on request, the about page, both in the R.id.settings container.
 */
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
            getSupportActionBar().n(true);
        }


        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing SettingsFragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.d(R.id.settings, new SettingsFragment());
            transaction.g(false);
        }

        f.a_2 actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.n(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The back stack list may be null before any transaction has been put on it, so null
        // counts as empty.
        ArrayList<BackStackRecord> backStack = getSupportFragmentManager().d;
        // If the about page was pushed, going up pops it back to the settings list. Otherwise up
        // closes the activity.
        if ((backStack != null ? backStack.size() : 0) > 0) {
            super.onBackPressed();
        } else {
            finish();
        }
        return super.onSupportNavigateUp();
    }

    @Override
    public void showAboutFragment() {
        // Create and show the custom Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        // The about page replaces nothing. It is added to the same container and put on the back
        // stack, so back or up returns to the settings list.
        transaction.c(R.id.settings, new AboutFragment(), null, 1);
        // The fragment library refuses back stack use for some transactions. This check keeps that
        // rule before the flag is set.
        if (!transaction.h) throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        transaction.g = true;
        transaction.i = null;
        transaction.g(false);
    }

    public static final class AboutFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            View view =  layoutInflater.inflate(R.layout.about_layout, viewGroup, false);

            return view;
        }

        @Override
        public void onViewCreated(View view, Bundle bundle) {
           TextView textView = view.findViewById(R.id.version);
           // The version text is fixed here and also in sendFeedback's mail body, so both must be
           // changed together.
           textView.setText("Version 5.6");
        }
    }

    /**
     * Preference screen for the app settings. It also owns the file-import flow: it picks the
     * file, shows a progress dialog and starts the import thread.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat
    {
        public static final int initialFlag = 0;
        public Dialog dialog;
        public Thread importThread;

        @Override
        public void C() {
            super.C();

        }

        /**
         * The dialog is created once and reused, so repeated imports show and cancel the same
         * dialog.
         */
        public Dialog getProgressDialog() {
            if (this.dialog == null) {
                Dialog dialog = new Dialog(k());
                this.dialog = dialog;
                dialog.setContentView(R.layout.progress_dialog);
                m_2.j(0, this.dialog.getWindow());

            }
            return this.dialog;
        }

        /**
         * The launcher is registered in a field initializer, during construction. Activity-result
         * launchers must be registered before the fragment is created.
         */
        public final q_2 pickFileLauncher = (q_2) U(new d.c_2(), new ActivityResultCallback() {

            @Override
            public final void onActivityResult(Object obj) {
                ActivityResult result = (ActivityResult) obj;
                int resultCode = result.c;
                Intent intent = result.d;
                // -1 is Activity.RESULT_OK. A cancelled picker, or a result without data, does
                // nothing.
                if (resultCode == -1 && intent != null)
                {
                    // Handle the picked file
                    Uri selectedFileUri = intent.getData();
                    Context context = k();

                    // Cancelling and then showing resets a dialog left open by an earlier import.
                    if (getProgressDialog().isShowing()) {
                        getProgressDialog().cancel();
                    }
                    getProgressDialog().show();

                    // interrupt only requests a stop. The new thread starts without waiting, and
                    // both threads use the same export folder.
                    if (importThread != null && importThread.isAlive())
                    {
                        importThread.interrupt();
                    }
                    // Task 0 in TaskRunnable is the import. It unzips files and writes to the
                    // database, so it runs off the main thread.
                    importThread = new Thread(new TaskRunnable(SettingsFragment.this, context, selectedFileUri, 0));
                    importThread.start();
                }
            }
        });


        @Override
        public final void e0(String rootKey) {
            // The preference manager exists only after super.onCreate.
            PreferenceManager preferenceManager = W;
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context context = X();
            preferenceManager.e = true;
            i1.e inflater = new i1.e(context, preferenceManager);
            XmlResourceParser parser = context.getResources().getXml(R.xml.root_preferences);
            PreferenceGroup inflatedGroup;
            try {
                // The parser is closed even if inflation throws.
                inflatedGroup = inflater.c(parser);
            } finally {
                parser.close();
            }
            PreferenceScreen rootScreen = (PreferenceScreen) inflatedGroup;
            rootScreen.k(preferenceManager);
            SharedPreferences.Editor editor = preferenceManager.d;
            if (editor != null) {
                editor.apply();
            }
            preferenceManager.e = false;
            PreferenceScreen screen = rootScreen;
            // A non-null rootKey selects a nested screen. A key naming anything other than a
            // PreferenceScreen throws IllegalArgumentException.
            if (rootKey != null) {
                Preference subScreen = rootScreen.x(rootKey);
                if (!(subScreen instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException(m_2.g("Preference object with key ", rootKey, " is not a PreferenceScreen"));
                }
                screen = (PreferenceScreen) subScreen;
            }
            PreferenceManager currentManager = W;
            PreferenceScreen preferenceScreen = currentManager.g;
            // The screen is swapped only if it changed, and the previous screen is detached first.
            if (screen != preferenceScreen) {
                if (preferenceScreen != null) {
                    preferenceScreen.n();
                }
                currentManager.g = screen;
                if (screen != null) {
                    Y = true;
                    if (Z && !r0.hasMessages(1)) {
                        r0.obtainMessage(1).sendToTarget();
                    }
                }
            }

            SwitchPreferenceCompat homeScreenPrev = a("home_screen_preview");
            SwitchPreferenceCompat recentVisibilityPref = a("recent_tab_visibility");

            ListPreference layoutStylePref = a("layout_style");
            Preference importExportPref = a("export_import");
            Preference defaultPreference = a("restore_default_setting");

            Preference liveWallpaperPref = a("clear_live_wallpaper");
            Preference deleteAllPref = a("delete_all");
            Preference contactPref = a("contact");
            Preference feedbackPref = a("feedback");
            Preference privacyPolicy = a("privacy_policy");
            Preference licensePref = a("license");
            Preference aboutPref =  a("about");
            // Listeners are attached only when every preference in this check was found. Otherwise
            // none are attached.
            if (recentVisibilityPref != null && homeScreenPrev != null && importExportPref != null
                    && defaultPreference != null && liveWallpaperPref != null && deleteAllPref != null && layoutStylePref != null) {


                importExportPref.h = new o_2(this);

                homeScreenPrev.g_3 = new e0_2(4);
                recentVisibilityPref.g_3 = new h0_2(5);

                defaultPreference.h = new RestoreDefaultsClickListener(SettingsFragment.this, homeScreenPrev, layoutStylePref);

                liveWallpaperPref.h = new l_2(this);
                deleteAllPref.h = new n0_2(SettingsFragment.this);
                contactPref.h = new PlainFeedbackListener(this);
                feedbackPref.h = new SubjectFeedbackListener(this);
                privacyPolicy.h = new PrivacyPolicyClickListener(SettingsFragment.this);
                licensePref.h = new s_2(SettingsFragment.this, 2);
                aboutPref.h = new p0_2(SettingsFragment.this);
               }
        }


        /**
         * microFeedback true sends a bare mail (contact). False adds a subject and the app version
         * (feedback).
         */
        public static void sendFeedback(SettingsFragment settingsFragment, boolean microFeedback)
        {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", "feedback@mail.example", null));
            if (!microFeedback) {
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for edge lighting");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "app version: 5.6\n");
            }
            // Any failure to start a mail app is ignored, so the click then does nothing.
            try {
                settingsFragment.c0(emailIntent);
            } catch (Exception ignore) {
            }
        }


    }

}
