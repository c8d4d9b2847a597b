package app.pagination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref

/**
 * The row that showPaginator lays out: the first commit's CreditLimitColumnContent (decrease button, the leading
 * "1 ....", the page buttons startIndex..endIndex with currentPage highlighted, the trailing ".... totalPages" and the
 * increase button), given showPaginator's values as the references its lazy row reads.
 */
@Composable
fun PaginatorRow(
	currentPage: Int,
	padding: Dp,
	onClick: (page: Int) -> Unit,
	totalPages: Int,
	isStartEllipsisVisible: Boolean,
	startIndex: Int,
	endIndex: Int,
	isEndEllipsisVisible: Boolean
) {
	val showLeading = Ref.BooleanRef().apply { element = isStartEllipsisVisible }
	val rangeStart = Ref.IntRef().apply { element = startIndex }
	val rangeEnd = Ref.IntRef().apply { element = endIndex }
	val showTrailing = Ref.BooleanRef().apply { element = isEndEllipsisVisible }
	CreditLimitColumnContent(currentPage, padding.value, onClick, totalPages, showLeading, rangeStart, rangeEnd, showTrailing)
		.invoke(currentComposer, 0)
}
