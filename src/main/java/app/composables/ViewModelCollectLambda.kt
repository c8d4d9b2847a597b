package app.composables

/**
 * Suspends while collecting the repository's default flow, until it completes or is cancelled.
 */
class ViewModelCollectLambda(private val viewModel: FavoritesViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val flowRepo = viewModel.flowRepository()
        val flow = flowRepo.defaultFlow()
        // The repository flow is wrapped with FlowTransformLambda before it is collected
        ho.r_2(FlowTransformLambda(), flow)
            .collect(ViewModelFlowCollector(viewModel, 1))
    }
}
