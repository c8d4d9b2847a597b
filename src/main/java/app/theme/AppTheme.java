package app.theme;

/**
 * BridavexTheme is the initial value ThemeState starts with.
 */
public enum AppTheme {
    BridavexTheme,
    PTCLTheme,
    FlashTheme;

}
