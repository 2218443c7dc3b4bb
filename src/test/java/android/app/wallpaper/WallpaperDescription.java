package android.app.wallpaper;

/**
 * Robolectric 4.18's WallpaperManager shadow names this SDK 36 class in its methods; on SDK 35
 * it is missing, and the shadow can't load without it.
 */
public final class WallpaperDescription {
}
