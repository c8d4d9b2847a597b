/*
 * Composable that keeps only the top and bottom insets of the incoming PaddingValues as a padding
 * modifier and hands it, with the view model, to one of two sections.
 */
package rewards

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.RewardsViewModel

class SavingsCardComposable(private val viewModel: RewardsViewModel,private val switchId: Int): @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        val modifier = Modifier.padding(
            top = paddingValues.calculateTopPadding(),
            bottom =  paddingValues.calculateBottomPadding()
        )

        // switchId 0 calls offersHeaderLambda; every other id, negatives included, calls
        // totalSavingsCard.
        when(switchId){
            0->{ offersHeaderLambda(modifier,viewModel) }
            else->{  totalSavingsCard(modifier,viewModel)}
        }
    }
}
