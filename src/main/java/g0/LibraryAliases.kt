package g0

// foundation's interaction sources under their R8 names (g0 = androidx.compose.foundation.interaction).

typealias m_2 = androidx.compose.foundation.interaction.MutableInteractionSource
