/*
 * Runnable that chooses its action by kind: 0 calls j4_2.z and 1 calls j4_2.u on the target, while
 * any other kind shows a short "Wrong file" toast using the settings fragment's context.
 */
package app.runnables;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.chartboost.sdk.impl.j4_2;

import dordavo.borderlight.livewallpaper.SettingsActivity;

public final class ImportRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ImportRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                j4_2.z((j4_2) target);
                break;
            case 1:
                j4_2.u((j4_2) target);
                break;
            default:
                Fragment fragment = (SettingsActivity.SettingsFragment) target;
                // requireContext throws IllegalStateException if the fragment is not attached when
                // this runs.
                Toast.makeText(fragment.requireContext(), "Wrong file", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
