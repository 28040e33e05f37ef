package android.app.wallpaper;

/**
 * Host workaround, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36
 * class in its method signatures, so WallpaperManager cannot load on SDK 35 without it
 * (robolectric/robolectric#11520). Nothing uses it.
 */
public final class WallpaperDescription {
}
