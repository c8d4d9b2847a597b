package shared

/** The app preferences object Tools resolves from Koin (Tools.preferences); no member of it is read in the tree. */
class Preferences
