package app.callbacks;

import app.ui.WallpaperSettings;

/** Host of a list of saved designs, told which action was chosen for which design. */
public interface ActionListener {
    void onActionSelected(int action, WallpaperSettings settings);
}
