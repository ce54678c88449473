/*
 * A click listener whose action picks the owner type: 1 flips a notch row's toggle, 0 shows or
 * hides EditActivity's editing controls, and any other value closes a template list's image
 * dialog. Every branch also bumps the interstitial counter.
 */
package app.ui;

import android.view.View;
import android.widget.ImageButton;

import app.ui2.TemplateListFragment;
import app.wallpaper.ui.EditItemAdapter;
import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.R;

public final class VisibilityToggleListener implements View.OnClickListener {
		public final int action;
		public final Object owner;

		public VisibilityToggleListener(Object owner, int action) {
			this.action = action;
			this.owner = owner;
		}

		@Override
		public final void onClick(View view) {
			switch (action) {
				case 1:
					EditItemAdapter.NotchViewHolder notchViewHolder = (EditItemAdapter.NotchViewHolder) owner;
					notchViewHolder.toggle.setChecked(!notchViewHolder.toggle.isChecked());
					InterstitialAdManager.getInstance().incrementCount();
					break;
				default:
					TemplateListFragment wallpaperFragment = (TemplateListFragment) owner;
					wallpaperFragment.imageDialog.cancel();
					InterstitialAdManager.getInstance().incrementCount();
					break;
				// Although it is placed after default, this case still matches action 0.
				case 0:
					EditActivity editActivity = (EditActivity) owner;
					editActivity.getClass();
					InterstitialAdManager.getInstance().incrementCount();
					// canLaunch holds the visibility state. When true, the recycler view, the more
					// button and both button containers are shown and the button gets the
					// visibility-off icon. When false, they are hidden with INVISIBLE, so the
					// layout keeps their space.
					editActivity.canLaunch = !editActivity.canLaunch;
					ImageButton imageBtn = editActivity.findViewById(R.id.visibility);
					imageBtn.setImageResource(editActivity.canLaunch ?
							R.drawable.baseline_visibility_off_24 :
							R.drawable.baseline_visibility_24);
					editActivity.findViewById(R.id.recyclerView).setVisibility(editActivity.canLaunch ?
							View.VISIBLE : View.INVISIBLE);
					editActivity.findViewById(R.id.more).setVisibility(editActivity.canLaunch ?
							View.VISIBLE : View.INVISIBLE);
					editActivity.findViewById(R.id.buttonOneContainer).setVisibility(editActivity.canLaunch ?
							View.VISIBLE : View.INVISIBLE);
					editActivity.findViewById(R.id.buttonTwoContainer).setVisibility(editActivity.canLaunch ?
							View.VISIBLE : View.INVISIBLE);
					break;
			}
		}

	}
