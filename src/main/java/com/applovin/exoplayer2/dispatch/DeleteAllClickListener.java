/*
 * Builds the "Delete all" confirmation in code rather than from a layout: a vertical LinearLayout
 * holding the warning text and one button, placed in a BottomSheetDialog. Deleting happens only in
 * SettingsOrListRemoveClickListener, which gets kind 0 and the sheet.
 */
package com.applovin.exoplayer2.dispatch;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.Preference;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.SettingsOrListRemoveClickListener;
import dordavo.borderlight.livewallpaper.SettingsActivity;

/**
 * "Delete all": a bottom sheet asks first; its button deletes every creation.
 */
public final class DeleteAllClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public DeleteAllClickListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Context context = fragment.requireContext();
        BottomSheetDialog sheet = new BottomSheetDialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 24 dp is turned into pixels, giving 48 on each side at density 2.0. The cast drops
        // fractions, so 24 × 1.33 = 31.92 gives 31.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(context);
        message.setText("Delete all your creations? This cannot be undone.");
        layout.addView(message);
        Button deleteButton = new Button(context);
        deleteButton.setText("Delete all");
        deleteButton.setOnClickListener(new SettingsOrListRemoveClickListener(fragment, 0, sheet));
        layout.addView(deleteButton);
        sheet.setContentView(layout);
        sheet.show();
        // Returning true marks the preference click as handled. Nothing is deleted until the
        // sheet's button is tapped.
        return true;
    }
}
