package enums;

/**
 * Home-screen categories. NewMain.openCategory routes by ordinal, so the order is fixed:
 * 2 myCreation .. 10 tabHomePage; creteNew and nonCategory fall to the default branch.
 * Sent to EditActivity as a Serializable intent extra.
 */
public enum AdCategory {
    creteNew, nonCategory, myCreation, templates, drawing, solidColor, gradient, notchOnly, borderOnly,
    nameWallpaper, tabHomePage
}
