package app.calvivo.screen

/**
 * Row model for the offer list; valueList and selectedValue may be null.
 */
data class MyobListItem(
    val image: Int,
    val unit: String,
    val title: String,
    val valueList: List<Int>?,
    val selectedValue: Int?,
    val identifier: String
) {
    /**
     * A value picked on this row's slider (renderUsageItem), written from its call: it goes into the count the row
     * shows; a validity also picks that validity's choices and puts every count back to 0, as BranchLambda kind 10
     * (the first commit's other form of this handler) does.
     */
    fun onSplitSelected(viewModel: OfferViewModel, value: Int) {
        val v = value.toString()
        when (identifier) {
            "data" -> viewModel.setCountO(v)
            "onnet" -> viewModel.setCountM(v)
            "offnet" -> viewModel.setCountN(v)
            "social" -> viewModel.setCountP(v)
            "sms" -> viewModel.setCountQ(v)
            "validity" -> {
                viewModel.setCount(v)
                viewModel.listState.value.firstOrNull { it.validity == v }?.let { viewModel.usageFlow.value = it }
                listOf(viewModel::setCountO, viewModel::setCountM, viewModel::setCountN, viewModel::setCountP, viewModel::setCountQ).forEach { it("0") }
            }
        }
    }
}
