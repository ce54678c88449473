package app.tabs;

/**
 * Titles of the seven template tabs. A tab's position is the template tag it shows; tab 0 shows
 * every template.
 */
public final class TabTitles {

    /** Template categories in tag order: ordinal == tag of the bundled templates. */
    public enum Category {
        All("All"), Border("Border"), Drawing("Drawing"), Notch("Notch"), Text("Text"), Gradient("Gradient"), SolidColor("Solid color");

        public final String title;

        Category(String title) {
            this.title = title;
        }
    }

    public static String getTitle(int position) {
        return Category.values()[position].title;
    }
}
