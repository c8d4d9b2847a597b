package app.dashboard.wallpaper

import app.biometric3.ApiHelper

/**
 * The dashboard wallpaper's repository. No file declares it: written from its one caller, DefinitionFactory kind 14 (which builds it
 * on the app's request helper; LambdaDispatcher 16, not built, binds it as WallpaperService).
 */
class WallpaperRepository(val apiHelper: ApiHelper)
