package n0

// Compose foundation's pager under its R8 names (n0 = androidx.compose.foundation.pager).

/** PagerState: the state a HorizontalPager scrolls (its scroll position's offset fraction, scrollToPage). */
typealias f0_2 = androidx.compose.foundation.pager.PagerState
