package app.spinwheel

import org.koin.java.KoinJavaComponent.inject
import work.space.superapp.domain.usecases.spin_wheel.SpinWheelUseCase

/**
 * LoadWheelConfigCoroutine's (MultiTask kind 8's) names, declared in no file: the view model's wheel client is the
 * spin wheel's use case, and its fetch is the wheel request.
 */
val SpinWheelViewModel.clientLazy: Lazy<SpinWheelUseCase> get() = inject(SpinWheelUseCase::class.java)

suspend fun SpinWheelUseCase.fetch() = getSpinWheel()
