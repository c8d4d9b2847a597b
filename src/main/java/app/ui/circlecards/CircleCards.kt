/*
 * Renders usage data as circular progress cards. circleItems sorts a flat list by sortOrder and
 * picks a one, two or three card layout by its size. filterCircles builds a tab row from tab
 * titles, finds the tab whose title matches the selected index, and shows that tab's sorted usages
 * either as cards or as a centered row of text chips. Every card builder maps an entry into
 * CircularProgressItem the same way: a fill ratio of remaining over the divisor safeRatio picks,
 * text fallbacks such as "00" and "--", and a category label joining title, limit and unit. The
 * selected tab lives in a saveable int state that the tab row shares and that the filter step
 * resets to zero when it falls out of range.
 */
package app.ui.circlecards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Surface
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.screens2.ComposeScreens
import app.language.LocalizedLabels
import app.util.helpers.AppUtils
import app.util.helpers.ListUtils
import app.theme.ColorTokens
import app.theme.ProgressTheme
import app.layout.arrangement.scaledDp as dp
import o.UsageResponseBase as CumulativeUsageResponse
import work.space.superapp.data.remote.dto.dashboard.response.usage.ptcl.UsageTabsResponse
import ripple.NoRippleConfiguration as noRippleConfiguration
import app.progress.CircularProgressComponents
import app.progress.CircularProgressItem
import app.progress.CardStyle

/**
 * Dispatches on the sorted list's size, so each card builder only indexes entries that exist.
 * Sizes 1, 2 and 3 go to the matching builder, and every other case falls to tripleCircleCards.
 * The same click callback is passed to whichever builder runs.
 */
@Composable
fun circleItems(circles: List<CumulativeUsageResponse?>?, onCircleClick: () -> Unit) {
    // compareBy puts entries with a null sortOrder, and null entries, ahead of the rest. A null
    // input list stays null here and so reaches the else branch.
    val sortedCircles = circles?.let {
        ListUtils.sortedWith(it, compareBy<CumulativeUsageResponse?> { usage -> usage?.sortOrder })
    }
    when (sortedCircles?.size) {
        1 -> {
            singleCircleCard(sortedCircles) { onCircleClick() }
        }
        2 -> {
            doubleCircleCards(sortedCircles) { onCircleClick() }
        }
        3 -> {
            tripleCircleCards(sortedCircles) { onCircleClick() }
        }
        else -> {
            // Covers null, empty and longer lists. An empty list becomes null, so
            // tripleCircleCards shows three placeholder circles instead of indexing into nothing.
            // A list of four or more shows only its first three entries.
            tripleCircleCards(sortedCircles?.takeIf { it.isNotEmpty() }) { onCircleClick() }
        }
    }
}

/**
 * Shows a tab row of usage categories and, below it, the content of the tab whose title matches
 * the selected index. rememberSaveable keeps the index across recreation, and it starts at 0, the
 * first title in sortOrder.
 */
