package android.app.wallpaper;

/**
 * Host fix, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in
 * its method signatures, and SDK 35's android-all lacks it, so WallpaperManager fails to load
 * under the SDK 35 sandbox. An empty class of that name lets the shadow's methods resolve.
 */
public final class WallpaperDescription {
}
