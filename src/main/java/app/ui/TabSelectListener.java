/*
 * Fills the GridView with a symbol set chosen by the selected tab's position, each shown through
 * an ArrayAdapter with R.layout.grid_layout_symbol and DrawingShapes as context. Positions 1, 3, 4
 * and 5 use arrays written out here. Position 2 takes its array from b_2.alphabetSymbols, and
 * every other position from b_2.popularSymbols. Each selection builds a new adapter that replaces
 * the grid's previous one.
 */
package app.ui;

import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.google.android.material.tabs.TabLayout;

import dordavo.borderlight.livewallpaper.DrawingShapes;
import dordavo.borderlight.livewallpaper.R;

/**
 * Refills the symbol grid each time a tab is selected. Only onTabSelected does anything; the other two are empty, so
 * those two callbacks leave the grid as it is.
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    /**
     * The grid whose adapter every selection replaces.
     */
    public final GridView grid;
    /**
     * Context for each adapter, so the adapters keep a reference to this DrawingShapes.
     */
    public final DrawingShapes shapes;

    public TabSelectListener(DrawingShapes shapes, GridView grid) {
        this.shapes = shapes;
        this.grid = grid;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Only positions 1 to 5 have their own list below. Position 0 and any other value use the
        // default list from b_2.popularSymbols().
        int position = tab.getPosition();
        // Assigned in every branch, default included, so it is never null at setAdapter.
        ArrayAdapter adapter;
        // Each tab position shows its own set of symbols; any other position falls back to the default set
        switch (position) {
            case 1:
                String[] starShapes = {"\u273f", "\u2740", "\u2741", "\u2743", "\u2747", "\u2748", "\u2749", "\u274a", "\u2722",
                        "\u2723", "\u2724", "\u2725", "\ua565", "\u2605", "\u2606", "\u2721", "\u2726", "\u2727", "\u2311",
                        "\u2729", "\u272a", "\u235f", "\u2742", "\u272b", "\u2638", "\u274b", "\u2731", "\u2732", "\u2733",
                        "\u2734", "\u2735", "\u2736", "\u2737", "\u2738", "\u2739", "\u272c", "\u272d", "\u272e", "\u272f",
                        "\u2730", "\u262a", "\u2363", "\u22c6", "\u225b", "\ud80c\uddfc", "\ud80c\uddfb", "\ud80c\uddfd",
                        "\ua673", "*", "\u2217", "\u066d", "\u203b", "\u2042", "\u204e", "\u2051", "\u2055", "\u20f0",
                        "\u229b", "\u273a", "\u273d", "\u29c6", "\uff0a", "\ufe61", "\uff0a", "\u273b", "\u273c", "\u273e",
                        "\u273f", "\u2740", "\u2741", "\u2743", "\u2747", "\u2748", "\u2749", "\u274a", "\u2722", "\u2723",
                        "\u2724", "\u2725", "\ua565", "\ud80c\uddec", "\u2698", "\ud80c\uddb8", "\ud80c\uddb9",
                        "\ud80c\uddbc", "\ud80c\uddca", "\ud80c\uddda", "\ud80c\uddd5", "\ud80c\uddd7", "\ud80c\udec7",
                        "\ud80c\udc59", "\ud80c\udc4b", "\u058d", "\u058e", "\ud80c\uddad", "\ud80c\uddb0", "\ud80c\udde3"};
                adapter = new ArrayAdapter<String>(shapes, R.layout.grid_layout_symbol, starShapes);
                break;
            case 2:
                // Unlike the other numbered tabs, this set comes from b_2.alphabetSymbols rather
                // than an inline array.
                String[] extraShapes = com.bumptech.glide.manager.b_2.alphabetSymbols();
                adapter = new ArrayAdapter<String>(shapes, R.layout.grid_layout_symbol, extraShapes);
                break;
            case 3:
                String[] numberShapes = {"\u2160", "\u2161", "\u2162", "\u2163", "\u2164", "\u2165", "\u2166", "\u2167",
                        "\u2168", "\u2169", "\u216a", "\u216b", "\u2170", "\u2171", "\u2172", "\u2173", "\u2174",
                        "\u2175", "\u2176", "\u2177", "\u2178", "\u2179", "\u217a", "\u217b", "\u24ea", "\u2460",
                        "\u2461", "\u2462", "\u2463", "\u2464", "\u2465", "\u2466", "\u2467", "\u2468", "\u2469",
                        "\u24f5", "\u24f6", "\u24f7", "\u24f8", "\u24f9", "\u24fa", "\u24fb", "\u24fc", "\u24fd",
                        "\u24fe", "\u2474", "\u2475", "\u2476", "\u2477", "\u2478", "\u2479", "\u247a", "\u247b",
                        "\u247c", "\u247d", "\u24ff", "\u2776", "\u2777", "\u2778", "\u2779", "\u277a", "\u277b",
                        "\u277c", "\u277d", "\u277e", "\u277f", "\u3220", "\u3221", "\u3222", "\u3223", "\u3224",
                        "\u3225", "\u3226", "\u3227", "\u3228", "\u3229", "\u3280", "\u3281", "\u3282", "\u3283",
                        "\u3284", "\u3285", "\u3286", "\u3287", "\u3288", "\u3289", "\uff10", "\uff11", "\uff12",
                        "\uff13", "\uff14", "\uff15", "\uff16", "\uff17", "\uff18", "\uff19"};
                adapter = new ArrayAdapter<String>(shapes, R.layout.grid_layout_symbol, numberShapes);
                break;
            case 4:
                // The array has thirteen entries, and the last six are surrogate pairs.
                String[] musicSignsArray = {"\u2669", "\u266a", "\u266b", "\u266c", "\u266d", "\u266e", "\u266f",
                        "\ud834\udd1e", "\ud834\udd21", "\ud834\udd22", "\ud834\udd2a", "\ud834\udd2b",
                        "\ud80c\udfe2"};
                adapter = new ArrayAdapter<String>(shapes, R.layout.grid_layout_symbol, musicSignsArray);
                break;
            case 5:
                String[] dotSymbolsList = {"\u2022", "\u00b7", "\u2219", "\u2299", "\u229a", "\u229b", "\u25c9",
                        "\u25cb", "\u25cc", "\u25cd", "\u25ce", "\u25cf", "\u25d8", "\u25e6", "\u3002",
                        "\u2609", "\u29be", "\u29bf", "\u2043", "\u2296", "\u2298", "\u2299", "\u229a",
                        "\u229b", "\u229c", "\u229d", "\u25c9", "\u25cb", "\u25cc", "\u25cd", "\u25ce",
                        "\u25cf", "\u25d0", "\u25d1", "\u25d2", "\u25d3", "\u25d4", "\u25d5", "\u25d6",
                        "\u25d7", "\u25e6", "\u25ef", "\u25f4", "\u25f5", "\u25f6", "\u25f7", "\u274d",
                        "\u29bf", "\u2295", "\u2297", "\u204c"};
                adapter = new ArrayAdapter<String>(shapes, R.layout.grid_layout_symbol, dotSymbolsList);
                break;
            default:
                // Reached for position 0, for positions above 5, and for -1, which TabLayout
                // reports for a tab not attached to a layout.
                String[] defaultShapes = com.bumptech.glide.manager.b_2.popularSymbols();
                adapter = new ArrayAdapter<String>(shapes, R.layout.grid_layout_symbol, defaultShapes);
                break;
        }
        // Setting a new adapter makes the grid show this set; nothing here keeps the previous
        // adapter.
        grid.setAdapter(adapter);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