@Composable fun filterCircles(circles: List<UsageTabsResponse?>?, onCircleClick: () -> Unit) {

    val labels: LocalizedLabels by ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }

    // These three localized labels are the titles only while circles is null; any non-null input
    // replaces them below.
    val targetTabs = mutableListOf(
        labels.getLabel("voice"),
        labels.getLabel("internet"),
        labels.getLabel("tv")
    )
    if(circles != null) {
        targetTabs.clear()
        // Titles follow sortOrder, so tab positions match the sorted order, not the order of
        // circles. A null tab or title becomes an empty string, which never matches a tab whose
        // title is null.
        ListUtils.sortedWith(circles, compareBy<UsageTabsResponse?> { it?.sortOrder }).forEach {
            targetTabs.add(it?.tabTitle ?: "")
        }
        // An empty response still yields one tab, labelled "--", and the content below falls back
        // to placeholder circles for it.
        if (circles.isEmpty()) {
            targetTabs.add("--")
        }
    }
    // Render selected tab UI
    if (targetTabs.size > 0) {

        Column(modifier = Modifier.fillMaxWidth()) {
            // Only the tab row sees noRippleConfiguration as LocalRippleConfiguration; the cards
            // below are outside this provider.
            CompositionLocalProvider(LocalRippleConfiguration provides noRippleConfiguration) {
                // tabRow gets the state object itself, not its value, so it works on the same
                // selection that the filter below reads.
                tabRow(tabIndex = selectedTab, tabs = targetTabs)
            }
            // Matches tabs by comparing lowercased titles with the title at the selected index,
            // scanning circles in its given order. With titles "Voice" and "Internet" and index 1,
            // a tab titled "INTERNET" matches. If the index is past the end, for example 3 after
            // the data shrinks to two tabs, it is reset to 0 before the first comparison. A null
            // circles yields null here.
            val selectedTabs = circles?.filter { tab ->
                if (selectedTab.intValue >= targetTabs.size) {
                    selectedTab.intValue = 0
                }
                val tabTitle = tab?.tabTitle?.lowercase()
                targetTabs[selectedTab.intValue].lowercase() == tabTitle
            }
            if (!selectedTabs.isNullOrEmpty()) {
                // Only the first match is used, so when two tabs share a title ignoring case, the
                // one earlier in circles wins.
                selectedTabs[0]?.let { tab ->
                    val usages = tab.cumulativeUsage?.let {
                        ListUtils.sortedWith(it, compareBy<CumulativeUsageResponse?> { usage -> usage?.sortOrder })
                    }
                    // A tab whose id is "tv", in any letter case, shows text chips whatever its
                    // number of usages.
                    if (tab.tabId?.lowercase() == "tv") {
                        tagChips(usages)
                    } else {
                        // Other tabs show one, two or three circles by size. A null list, an empty
                        // list or more than three usages fall to text chips, so no card builder
                        // gets too few entries.
                        when (usages?.size) {
                            1 -> {
                                singleCircleCard(usages) { onCircleClick() }
                            }
                            2 -> {
                                doubleCircleCards(usages) { onCircleClick() }
                            }
                            3 -> {
                                tripleCircleCards(usages) { onCircleClick() }
                            }
                            else -> {
                                tagChips(usages)
                            }
                        }
                    }
                } ?: tripleCircleCards(circles = null, onCircleClick = {})
            } else {
                // Reached when no tab matched or circles was null or empty: three placeholder
                // circles are shown, and taps do nothing.
                tripleCircleCards(circles = null, onCircleClick = {})
            }
        }
    }
}

/**
 * Shows each usage's title as plain text in one horizontally scrolling row, centered when it fits.
 * Null titles read "--", and a null list gives an empty row.
 */
@Composable fun tagChips(circles: List<CumulativeUsageResponse?>?) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dp(20)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        items(circles.orEmpty()) { usage ->
            Text(usage?.title ?: "--")
        }
    }
}

/**
 * circles must be null or hold at least one entry, because get(0) throws on an empty list; null
 * yields a placeholder card. The whole column is one click target.
 */
