/*
 * Hosts the template picker: a tab strip and a ViewPager2 whose seven pages are
 * TemplateListFragment instances, one per tag. onViewCreated adds the tabs, then, when the package
 * name matches, wires the adapter, a TabLayoutMediator and the ad-counting tab listener. List
 * actions arrive through ActionListener, and one lazily built progress dialog is cancelled on
 * pause.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dordavo.borderlight.livewallpaper.EditActivity;

import app.ui.WallpaperSettings;

import app.tabs.TabTitles;

import app.callbacks.ActionListener;

public class WallpaperPickerFragment extends androidx.fragment.app.Fragment implements ActionListener {

    /**
     * Null until getProgressDialog first builds it, then reused.
     */
    public Dialog progressDialog;

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return layoutInflater.inflate(dordavo.borderlight.livewallpaper.R.layout.fragment_layout_templates, viewGroup, false);
    }

    @Override
    public final void onPause() {
        // This call also builds the dialog if none exists yet.
        if (this.getProgressDialog().isShowing()) {
            this.getProgressDialog().cancel();
        }

        super.onPause();
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {

        final TabLayout tabLayout = view.findViewById(dordavo.borderlight.livewallpaper.R.id.tabLayout);
        final ViewPager2 viewPager2 = view.findViewById(dordavo.borderlight.livewallpaper.R.id.viewPager);


        // These seven tabs stay only if setup stops early; once the mediator attaches, it rebuilds
        // the tabs from the adapter.
        for (int i = 0; i < 7; i++) {
            final TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(TabTitles.getTitle(i));
            tabLayout.addTab(tab);
        }


        // With no activity attached, setup stops and the pager has no adapter.
        if(getActivity() == null) {return;}
        // only set up the pager when running under the original package name
        if(!getActivity().getPackageName().equals("dordavo.borderlight.livewallpaper")) {
            return;
        }
        // Built from the activity, so the pages follow the activity's fragment manager and
        // lifecycle.
        viewPager2.setAdapter(new WallpaperPickerFragment.TemplatePagerAdapter(getActivity()));

        // link the tabs with the pager
        final com.google.android.material.tabs.TabLayoutMediator mediator = new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager2,
                (tab, position) -> tab.setText(TabTitles.getTitle(position)));
        // Must come after setAdapter, since the mediator needs an adapter to build its tabs.
        mediator.attach();
        tabLayout.addOnTabSelectedListener(new TabSelectedListener());
    }

    @Override
    public final void onActionSelected(int action, WallpaperSettings item) {
        android.util.Log.d("temcheck", "callback");
        // Both checks always run. 56 passes the item's schemaVersion as the "id" extra, 62 only
        // logs, and other actions do nothing.
        if (action == 56) {
            this.startActivity(new Intent(requireContext(), EditActivity.class).putExtra("id", item.schemaVersion));
        }
        if (action == 62) {
            android.util.Log.d("temcheck", "walltype");
        }
    }


    /**
     * Creates the dialog on the first call with the progress layout and a transparent window
     * background; a dialog already showing is cancelled, so callers always get it closed.
     */
    public final Dialog getProgressDialog() {
        if (this.progressDialog == null) {
            (this.progressDialog = new Dialog(requireContext())).setContentView(dordavo.borderlight.livewallpaper.R.layout.progress_dialog);
            this.progressDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        if (this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
        return this.progressDialog;
    }

    public static final class TemplatePagerAdapter extends FragmentStateAdapter {

        @Override
        public final int getItemCount() {
            // Must match the seven tabs added in onViewCreated.
            return 7;
        }

        public TemplatePagerAdapter(final androidx.fragment.app.FragmentActivity activity) {
            super(activity);
        }

        /** Page i lists the templates of tag i (0 = all), read back as the "tag" argument. */
        @Override
        public final androidx.fragment.app.Fragment createFragment(final int position) {
            final TemplateListFragment fragment = new TemplateListFragment();
            final Bundle arguments = new Bundle();
            arguments.putInt("tag", position);
            fragment.setArguments(arguments);
            return fragment;
        }
    }


}
