/*
 * Reads one shape object from JSON, possibly wrapped in an array, into a ShapeData made of a start
 * point, a closed flag and a list of cubic segments. The keys "c", "v", "i" and "o" supply the
 * closed flag, the vertices, the in tangents and the out tangents. PointParser parses the three
 * point lists with the same scale. Segments are then built from consecutive vertex pairs, plus a
 * closing segment when the shape is closed.
 */
package shape;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonReader;
import model.ShapeData;
import options.NameOptions;
import app.graphics.path.PathVertex;
import utils.ColorCompat;

public final class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    /**
     * Order matters, because selectName's index 0 to 3 drives the branches in parseShape.
     */
    public static final NameOptions NAMES = NameOptions.of("c", "v", "i", "o");

    @Override
    public final Object parseShape(JsonReader reader, float scale) {
        // shape data may be wrapped in a single-element array
        if (reader.peek() == 1) {
            reader.beginArray();
        }

        reader.beginObject();
        List vertices = null;
        List inTangents = null;
        List outTangents = null;
        boolean closed = false;

        while (reader.hasNext()) {
            int nameIndex = reader.selectName(NAMES);
            // Index 0 is "c", 1 is "v", 2 is "i" and 3 is "o"; any other key has its name and
            // value skipped so the reader stays aligned on the next key.
            if (nameIndex != 0) {
                if (nameIndex != 1) {
                    if (nameIndex != 2) {
                        if (nameIndex != 3) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            outTangents = PointParser.parsePoints(reader, scale);
                        }
                    } else {
                        inTangents = PointParser.parsePoints(reader, scale);
                    }
                } else {
                    vertices = PointParser.parsePoints(reader, scale);
                }
            } else {
                closed = reader.nextBoolean();
            }
        }

        reader.endObject();
        // Mirrors the check before beginObject, so a wrapped object also has its array closed.
        if (reader.peek() == 2) {
            reader.endArray();
        }

        // "c" is optional and defaults to false, but all three point lists are required; a missing
        // list throws IllegalArgumentException even when the vertex list is empty.
        if (vertices != null && inTangents != null && outTangents != null) {
            if (vertices.isEmpty()) {
                // With no vertices the closed flag is dropped and the shape starts at (0, 0) with
                // no segments.
                return new ShapeData(new PointF(), false, Collections.emptyList());
            } else {
                int size = ((List)vertices).size();
                PointF initialPoint = (PointF)vertices.get(0);
                ArrayList curves = new ArrayList(size);

                PointF vertex;
                PointF previousVertex;
                PointF outTangent;
                // Segment i runs from vertex i-1 to vertex i. Its control points come from
                // ColorCompat.add on the previous vertex with out tangent i-1 and on the current
                // vertex with in tangent i. Both tangent lists need at least as many entries as
                // there are vertices, and three vertices give two segments here.
                for(int i = 1; i < size; ++i) {
                    vertex = (PointF)vertices.get(i);
                    previousVertex = (PointF)vertices.get(i - 1);
                    outTangent = (PointF)outTangents.get(i - 1);
                    PointF inTangent = (PointF)inTangents.get(i);
                    PointF controlPoint1 = ColorCompat.add(previousVertex, outTangent);
                    PointF controlPoint2 = ColorCompat.add(vertex, inTangent);
                    ((List)curves).add(new PathVertex(controlPoint1, controlPoint2, vertex));
                }

                // The closing segment returns from the last vertex to the first using the last out
                // tangent and the first in tangent, so a closed three-vertex shape has three
                // segments; a capacity of size covers this extra one.
                if (closed) {
                    vertex = (PointF)vertices.get(0);
                    previousVertex = (PointF)vertices.get(size - 1);
                    outTangent = (PointF)outTangents.get(size - 1);
                    PointF inTangent = (PointF)inTangents.get(0);
                    PointF controlPoint1 = ColorCompat.add(previousVertex, outTangent);
                    PointF controlPoint2 = ColorCompat.add(vertex, inTangent);
                    ((List)curves).add(new PathVertex(controlPoint1, controlPoint2, vertex));
                }

                return new ShapeData(initialPoint, closed, (List<PathVertex>)curves);
            }
        } else {
            throw new IllegalArgumentException("Shape data was missing information.");
        }
    }
}
