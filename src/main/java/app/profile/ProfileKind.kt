package app.profile

/** The keys under which the dashboard's top bar marks its entries revealable for the coach marks. */
enum class ProfileKind {
    Profile,
}
