package common

/** Base of the offer-listing sections (IxsaVexItemResponse is the one the backend sends). */
abstract class Section {
    /** Whether the section is ticked in a list. */
    var isSelected = false
}
