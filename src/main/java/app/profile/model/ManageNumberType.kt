package app.profile.model

/**
 * Which part of the manage-numbers list a row belongs to, in list order: the Top dashboard row, pinned numbers, the
 * Other header, unpinned numbers.
 */
enum class ManageNumberType {
    Top,
    Pined,
    Other,
    Unpinned
}
