// Stand-in for the Unsplash photo picker's photo model (com.github.unsplash:unsplash-photopicker-android,
// JitPack only, not served here), with the fields this app's code reads.
package photomodel;

/** One Unsplash photo: its id, its dominant colour ("#rrggbb") and its description, both nullable. */
public class UnsplashPhoto {
    public String id;
    public String color;
    public String description;
}
