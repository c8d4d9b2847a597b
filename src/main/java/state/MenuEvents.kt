package state

/** Events of the dashboard menu that HomeViewModel holds (menuEvents); nothing reads a member of it yet. */
class MenuEvents
