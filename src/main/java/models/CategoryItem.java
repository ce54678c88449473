/*
 * Immutable tile data: the label, an image resource id and the category the tile stands for.
 */
package models;

import enums.AdCategory;

/** One tile of the home-screen category grid. */
public final class CategoryItem {
    public final String name;
    public final int imageRes;
    public final AdCategory category;

    public CategoryItem(String name, int imageRes, AdCategory category) {
        this.name = name;
        this.imageRes = imageRes;
        this.category = category;
    }
}
