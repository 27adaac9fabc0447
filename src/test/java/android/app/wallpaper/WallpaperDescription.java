package android.app.wallpaper;

/**
 * Stands in for the framework class of the same name (API 36), only so that it can be loaded:
 * Robolectric 4.18.1's ShadowWallpaperManager names it in its method signatures, and the SDK 35
 * android-all jar does not hold it, so WallpaperManager fails to load without it
 * (robolectric/robolectric#11520; under Gradle the compile SDK's android.jar hides this).
 */
public final class WallpaperDescription {
}
