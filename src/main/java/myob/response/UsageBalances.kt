package myob.response

/**
 * The MYOB rows' name for a validity item's balances (UsageCardsContent reads onnet, offnet, sms, data and social of
 * the usage it casts): the mapping's validity item the fetcher emits.
 */
typealias UsageBalances = work.space.superapp.data.remote.dto.myob.response.ValidityItemResponse
