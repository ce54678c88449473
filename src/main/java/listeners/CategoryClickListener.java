package listeners;

import enums.AdCategory;

/** The home screen, told which category tile was tapped. */
public interface CategoryClickListener {
    void onCategoryClick(AdCategory category);
}
