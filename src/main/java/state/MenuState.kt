package state

/** State of the dashboard menu that HomeViewModel holds (menuState); nothing reads a member of it yet. */
class MenuState
