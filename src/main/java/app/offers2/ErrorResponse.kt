package app.offers2

/**
 * The location-based offers view model under the name the geocoder listener, the "lbs" listing loader and the Koin
 * definitions use.
 */
typealias ErrorResponse = work.space.superapp.presentation.viewModels.packageslisting.LocationBaseServiceViewModel
