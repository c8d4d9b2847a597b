package app.home

class ConfigLoadLambda(val viewModel: DashboardViewModel)
{
    suspend operator fun invoke()
    {
        val repository = viewModel.offerRepo.value

        val offers = repository.defaultFlow()

        // Each offer result is collected into a PaymentResultHandler built with 1.
        ho.r_2(
            { TimeRecordJobAlt(this) },
            offers,
        ).collect(
            PaymentResultHandler(viewModel, 1)
        )
    }
}
