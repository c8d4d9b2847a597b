package app.theme

/** The schedule form's date fields' text colour (ScheduleScreens' DateRangeRow passes it; declared in no file). */
val InputFieldColor: androidx.compose.ui.graphics.Color get() = ColorTokens.fieldTextColor
