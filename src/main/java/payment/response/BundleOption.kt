package payment.response

/**
 * The answer ResultHandler's last branch (FlowCollectLambda's fetchSwipeData) puts into RechargeViewModel.selectedBundle;
 * declared nowhere and written from that caller, which only casts the answer's data to it (no member is read).
 */
class BundleOption
