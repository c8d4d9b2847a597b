package user

/** The user service OffersViewModel injects; nothing in the tree calls a member of it yet. */
class UserService
