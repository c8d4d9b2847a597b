/*
 * Works out which run of page numbers a paginator shows around the current page, and whether an
 * ellipsis goes before or after that run. It then passes these values to PaginatorRow under a
 * forced left-to-right layout direction.
 */
package app.pagination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import dimens.Dimens

@Composable
fun showPaginator(
	totalPages: Int,
	currentPage: Int,
	onClick: (page: Int) -> Unit
) {
	val padding = Dimens.sdpToDp(18)
	// Picks the range of page numbers to show and on which side an ellipsis goes
	val startIndex: Int
	val endIndex: Int
	val isStartEllipsisVisible: Boolean
	val isEndEllipsisVisible: Boolean
	// With fewer than 5 pages, every page is shown and there is no ellipsis. For example,
	// totalPages 4 gives pages 1 to 4.
	if (totalPages < 5) {
		startIndex = 1
		endIndex = totalPages
		isStartEllipsisVisible = false
		isEndEllipsisVisible = false
	} else if (currentPage == 1) {
		startIndex = 1
		endIndex = 3
		isStartEllipsisVisible = false
		isEndEllipsisVisible = true
	} else if (currentPage == totalPages) {
		startIndex = totalPages - 2
		endIndex = totalPages
		isStartEllipsisVisible = true
		isEndEllipsisVisible = false
	} else if ((currentPage + 1) >= totalPages && currentPage < totalPages) {
		startIndex = totalPages - 2
		endIndex = currentPage + 1
		isStartEllipsisVisible = true
		isEndEllipsisVisible = false
	} else if (2 <= currentPage && currentPage < totalPages) {
		startIndex = currentPage - 1
		endIndex = currentPage + 1
		isStartEllipsisVisible = false
		isEndEllipsisVisible = true
	} else {
		startIndex = 0
		endIndex = 0
		isStartEllipsisVisible = false
		isEndEllipsisVisible = true
	}
	// Forcing Ltr keeps page numbers in ascending order from left to right, even in right-to-left
	// locales.
	CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
		PaginatorRow(
			currentPage,
			padding,
			onClick,
			totalPages,
			isStartEllipsisVisible,
			startIndex,
			endIndex,
			isEndEllipsisVisible
		)
	}
}
