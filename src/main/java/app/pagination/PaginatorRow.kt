package app.pagination

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The page buttons startIndex..endIndex (PageItemContent, currentPage highlighted), with "..." before them when
 * isStartEllipsisVisible and after them when isEndEllipsisVisible.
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
	val pages = ArrayList<Int>((startIndex..endIndex).toList())
	val itemContent = PageItemContent(pages, currentPage, onClick)
	Row(
		modifier = Modifier.fillMaxWidth().padding(horizontal = padding),
		horizontalArrangement = Arrangement.Center,
		verticalAlignment = Alignment.CenterVertically
	) {
		if (isStartEllipsisVisible) {
			Text(text = "...")
		}
		LazyRow {
			items(pages.size) { index -> itemContent(this, index) }
		}
		if (isEndEllipsisVisible) {
			Text(text = "...")
		}
	}
}
