package colors

/** The theme's colour roles under the name the rewards prompt (app/rewards/RewardsContentLambda.kt) imports. */
typealias ColorConstants = app.theme.ColorTokens
