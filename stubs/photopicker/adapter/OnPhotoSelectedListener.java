// Stand-in for the Unsplash photo picker's selection listener (com.github.unsplash:unsplash-photopicker-android,
// JitPack only, not served here). The app's code only holds it, it calls none of its methods.
package photopicker.adapter;

public interface OnPhotoSelectedListener {
}
