/*
 * Abstract result of executing a troubleshooting step, built on BaseEntity. It carries step text
 * and ids, option, input and signal data, images, progress as a percentage string, and completion
 * details. hasOption, hasInput and hasSignal are separate values from options, inputs and signals,
 * so a caller may need to check both.
 */
package work.space.superapp.domain.models.troubleshooting.response.excute

import base.InputDataItem as TroubleShootInput
import o.TextRangeLayoutMeasureScope as TroubleShootOption
import o.forceNextSnapshot as TroubleShootSignal
import work.space.superapp.domain.models.base.BaseEntity

abstract class ExecuteTroubleShootEntity : BaseEntity() {


    /**
     * Every member is nullable, so a null Boolean such as isDone or hasInput is a third state,
     * distinct from false.
     */
    abstract val stepTitle: String?
    abstract val step: String?
    abstract val options: TroubleShootOption?
    abstract val hasOption: Boolean?
    abstract val instanceId: String?
    abstract val stepId: String?
    abstract val completedDetails: String?
    abstract val isDone: Boolean?
    abstract val images: List<String>?
    abstract val inputs: List<TroubleShootInput>?
    abstract val signals: List<TroubleShootSignal>?
    abstract val percentage: String?
    abstract val hasSignal: Boolean?
    abstract val proposedText: String?
    abstract val healthCheckMessage: String?
    abstract val hasInput: Boolean?
}
