/*
 * Builds shape sets whose four corners all use one percentage with the arc corner drawer.
 */
package app.shape;

import app.core2.ServiceFactory;

import app.notification.payload.ViewModel2;

import shape2.ArcCornerDrawer;
import shape2.Percent;

public abstract class ShapeFactory {
    /**
     * Built eagerly at class load with 50, giving four Percent(50, ...) corners.
     */
    public static final ViewModel2 defaultShapes = createShapes(50);

    public static final ServiceFactory shapePool = new ServiceFactory(22);

    public static ViewModel2 createShapes(int i) {
        ArcCornerDrawer arcCornerDrawer = ArcCornerDrawer.INSTANCE;
        // Each corner gets its own Percent object, all sharing the ArcCornerDrawer singleton.
        return new ViewModel2(new Percent(i, arcCornerDrawer), new Percent(i, arcCornerDrawer), new Percent(i, arcCornerDrawer), new Percent(i, arcCornerDrawer));
    }
}
