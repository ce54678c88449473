/*
 * Once the view stub inflates, wires its create_new button to a MultiActionClickListener for the
 * fragment with action code 3. The button only exists after inflation, so it cannot be wired
 * earlier.
 */
package app.ui2;

import android.view.View;
import android.view.ViewStub;

import dordavo.borderlight.livewallpaper.R;

import app.ui.MultiActionClickListener;

public final class CreateNewInflateListener implements ViewStub.OnInflateListener
{
    public final CreationFragment fragment;

    public CreateNewInflateListener(final CreationFragment fragment) {
        this.fragment = fragment;
    }

    public final void onInflate(final ViewStub viewStub, final View view) {
        view.findViewById(R.id.create_new).setOnClickListener(new MultiActionClickListener(fragment, 3));
    }
}
