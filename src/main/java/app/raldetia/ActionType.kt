package app.raldetia

/** What a family-plan offer action does: remove a member, or opt out of the bundle. */
enum class ActionType { Remove, OptOutBundle }
