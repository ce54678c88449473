package com.applovin.exoplayer2.i;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import app.ui.SettingsDialogClickListener;
import app.wallpaper.ui.ColorAdapter;
import dordavo.borderlight.livewallpaper.ImportClickListener;
import dordavo.borderlight.livewallpaper.SettingsActivity;

/**
 * For a SettingsFragment: the export/import preference, which offers both in a dialog. For a
 * ColorAdapter: the colour picker's OK, which makes the picked colour the solid colour.
 */
public final class o_2 implements Preference.OnPreferenceClickListener, ColorPickerClickListener {
    public final Object target;

    public o_2(Object target) {
        this.target = target;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment) target;
        Context context = fragment.requireContext();
        // An alert dialog shows its title; a plain one under a Material theme does not.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle("Import / Export");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button importButton = new Button(context);
        importButton.setText("Import");
        importButton.setOnClickListener(new ImportClickListener(fragment, dialog));
        layout.addView(importButton);
        Button exportButton = new Button(context);
        exportButton.setText("Export");
        exportButton.setOnClickListener(new SettingsDialogClickListener(fragment, dialog));
        layout.addView(exportButton);
        dialog.setView(layout);
        dialog.show();
        return true;
    }

    @Override
    public final void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        ColorAdapter colorAdapter = (ColorAdapter) target;
        colorAdapter.selectedColor = selectedColor;
        // Tile 0 shows selectedColor, so it is redrawn.
        colorAdapter.notifyItemChanged(0);
        colorAdapter.callback.onValueChanged(28, String.valueOf(selectedColor));
    }
}
