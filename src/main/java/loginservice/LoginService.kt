package loginservice

/** The help-and-support request service under the name these callers import. */
typealias LoginService = login.LoginService
