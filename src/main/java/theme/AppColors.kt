package theme

typealias AppColors = app.theme.ColorTokens
