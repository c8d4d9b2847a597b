package app.auth

/** The account service type the billing view model injects (`userStore`); declared in no file, written from its reader, which calls no member of it. */
interface AuthService
