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

/**
 * Hosts the template tabs and pager, and opens EditActivity when action 56 arrives through
 * ActionListener.
 */
public class WallpaperPickerFragment extends androidx.fragment.app.o_2 implements ActionListener {

    public static final int DEFAULT_CODE = 0;

    public Dialog progressDialog;

    @Override
    public final View x(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return layoutInflater.inflate(dordavo.borderlight.livewallpaper.R.layout.fragment_layout_templates, viewGroup, false);
    }

    @Override
    public final void C() {
        // Going through getProgressDialog() means the dialog always exists before isShowing() is
        // asked, even if that creates one just to close it.
        if (this.getProgressDialog().isShowing()) {
            this.getProgressDialog().cancel();
        }

        E = true;
    }


    @Override
    public final void D() {
        E = true;
    }

    @Override
    public final void H(final View view, final Bundle bundle) {

        final TabLayout tabLayout = view.findViewById(dordavo.borderlight.livewallpaper.R.id.tabLayout);
        final ViewPager2 viewPager2 = view.findViewById(dordavo.borderlight.livewallpaper.R.id.viewPager);


        // Seven tabs, titled by TabTitles index 0 to 6. This count must match
        // TemplatePagerAdapter.getItemCount().
        for (int i = 0; i < 7; i++) {
            final TabLayout.f_2 tab = tabLayout.j();
            tab.a(TabTitles.getTitle(i));
            tabLayout.b(tab);
        }


        // The tabs are already added above, so leaving here keeps the tabs on screen while the
        // pager gets no adapter.
        if(i() == null) {return;}
        // only set up the pager when running under the original package name
        if(!i().getPackageName().equals("dordavo.borderlight.livewallpaper")) {
            return;
        }
        viewPager2.setAdapter(new WallpaperPickerFragment.TemplatePagerAdapter(i()));

        // link the tabs with the pager
        final com.google.android.material.tabs.d_2 mediator = new com.google.android.material.tabs.d_2(tabLayout, viewPager2,
                new androidx.appcompat.widget.m_2());
        // The mediator may be attached only once, and only after the pager has an adapter. Keep
        // the adapter assignment ahead of this block.
        if (mediator.e) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.d = viewPager2.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.e = true;
        final com.google.android.material.tabs.d_2.c_2 pageCallback = new com.google.android.material.tabs.d_2.c_2(tabLayout);
        viewPager2.e_3.a.add(pageCallback);
        tabLayout.a(new com.google.android.material.tabs.d_2.d_3(viewPager2, true));
        final com.google.android.material.tabs.d_2.a_2 adapterObserver = mediator.new a_2();
        mediator.d.registerAdapterDataObserver(adapterObserver);
        mediator.a();

        tabLayout.m(viewPager2.getCurrentItem(), 0.0f, true, true, true);
        // Added after the mediator wiring, so every tab selection bumps the interstitial ad
        // counter.
        tabLayout.a(new TabSelectedListener());
    }

    @Override
    public final void onActionSelected(int type, WallpaperSettings item) {
        android.util.Log.d("temcheck", "callback");
        // Both checks always run. 56 passes the item's schemaVersion as the "id" extra, 62 only
        // logs, and other types do nothing.
        if (type == 56) {
            this.c0(new Intent(k(), EditActivity.class).putExtra("id", item.schemaVersion));
        }
        if (type == 62) {
            android.util.Log.d("temcheck", "walltype");
        }
    }


    /**
     * Builds the dialog once and reuses it. A showing dialog is cancelled before it is returned,
     * so callers get one that is not on screen.
     */
    public final Dialog getProgressDialog() {
        if (this.progressDialog == null) {
            (this.progressDialog = new Dialog(k())).setContentView(dordavo.borderlight.livewallpaper.R.layout.progress_dialog);
            androidx.appcompat.widget.m_2.j(0, this.progressDialog.getWindow());
        }
        if (this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
        return this.progressDialog;
    }

    /**
     * Fixed at seven pages to match the seven tabs added in the view setup.
     */
    public static final class TemplatePagerAdapter extends FragmentStateAdapter {

        @Override
        public final int getItemCount() {
            return 7;
        }

        public TemplatePagerAdapter(final androidx.fragment.app.r r) {
            super(r);
        }
    }


}
