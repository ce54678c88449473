/*
 * Sets up the terms screen: the privacy and terms text views are underlined so they read as links,
 * and click listeners from app.ui are attached to them and to the button, each built with this
 * activity and the value 2.
 */
package dordavo.borderlight.livewallpaper;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.MultiActionClickListener;
import app.ui.MenuClickListener;
import app.ui.NavigationClickListener;

public class TermsActivity extends AppCompatActivity {
    public static final int defaultFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        TextView privacyTextView = findViewById(R.id.privacy);
        TextView termsTextView = findViewById(R.id.terms);

        // Underline is added to the flags already set, such as anti-aliasing.
        privacyTextView.setPaintFlags(privacyTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        termsTextView.setPaintFlags(termsTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        findViewById(R.id.button).setOnClickListener(new MultiActionClickListener(TermsActivity.this, 2));


        privacyTextView.setOnClickListener(new MenuClickListener(TermsActivity.this,2));
        termsTextView.setOnClickListener(new NavigationClickListener(TermsActivity.this,2));

    }

}