@Composable fun singleCircleCard(circles: List<CumulativeUsageResponse?>?, onCircleClick: () -> Unit) {
    Column (
        modifier = Modifier.fillMaxWidth()
            .padding(top = dp(20))
            .clickable {
                onCircleClick()
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When the remaining unit counts as unlimited, the ring fills with 1f. Otherwise remaining
        // is divided by the divisor safeRatio picks, and non-numeric text counts as 0. For
        // remaining "2.5" and total "10" the ratio is 0.25; with total missing and totalLimit "5"
        // it is 0.5.
        val dataObj = CircularProgressItem(
            percentage = if (circles?.get(0)?.remainingUnit?.let { AppUtils.isUnlimited(it) } == true) {
                1f
            } else {
                (circles?.get(0)?.remainingOrDash?.let { it.toFloatOrNull() } ?: 0f) /
                    safeRatio(
                        circles?.get(0)?.total?.let { it.toFloatOrNull() },
                        circles?.get(0)?.totalLimit?.let { it.toFloatOrNull() }
                    )
            },
            usage = circles?.get(0)?.remainingOrDash ?: "00",
            usageType = circles?.get(0)?.totalUnit ?: "--",
            total = circles?.get(0)?.total ?: "00",
            category = circles?.get(0)?.title?.let { title ->
                val builder = StringBuilder(title)
                // With title "Data", totalLimit "50" and limitUnit "GB", the label reads "Data\n50
                // GB", with the limit on its own line. A null title gives "---" whatever the
                // limit.
                circles?.get(0)?.totalLimit?.let {
                    builder.append("\n")
                    builder.append(it)
                }
                // limitUnit is appended even when totalLimit is null, giving for example "Data
                // GB".
                circles?.get(0)?.limitUnit?.let {
                    builder.append(" ")
                    builder.append(it)
                }
                builder.toString()
            } ?: "---"
        )
        // The lone card uses CardStyle.Large.
        CircularProgressComponents.CircularProgressItemView(
            item = dataObj,
            colors = ProgressTheme.colors(),
            style = CardStyle.Large
        )
    }
}

/**
 * circles must be null or hold at least two entries. Both circles share one clickable row spaced
 * evenly, so a tap on either one, or between them, calls onCircleClick with no indication of which
 * was tapped.
 */
@Composable fun doubleCircleCards(circles: List<CumulativeUsageResponse?>?, onCircleClick: () -> Unit) {
    Column {
        Row (
            modifier = Modifier.fillMaxWidth().padding(top = dp(20)).clickable{onCircleClick()},
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Same mapping as in singleCircleCard, applied here to entry 0 and below to entry 1.
            val dataObj = CircularProgressItem(
                percentage = if (circles?.get(0)?.remainingUnit?.let { AppUtils.isUnlimited(it) } == true) {
                    1f
                } else {
                    (circles?.get(0)?.remainingOrDash?.let { it.toFloatOrNull() } ?: 0f) /
                        safeRatio(
                            circles?.get(0)?.total?.let { it.toFloatOrNull() },
                            circles?.get(0)?.totalLimit?.let { it.toFloatOrNull() }
                        )
                },
                usage = circles?.get(0)?.remainingOrDash ?: "00",
                usageType = circles?.get(0)?.totalUnit ?: "--",
                total = circles?.get(0)?.total ?: "00",
                category = circles?.get(0)?.title?.let { title ->
                    val builder = StringBuilder(title)
                    circles?.get(0)?.totalLimit?.let {
                        builder.append("\n")
                        builder.append(it)
                    }
                    circles?.get(0)?.limitUnit?.let {
                        builder.append(" ")
                        builder.append(it)
                    }
                    builder.toString()
                } ?: "---"
            )
            CircularProgressComponents.CircularProgressItemView(
                item = dataObj,
                colors = ProgressTheme.colors(),
                style = CardStyle.Large
            )
            val secondDataObj = CircularProgressItem(
                percentage = if (circles?.get(1)?.remainingUnit?.let { AppUtils.isUnlimited(it) } == true) {
                    1f
                } else {
                    (circles?.get(1)?.remainingOrDash?.let { it.toFloatOrNull() } ?: 0f) /
                        safeRatio(
                            circles?.get(1)?.total?.let { it.toFloatOrNull() },
                            circles?.get(1)?.totalLimit?.let { it.toFloatOrNull() }
                        )
                },
                usage = circles?.get(1)?.remainingOrDash ?: "00",
                usageType = circles?.get(1)?.totalUnit ?: "--",
                total = circles?.get(1)?.total ?: "00",
                category = circles?.get(1)?.title?.let { title ->
                    val builder = StringBuilder(title)
                    circles?.get(1)?.totalLimit?.let {
                        builder.append("\n")
                        builder.append(it)
                    }
                    circles?.get(1)?.limitUnit?.let {
                        builder.append(" ")
                        builder.append(it)
                    }
                    builder.toString()
                } ?: "---"
            )
            CircularProgressComponents.CircularProgressItemView(
                item = secondDataObj,
                colors = ProgressTheme.colors(),
                style = CardStyle.Large
            )
        }
        // Adds 18 of space under the pair; the one and three card layouts do not add this.
        Spacer(modifier = Modifier.height(dp(18)))
    }
}

/**
 * circles must be null or hold at least three entries; for null, every circle shows placeholders
 * with a 0 ratio. The outer circles use the default style, and only the middle one uses
 * CardStyle.Large. The whole row is a single click target.
 */
@Composable fun tripleCircleCards(circles: List<CumulativeUsageResponse?>?, onCircleClick: () -> Unit) {
    Row (
        modifier = Modifier.fillMaxWidth()
            .padding(top = dp(20), start = dp(10), end = dp(10))
            .clickable{onCircleClick()},
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Entry 0 sits at the start edge. SpaceBetween keeps it and entry 2 against the row's
        // horizontal padding of 10.
        val dataObj = CircularProgressItem(
            percentage = if (circles?.get(0)?.remainingUnit?.let { AppUtils.isUnlimited(it) } == true) {
                1f
            } else {
                (circles?.get(0)?.remainingOrDash?.let { it.toFloatOrNull() } ?: 0f) /
                    safeRatio(
                        circles?.get(0)?.total?.let { it.toFloatOrNull() },
                        circles?.get(0)?.totalLimit?.let { it.toFloatOrNull() }
                    )
            },
            usage = circles?.get(0)?.remainingOrDash ?: "00",
            usageType = circles?.get(0)?.totalUnit ?: "--",
            total = circles?.get(0)?.total ?: "00",
            category = circles?.get(0)?.title?.let { title ->
                val builder = StringBuilder(title)
                circles?.get(0)?.totalLimit?.let {
                    builder.append("\n")
                    builder.append(it)
                }
                circles?.get(0)?.limitUnit?.let {
                    builder.append(" ")
                    builder.append(it)
                }
                builder.toString()
            } ?: "---"
        )
        CircularProgressComponents.CircularProgressItemView(
            item = dataObj,
            colors = ProgressTheme.colors()
        )
        Column {
            // Pushes the middle circle 16 down from the outer two, which align to the row's top by
            // default.
            Spacer(modifier = Modifier.height(dp(16)))
            val secondDataObj = CircularProgressItem(
                percentage = if (circles?.get(1)?.remainingUnit?.let { AppUtils.isUnlimited(it) } == true) {
                    1f
                } else {
                    (circles?.get(1)?.remainingOrDash?.let { it.toFloatOrNull() } ?: 0f) /
                        safeRatio(
                            circles?.get(1)?.total?.let { it.toFloatOrNull() },
                            circles?.get(1)?.totalLimit?.let { it.toFloatOrNull() }
                        )
                },
                usage = circles?.get(1)?.remainingOrDash ?: "00",
                usageType = circles?.get(1)?.totalUnit ?: "--",
                total = circles?.get(1)?.total ?: "00",
                category = circles?.get(1)?.title?.let { title ->
                    val builder = StringBuilder(title)
                    circles?.get(1)?.totalLimit?.let {
                        builder.append("\n")
                        builder.append(it)
                    }
                    circles?.get(1)?.limitUnit?.let {
                        builder.append(" ")
                        builder.append(it)
                    }
                    builder.toString()
                } ?: "---"
            )
            CircularProgressComponents.CircularProgressItemView(
                item = secondDataObj,
                colors = ProgressTheme.colors(),
                style = CardStyle.Large
            )
        }
        // Entry 2 sits at the end edge.
        val thirdDataObj = CircularProgressItem(
            percentage = if (circles?.get(2)?.remainingUnit?.let { AppUtils.isUnlimited(it) } == true) {
                1f
            } else {
                (circles?.get(2)?.remainingOrDash?.let { it.toFloatOrNull() } ?: 0f) /
                    safeRatio(
                        circles?.get(2)?.total?.let { it.toFloatOrNull() },
                        circles?.get(2)?.totalLimit?.let { it.toFloatOrNull() }
                    )
            },
            usage = circles?.get(2)?.remainingOrDash ?: "00",
            usageType = circles?.get(2)?.totalUnit ?: "--",
            total = circles?.get(2)?.total ?: "00",
            category = circles?.get(2)?.title?.let { title ->
                val builder = StringBuilder(title)
                circles?.get(2)?.totalLimit?.let {
                    builder.append("\n")
                    builder.append(it)
                }
                circles?.get(2)?.limitUnit?.let {
                    builder.append(" ")
                    builder.append(it)
                }
                builder.toString()
            } ?: "---"
        )
        CircularProgressComponents.CircularProgressItemView(
            item = thirdDataObj,
            colors = ProgressTheme.colors()
        )
    }
}

// Picks the first available value as a divisor, using 1 in place of a missing or zero value.
fun safeRatio(total: Float?, totalLimit: Float?): Float {
    // total wins whenever it parsed, even as 0, so totalLimit is used only when total is null:
    // safeRatio(0f, 5f) is 1f, while safeRatio(null, 5f) is 5f. The result is never 0, so the
    // callers never divide by zero.
    return when {
        total != null -> if (total == 0f) 1f else total
        totalLimit != null -> if (totalLimit == 0f) 1f else totalLimit
        else -> 1f
    }
}
