package app.raldetia

/** Whether the number entered on the family screen adds a member or replaces the one being edited. */
enum class FamilyMember { AddNumber, EditNumber }
