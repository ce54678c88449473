/*
 * Shows the home layout and, once its view exists, loads content on a background thread through
 * MediaTask with code 4, interrupting a load still running from an earlier view. On each resume it
 * rebinds one list row.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import dordavo.borderlight.livewallpaper.R;

import app.runnables.MediaTask;

public class HomeFragment extends Fragment {

    public Thread loadingThread;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_layout_home, container, false);

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (getContext() == null) return;
        if(loadingThread != null && loadingThread.isAlive()){
            loadingThread.interrupt();
        }
        loadingThread = new Thread(new MediaTask(this,4));
        loadingThread.start();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the settings, the Recent section follows its switch again.
        RecyclerView list = getView().findViewById(R.id.recyclerView);
        // Only position 1 is rebound, and only after an adapter is attached; before the load sets
        // one, nothing happens.
        if (list.getAdapter() != null) list.getAdapter().notifyItemChanged(1);
    }




}
