package payment.response.upaisa

/** One area of the wallet's area list (walletupaisa/get/area) under the name SelectDropdownLambda imports. */
internal typealias CityItemEntityResponse = work.space.superapp.data.remote.dto.payment.response.ixrorix.CityItemEntityResponse
