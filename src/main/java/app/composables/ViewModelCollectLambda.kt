package app.composables

/**
 * Suspends while collecting the repository's default flow, until it completes or is cancelled.
 */
class ViewModelCollectLambda(private val viewModel: FavoritesViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val flowRepo = viewModel.flowRepository()
        val flow = flowRepo.defaultFlow()
        // The repository flow counts the request and shows the loader (RequestCounterLambda) before it is collected
        ho.r_2(RequestCounterLambda(null), flow)
            .collect(RecordResultHandler(viewModel, 1))
    }
}
