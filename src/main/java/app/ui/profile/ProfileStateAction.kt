package app.ui.profile

import app.profile3.ViewModel2
import r0.z0_2

public class ProfileStateAction(
    val viewModel: ViewModel2,
    val flagA: Boolean,
    val flagB: Boolean,
    val flagC: Boolean
) : Function1<z0_2, Unit> {
    /**
     * eventArgs is ignored. Only the three flags fixed at construction reach submit.
     */
    override fun invoke(eventArgs: z0_2) {
        viewModel.submit(flagA, flagB, flagC)
    }

}
