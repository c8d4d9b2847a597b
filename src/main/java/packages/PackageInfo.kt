package packages

/** SheetScreenContent's package (its name on the plan cards), declared nowhere: the subscription's package details. */
typealias PackageInfo = work.space.superapp.data.remote.dto.subscription.response.ptcl.PackageDetailsResponse
