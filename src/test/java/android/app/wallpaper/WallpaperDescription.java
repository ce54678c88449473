package android.app.wallpaper;

/**
 * Test host only: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its
 * members, and SDK 35's android-all lacks it, so WallpaperManager could not load without it.
 */
public final class WallpaperDescription {
}
