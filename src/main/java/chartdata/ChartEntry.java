/*
 * Read-only accessors for a chart entry: x and y, start and end x, min and max y, an id, a style,
 * an extra float and a list.
 */
package chartdata;

import chartstyle.EntryStyle;

import java.util.List;

public interface ChartEntry {

    float getEndX();

    List getEntries();

    float getExtra();

    int getId();

    float getMaxY();

    float getMinY();

    float getStartX();

    EntryStyle getStyle();

    float getX();

    float getY();
}
