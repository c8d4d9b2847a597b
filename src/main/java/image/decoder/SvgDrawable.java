/*
 * An Image that renders a parsed SVG document onto a Canvas, creating a fresh SvgRenderer on each
 * draw. draw first resolves the options and fills missing bounds from the canvas size. It then
 * merges any extra style rules from the options group into the document and sets up the renderer's
 * state and stacks. Next it renders the root element within the viewBox, and afterwards removes
 * rules of kind 2 from the document. Width and height are fixed at construction, the cache size is
 * a constant, and isReady is always true.
 */
package image.decoder;

import android.graphics.Canvas;
import android.util.Log;

import app.animation.drawing.ShapeDataGroup;

import geometry.FloatRect;

import imaging.Image;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

import render.Encoder;

import svg.Attributes2;
import svg.DataSource;
import svg.FavoritesActions;
import svg.HttpRequestTimeoutException;
import svg.RenderStyle;
import svg.SvgLength;
import svg.SvgRenderer;

import vector.SvgDocument;

public final class SvgDrawable implements Image {

    public final Encoder options;

    public final SvgDocument document;

    public final int width;

    public final int height;

    public SvgDrawable(SvgDocument svgDocument, Encoder encoder, int i, int i2) {
        this.document = svgDocument;
        this.options = encoder;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final long getCacheSize() {
        // A fixed estimate that does not depend on width or height.
        return 2048L;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void draw(Canvas canvas) {
        boolean z;
        SvgDocument svgDocument = this.document;
        svgDocument.getClass();
        Encoder encoder = this.options;
        // Without options, a local default Encoder is used, so bounds computed below are lost
        // after this draw. With supplied options, bounds filled in here stay on that object, and
        // later draws reuse them even if the canvas size changes.
        if (encoder == null) {
            encoder = new Encoder(22);
        }
        FloatRect floatRect = (FloatRect) encoder.bounds;
        if (floatRect == null) {
            // For example, a 200 by 100 canvas produces FloatRect(0, 0, 200, 100).
            float width = canvas.getWidth();
            float height = canvas.getHeight();
            encoder.bounds = new FloatRect(0.0f, 0.0f, width, height);
        }
        SvgRenderer svgRenderer = new SvgRenderer();
        svgRenderer.canvas = canvas;
        svgRenderer.document = svgDocument;
        DataSource dataSource = (DataSource) svgDocument.data;
        // An empty document only logs a warning. This return comes before the rule merge, so the
        // document is left unchanged.
        if (dataSource == null) {
            Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.");
            return;
        }
        FloatRect floatRect2 = dataSource.viewBox;
        FavoritesActions favoritesActions = dataSource.rootElement;
        ShapeDataGroup shapeDataGroup = (ShapeDataGroup) encoder.group;
        if (shapeDataGroup != null) {
            ArrayList arrayList = shapeDataGroup.items;
            // A null items list counts as zero, so only a group with at least one rule is merged.
            z = (arrayList != null ? arrayList.size() : 0) > 0;
        } else {
            z = false;
        }
        if (z) {
            ShapeDataGroup shapeDataGroup2 = (ShapeDataGroup) encoder.group;
            ((ShapeDataGroup) svgDocument.shapeGroup).addAllFrom(shapeDataGroup2);
        }
        svgRenderer.state = new RenderStyle();
        svgRenderer.stateStack = new Stack();
        svgRenderer.applyStyleDefaults((RenderStyle) svgRenderer.state, HttpRequestTimeoutException.defaultStyle());
        RenderStyle renderStyle = (RenderStyle) svgRenderer.state;
        renderStyle.fill = null;
        renderStyle.visible = false;
        ((Stack) svgRenderer.stateStack).push(new RenderStyle(renderStyle));
        svgRenderer.maskStack = new Stack();
        svgRenderer.groupStack = new Stack();
        // The document's own visible flag, when it is set, overrides the invisible default given
        // to the base style above.
        Boolean bool = dataSource.visible;
        if (bool != null) {
            ((RenderStyle) svgRenderer.state).visible = bool;
        }
        svgRenderer.beginRender();
        // A new rect is built from the bounds. The document's x and y lengths, when present,
        // replace minX and minY, each resolved by the renderer from the previous value.
        FloatRect floatRect3 = new FloatRect((FloatRect) encoder.bounds);
        SvgLength length = dataSource.xLength;
        if (length != null) {
            floatRect3.minX = length.resolve(svgRenderer, floatRect3.minX);
        }
        SvgLength length2 = dataSource.yLength;
        if (length2 != null) {
            floatRect3.minY = length2.resolve(svgRenderer, floatRect3.minY);
        }
        svgRenderer.renderRoot(dataSource, floatRect3, floatRect2, favoritesActions);
        svgRenderer.endRender();
        ShapeDataGroup shapeDataGroup3 = (ShapeDataGroup) encoder.group;
        // Uses the same non-empty test as before rendering, so cleanup runs only when rules were
        // merged.
        boolean z2 = shapeDataGroup3 != null
                && (shapeDataGroup3.items != null ? shapeDataGroup3.items.size() : 0) > 0;
        if (z2) {
            // remove the rules of kind 2 again once rendering is done
            ArrayList arrayList2 = ((ShapeDataGroup) svgDocument.shapeGroup).items;
            if (arrayList2 != null) {
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    // Every kind 2 rule in the document is removed, including any that were
                    // present before the merge.
                    if (((Attributes2) it.next()).kind == 2) {
                        it.remove();
                    }
                }
            }
        }
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
