package screens

/** The keys of the dashboard customization tutorial's reveal steps, in step order. */
enum class ScreenId {
    Wallpapers,
    Homepage,
    Shortcuts,
}
