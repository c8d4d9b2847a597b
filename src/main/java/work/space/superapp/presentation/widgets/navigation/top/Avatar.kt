/*
 * Enumerates ten avatar choices: a male and a female variant for each of five prefixes.
 */
package work.space.superapp.presentation.widgets.navigation.top

enum class Avatar {
    BridavexMale,
    BridavexFemale,
    FiberMale,
    FiberFemale,
    PtclMale,
    PtclFemale,
    FlashMale,
    FlashFemale,
    PLUSMale,
    PLUSFemale,
}
