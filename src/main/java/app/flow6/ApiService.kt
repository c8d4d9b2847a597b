package app.flow6

/**
 * The shop's order service that the shop and offer view models inject (CheckoutViewModel holds it as
 * its order repository). OtpViewModel reads no member of it, so none is declared here yet.
 */
class ApiService
