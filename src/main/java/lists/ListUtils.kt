package lists

/** List helpers the payment view model holds through Koin; it reads none of them itself. */
class ListUtils
