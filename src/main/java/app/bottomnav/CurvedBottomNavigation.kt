/*
 * Draws a bottom navigation bar whose top edge dips into a curved cutout under a floating circle
 * that shows an item's icon, with a row of equal-width item views laid over the bar. setMenuItems
 * must run first: it builds the item views, icon copies and outline, and sets isMenuReady, which
 * gates drawing and the colour setters' redraws. updatePath turns a pixel offset into the fill,
 * outline, curve and edge paths that onDraw paints after the circle and its icon. A tap calls
 * selectItem, which records the old and new indices, builds one slide animator and two vertical
 * animators for the circle, and hands the start to SelectNavItemCoroutine; the listener objects it
 * creates receive this view itself. setupWithNavController sends taps to NavController navigation
 * and routes destination changes to NavSelectionSync.
 */
package app.bottomnav

import android.animation.AnimatorSet
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavController
import app.theme.ColorTokens
import app.util2.AppUtils
import coil3.ImageLoader
import coil3.asImage
import coil3.load
import coil3.svg.SvgDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class CurvedBottomNavigation(
    context: Context,
) : FrameLayout(context) {
    companion object {
        const val defaultIndex = 0
    }

    internal lateinit var navBottomItemViews: Array<BottomNavItemView>
    private lateinit var menuIcons: Array<MenuIconsItem>
    private lateinit var menuAVDs: Array<Drawable>

    /**
     * Width of one item slot in pixels: the view width divided by the item count, with the
     * remainder dropped. It stays 0 until setMenuItems computes it on a laid-out view.
     */
    @JvmField internal var itemWidth = 0
    /**
     * Pixel x of the left edge of the slot the cutout is centred on, as last passed to updatePath;
     * slideAnim starts its OFFSET values from here.
     */
    private var offsetX = 0
    /**
     * selectItem sets this before building its animators and drops every tap while it is true.
     */
    internal var isAnimating = false
    internal var onMenuItemClickListener: ((NavBottomMenuItemModel, Int) -> Unit)? = null
    /**
     * False until setMenuItems finishes with a non-empty list; while false, onDraw draws nothing
     * and the colour setters skip invalidate.
     */
    private var isMenuReady = false

    /**
     * Anchor and control points of the cutout's two cubic segments; updatePath overwrites them in
     * place on each call.
     */
    private val pointStart = PointF()
    private val pointLeftCurve = PointF()
    private val controlLeft = PointF()
    private val controlMidLeft = PointF()
    private val pointCenter = PointF()
    private val pointEnd = PointF()
    private val controlMidRight = PointF()
    private val controlRight = PointF()

    /**
     * Length of a selection animation in milliseconds; the circle's vertical dip takes half of it
     * each way, and stepDelay and horizontalDuration are derived from it.
     */
    var animDuration = 300L

    /**
     * The setter also updates the paint, because onDraw draws with fillPaint and never reads this
     * field; fillPaint copies this value at construction, so this property must stay declared
     * above it.
     */
    var navBackgroundColor: Int = Color.parseColor("#F2FFFFFF")
        set(value) {
            field = value
            fillPaint.color = value
            if (isMenuReady) invalidate()
        }

    var fabBackgroundColor: Int = Color.WHITE
        set(value) {
            field = value
            fabPaint.color = value
            if (isMenuReady) invalidate()
        }

    private val fillPath = Path()
    private val outlinePath = Path()
    private val curvePath = Path()
    private val edgePath = Path()

    @JvmField internal var menuItems = emptyList<NavBottomMenuItemModel>()
    /**
     * -1 means no selection yet; setMenuItems replaces it with the starting index and selectItem
     * with each new one.
     */
    internal var selectedIndex = -1
    internal var previousIndex = -1
    /**
     * selectItem copies the old selection into this, so it holds the index being left, not the one
     * being reached.
     */
    internal var targetIndex = -1

    private val fabDiameter = AppUtils.dpToPx(context, 40)
    private val navHeight = AppUtils.dpToPx(context, 64)
    private val cutoutHeight = AppUtils.dpToPx(context, 68).toFloat()
    private val iconPadding = AppUtils.dpToPx(context, 18).toFloat()
    /**
     * All terms are in dp converted to pixels: 64 - 68 + 10 = 6dp, so the flat top edge sits at the
     * same height on every density.
     */
    private val curveTop = navHeight - cutoutHeight + AppUtils.dpToPx(context, 10)

    /**
     * With each dp as one pixel: fabRadius 20, controlOffsetX 30, controlOffsetY 6 + 20 / 6 = 9
     * after integer division, and controlInsetY 5.
     */
    private val fabRadius = fabDiameter / 2
    private val controlOffsetX = fabRadius + (fabRadius / 2)
    private val controlOffsetY = curveTop + (fabRadius / 6)
    private val controlInsetX = controlOffsetX
    private val controlInsetY = fabRadius / 4

    /**
     * Distance from the cutout's centre to each of its ends, not a full width: 64 - 40 - 18 + 40 =
     * 46 when each dp is one pixel, so the dip spans 92.
     */
    private val curveWidth = navHeight - fabDiameter - iconPadding + (fabRadius * 2).toFloat()

    /**
     * Stays -1 until setMenuItems places the circle over the starting slot; slideAnim animates it
     * toward the centre of the new slot.
     */
    @JvmField internal var fabCenterX = -1f
    /**
     * Resting centre of the circle, one radius below the view's top (20 when each dp is one
     * pixel), so the circle's top touches the view's top edge.
     */
    private val fabCenterY = fabDiameter / 2f + 0
    /**
     * onDraw centres the circle and icon at this height; selectItem's CENTER_Y animators run
     * between fabCenterY and midY.
     */
    internal var fabCurrentY = fabCenterY
    internal var animatorSet = AnimatorSet()

    /**
     * Kotlin runs property initialisers and init blocks in the order written, so this block runs
     * before the paints below exist and must not use them.
     */
    init {
        setBackgroundColor(Color.TRANSPARENT)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        color = navBackgroundColor
        isAntiAlias = true
    }

    private val outlinePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#FFCBCBCB")
        strokeWidth = 1f
        isAntiAlias = true
    }
    /**
     * Same settings as outlinePaint; onDraw uses this paint for the two flat stretches of the top
     * edge and outlinePaint only for the curve.
     */
    private val borderPaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#FFCBCBCB")
        strokeWidth = 1f
        isAntiAlias = true
    }


    private val fabPaint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        color = fabBackgroundColor
        isAntiAlias = true
    }

    // Rebuilds the bar outline with the curved cutout centred on the item at the given offset.
    fun updatePath(index: Int, width: Int) {
        // index is a pixel x offset, the left edge of a slot, and width is the slot width;
        // this.width below is the view's own width.
        offsetX = index
        // With width 90 and index 90 (slot 1 of four in a 360px view) the centre is 135, so the
        // dip starts at x 89, bottoms out at (135, 46) and ends at 181.
        val centerX = (width / 2 + index).toFloat()
        val halfCurve = curveWidth

        pointStart.apply {
            x = centerX - halfCurve
            y = curveTop
        }
        pointLeftCurve.apply {
            x = width / 2f + index
            y = navHeight - iconPadding
        }

        // Outer controls sit 30px inside the ends at y 9, just below the flat edge at 6, so each
        // curve leaves that edge almost flat; the inner controls sit 30px to either side of the
        // bottom and 5px higher, giving (105, 41) and (165, 41).
        controlLeft.apply {
            x = pointStart.x + controlOffsetX
            y = controlOffsetY
        }

        controlMidLeft.apply {
            x = pointLeftCurve.x - controlInsetX
            y = pointLeftCurve.y - controlInsetY
        }

        // Both halves meet at the lowest point; pointCenter is a copy used only to place the
        // right-hand inner control.
        pointCenter.set(pointLeftCurve.x, pointLeftCurve.y)

        pointEnd.apply {
            x = centerX + halfCurve
            y = curveTop
        }

        controlMidRight.apply {
            x = pointCenter.x + controlInsetX
            y = pointCenter.y - controlInsetY
        }

        controlRight.apply {
            x = pointEnd.x - controlOffsetX
            y = controlLeft.y
        }

        // Resetting makes each call replace the previous outline instead of appending to it.
        fillPath.reset()
        outlinePath.reset()
        curvePath.reset()
        edgePath.reset()

        // fillPath and outlinePath share the left flat stretch; fillPath goes on through the dip,
        // while outlinePath stays that single segment.
        fillPath.moveTo(0f, curveTop)
        outlinePath.moveTo(0f, curveTop)
        fillPath.lineTo(pointStart.x, pointStart.y)
        outlinePath.lineTo(pointStart.x, pointStart.y)
        curvePath.moveTo(pointStart.x, pointStart.y)

        fillPath.cubicTo(controlLeft.x, controlLeft.y, controlMidLeft.x, controlMidLeft.y, pointLeftCurve.x, pointLeftCurve.y)
        curvePath.cubicTo(controlLeft.x, controlLeft.y, controlMidLeft.x, controlMidLeft.y, pointLeftCurve.x, pointLeftCurve.y)

        fillPath.cubicTo(controlMidRight.x, controlMidRight.y, controlRight.x, controlRight.y, pointEnd.x, pointEnd.y)
        curvePath.cubicTo(controlMidRight.x, controlMidRight.y, controlRight.x, controlRight.y, pointEnd.x, pointEnd.y)

        // Starting a new contour here leaves the curve open, so the close() below does not join
        // its two ends with a straight line.
        curvePath.moveTo(pointEnd.x, 0f)

        // edgePath is the right flat stretch, from the view's right edge back to the end of the
        // dip; together with outlinePath and curvePath it forms the top border.
        edgePath.moveTo(this.width.toFloat(), pointEnd.y)
        edgePath.lineTo(pointEnd.x, pointEnd.y)

        // The fill runs down the right side to cutoutHeight (68 when each dp is one pixel), along
        // the bottom at that height, and back up the left side on close().
        fillPath.lineTo(this.width.toFloat(), curveTop.toFloat())
        fillPath.lineTo(this.width.toFloat(), cutoutHeight)
        fillPath.lineTo(0f, cutoutHeight)

        fillPath.close()
        outlinePath.close()
        curvePath.close()
        edgePath.close()
    }

    /**
     * Linear scan using equals; it returns the first match, or -1 when nothing matches or the list
     * is empty.
     */
    fun indexOfItem(bottomItem: NavDestination): Int {
        for ((index, item) in menuItems.withIndex()) {
            if (item.bottomItem == bottomItem) {
                return index
            }
        }
        return -1
    }

    fun selectItem(
        index: Int,
        animate: Boolean,
        navItems: Array<BottomNavItemView>,
    ) {
        // Repeated taps on the current item end here, which also keeps stepsToMove below from
        // being zero.
        if (selectedIndex == index) {
            Log.i("CurvedBottomNavigation", "same icon multiple clicked, skipping animation!")
            return
        }
        // A tap that comes during a running animation is dropped, not queued.
        if (isAnimating) {
            Log.i("CurvedBottomNavigation", "animation is in progress, skipping navigation")
            return
        }
        previousIndex = selectedIndex
        targetIndex = previousIndex

        selectedIndex = index

        var item = 0
        // Only the view at the old index is changed: it becomes visible at alpha 0, and the others
        // keep their state.
        navItems.forEach { navItem ->
            if (targetIndex == item) {
                navItem.visibility = VISIBLE
                navItem.alpha = 0f
            }
            item++
        }
        // Left pixel edge of the new slot: index 3 with itemWidth 90 gives 270, and the circle
        // heads for 270 + 45 = 315.
        val targetCenter = index * itemWidth
        isAnimating = true
        val holders =
            arrayOf(
                PropertyValuesHolder.ofInt("OFFSET", offsetX, targetCenter),
                PropertyValuesHolder.ofFloat("CENTER_X", fabCenterX, targetCenter + (itemWidth / 2f))
            )
        // Old index minus new index: going from 1 to 3 gives -2, so isMovingLeft is true whenever
        // the new index is higher, and rawSteps is 2.
        val stepsToMove = targetIndex - index
        val isMovingLeft = stepsToMove < 0

        val rawSteps = abs(stepsToMove)

        // With 300ms and two steps, stepDelay is 150; horizontalDuration is the dip's half-width
        // as a share of the view width, 46 * 300 / 360 = 38 after truncation.
        val stepDelay = animDuration / rawSteps
        val horizontalDuration = (curveWidth * animDuration / width).toLong()

        val slideAnim =
            ValueAnimator().apply {
                setValues(*holders.copyOf())
                duration = animDuration
                addListener(NavAnimatorListener(this@CurvedBottomNavigation, 0))
                addUpdateListener(
                    NavIndicatorAnimationListener(
                        this,
                        this@CurvedBottomNavigation,
                        itemWidth,
                        animDuration,
                        stepDelay,
                        isMovingLeft,
                        index,
                        horizontalDuration,
                        rawSteps,
                    ),
                )
            }

        // Lowest centre the circle reaches: the dip bottom plus one radius, 46 + 20 = 66 when each
        // dp is one pixel, so the circle's top just meets the bottom of the dip.
        val midY = pointLeftCurve.y + fabRadius
        val halfAnim = animDuration / 2

        // moveUp fills the first half and moveDown waits the same half before starting, so the
        // circle goes from fabCenterY to midY and back within animDuration.
        val moveUp =
            ValueAnimator().apply {
                setValues(PropertyValuesHolder.ofFloat("CENTER_Y", fabCenterY, midY))
                addUpdateListener(CenterYUpdateListener(this@CurvedBottomNavigation, 0))
                addListener(NavAnimatorListener(this@CurvedBottomNavigation, 1))
                duration = halfAnim
            }

        val moveDown =
            ValueAnimator().apply {
                setValues(PropertyValuesHolder.ofFloat("CENTER_Y", midY, fabCenterY))
                addListener(HideItemListener(this@CurvedBottomNavigation, index))
                addUpdateListener(CenterYUpdateListener(this@CurvedBottomNavigation, 1))
                addListener(NavAnimatorListener(this@CurvedBottomNavigation, 2))
                startDelay = halfAnim
                duration = halfAnim
            }

        // A new set is built for each selection; it applies the one PathInterpolator to all three
        // children and starts them together, with moveDown held back by its own startDelay.
        animatorSet =
            AnimatorSet().apply {
                playTogether(moveUp, slideAnim, moveDown)
                interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
            }

        // Dispatchers.Main posts the selection to a later main-loop turn: SelectNavItemCoroutine
        // calls the click callback (the index mirrored when animate, the setMenuItems flag, is
        // false), then starts the animation.
        CoroutineScope(Dispatchers.Main).launch {
            SelectNavItemCoroutine(animate, index, this@CurvedBottomNavigation).run()
        }
    }

    fun setMenuItems(selectedIndex: Int, menuItems: ArrayList<NavBottomMenuItemModel>, animate: Boolean) {
        // With animate false the mirrored position of selectedIndex is selected. The value is
        // computed before the empty check but used only after it.
        val selectedIndexAdjusted = if (!animate) menuItems.size - 1 - selectedIndex else selectedIndex

        if (menuItems.isEmpty()) {
            isMenuReady = false
            return
        }

        // The list is kept by reference, so later changes the caller makes to it are seen by
        // indexOfItem.
        this.menuItems = menuItems
        // previousIndex also starts at the selection, so onDraw shows that item's icon on the
        // circle from the first frame.
        previousIndex = selectedIndexAdjusted
        this.selectedIndex = selectedIndexAdjusted

        val navBottomItemViewsList = mutableListOf<BottomNavItemView>()
        // One item view per menu entry; the three arrays built here line up with menuItems by
        // position.
        repeat(menuItems.size) {
            BottomNavItemView(context, null, 0).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                navBottomItemViewsList.add(this)
            }
        }

        this.navBottomItemViews = navBottomItemViewsList.toTypedArray()

        val menuIconItems = mutableListOf<MenuIconsItem>()
        for (i in menuItems.indices) {
            val icon = menuItems[i].resourceDrawable
            val url = menuItems[i].webLink
            val name = menuItems[i].displayName
            val destination = menuItems[i].bottomItem
            menuIconItems.add(MenuIconsItem(icon, url, name, destination))
        }
        this.menuIcons = menuIconItems.toTypedArray()

        val menuIconsDrawables = mutableListOf<Drawable>()
        for (i in menuItems.indices) {
            val menuItem = menuItems[i]
            val icon = menuItem.resourceDrawable
            // A drawable with no constant state is used as it is, shared with the model.
            menuIconsDrawables.add(icon.constantState?.newDrawable(resources)?.mutate() ?: icon)
        }
        // menuAVDs holds separate copies of the items' icons, so the filter and bounds set in
        // onDraw stay off the objects the item views show.
        this.menuAVDs = menuIconsDrawables.toTypedArray()

        // Slot sizes need the final width; if the view is not laid out yet, or a layout is
        // pending, IndicatorLayoutListener receives the index for later placement instead.
        if (isLaidOut && !isLayoutRequested) {
            // 360px and four items give itemWidth 90; with animate false and selectedIndex 0 the
            // adjusted index is 3, so targetX is 270 and fabCenterX is 315.
            itemWidth = width / menuItems.size
            val targetX = itemWidth * selectedIndexAdjusted
            fabCenterX = (targetX + (itemWidth / 2f))
            updatePath(targetX, itemWidth)
        } else {
            addOnLayoutChangeListener(IndicatorLayoutListener(this, selectedIndexAdjusted))
        }

        // Earlier rows are removed so that repeated calls do not stack bars.
        removeAllViews()
        // zip pairs each icon entry with the view at the same position; both come from menuItems,
        // so their lengths match.
        val indexedValue = navBottomItemViews.mapIndexed { index, v -> index to v }
        val menuIconsWithNavBar =
            menuIcons.zip(
                indexedValue,
            ) { icons, (index, bottomNavigationItem) -> Triple(index, icons, bottomNavigationItem) }
        LinearLayout(context).apply {
            for ((position, iconItem, navItem) in menuIconsWithNavBar) {
                val menuIcon = iconItem.drawable
                val menuName = iconItem.displayName
                val imgUrl = iconItem.webLink
                val vNavBottomItem =
                    navItem.apply {
                            val iconView =
                                ImageView(context).apply {
                                    setColorFilter(ColorTokens.itemIconColor.toArgb())
                                    layoutParams =
                                        ViewGroup.LayoutParams(
                                            AppUtils.dpToPx(context, 15),
                                            AppUtils.dpToPx(context, 15),
                                        )
                                }
                            addView(
                                ComposeView(context).apply {
                                    setContent {
                                    }
                                },
                            )
                            // The local menu drawable is shown until the remote icon has loaded.
                            val imageLoader =
                                ImageLoader.Builder(iconView.context)
                                    .components { add(SvgDecoder.Factory()) }
                                    .placeholder(menuIcon.asImage())
                                    .build()
                            iconView.load(imgUrl, imageLoader)
                            addView(iconView)
                        }
                        .also {
                            // The label is added after the icon, so in the vertical item it sits
                            // below it.
                            it.addView(
                                ComposeView(it.context).apply {
                                    setContent {
                                        Text(text = menuName)
                                    }
                                },
                            )
                        }
                vNavBottomItem.contentDescription = menuName
                vNavBottomItem.setOnClickListener { selectItem(position, animate, navBottomItemViews) }
                // INVISIBLE keeps the item's slot in the row while the circle shows that item's
                // icon.
                if (position == selectedIndexAdjusted) {
                    vNavBottomItem.visibility = INVISIBLE
                }
                // Zero width with weight 1 gives each item an equal share of the row, matching
                // itemWidth up to the dropped remainder.
                this.addView(
                    vNavBottomItem,
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                        weight = 1f
                    },
                )
            }
            this@CurvedBottomNavigation.addView(
                this,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cutoutHeight.toInt(), Gravity.BOTTOM),
            )
            // Set last, after the lateinit arrays are assigned, so onDraw never reads them before
            // they exist.
            isMenuReady = true
        }
    }

    /**
     * The circle and its icon are drawn before the bar, so the fill covers any part of them that
     * sinks below the curve during a switch.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isMenuReady) return
        canvas.drawCircle(
            fabCenterX,
            fabCurrentY.toFloat(),
            fabDiameter / 2f,
            fabPaint,
        )
        // Capped at the last icon; the icon shown belongs to previousIndex, not selectedIndex.
        val iconIndex = previousIndex.coerceAtMost(menuAVDs.size - 1)
        // The filter is set again on every frame; SRC_IN paints the icon's shape in the selected
        // colour.
        menuAVDs[iconIndex].colorFilter =
            PorterDuffColorFilter(
                ColorTokens.selectedIconColor.toArgb(),
                PorterDuff.Mode.SRC_IN,
            )
        // A square half the fab diameter wide around the circle's centre: 40 / 4 = 10, so a centre
        // of (135, 20) gives bounds 125, 10, 145, 30.
        menuAVDs[iconIndex].setBounds(
            (fabCenterX - fabDiameter / 4).toInt(),
            (fabCurrentY - fabDiameter / 4).toInt(),
            (fabCenterX + fabDiameter / 4).toInt(),
            (fabCurrentY + fabDiameter / 4).toInt(),
        )
        menuAVDs[iconIndex].draw(canvas)

        // Fill first, then the two flat border pieces and the curve stroked on top.
        canvas.drawPath(fillPath, fillPaint)
        canvas.drawPath(outlinePath, borderPaint)
        canvas.drawPath(curvePath, outlinePaint)
        canvas.drawPath(edgePath, borderPaint)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // Height is forced to navHeight plus vertical padding, whatever the parent asks; the width
        // spec is passed on unchanged.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(paddingTop + paddingBottom + navHeight, MeasureSpec.EXACTLY),
        )
    }

    fun setOnMenuItemClickListener(menuItemClickListener: (NavBottomMenuItemModel, Int) -> Unit) {
        onMenuItemClickListener = menuItemClickListener
    }

    fun setupWithNavController(navController: NavController) {
        // Any exception here is printed and swallowed; if it is thrown after the click listener is
        // set, destination changes are not synced.
        try {
            // Each tap navigates to the model's bottomItem, replacing any click listener set
            // earlier.
            setOnMenuItemClickListener { item, _ ->
                navController.navigate(item.bottomItem)
            }

            val listener = NavSelectionSync(this@CurvedBottomNavigation)
            // Every destination change on the controller, including ones not started from this
            // bar, goes to NavSelectionSync along with the controller.
            navController.addOnDestinationChangedListener { controller, destination, _ -> listener.syncSelection(controller, destination) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
