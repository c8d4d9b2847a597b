package unnamed

import app.customize.DashboardMenuState

/** A wallpaper tile's click (FlowItemsContent mode 0): [item] becomes the selected image, shown marked at [index]. */
class ImageSelectAction(
    private val model: DashboardMenuState,
    private val item: String,
    private val index: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        model.selectedImage.value = item
        model.selectedIndex.value = index
    }
}
