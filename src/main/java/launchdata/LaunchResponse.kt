package launchdata

/**
 * The deep link answer SuspendDispatcher kind 6 receives: the DeeplinkResponse that RequestFetcher decodes and sends
 * (through OfferFetchLambda). No file declares this name; it points at that class.
 */
typealias LaunchResponse = work.space.superapp.data.remote.dto.deeplink.DeeplinkResponse
