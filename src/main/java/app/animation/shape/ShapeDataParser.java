/*
 * Parses one shape path from JSON into ShapeData. It reads a closed flag and three point lists:
 * vertices, in-tangents and out-tangents. It then joins consecutive vertices with cubic curves.
 * Each curve's control points are tangents offset from their vertices. A closed shape gets one
 * more curve, back to the first vertex.
 */
package app.animation.shape;

import android.graphics.PointF;

import bezier.CubicCurveData;
import content.ShapeData;
import dispatch.AudioEventDispatcher;
import geometry.PointUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import reader.JsonReader;

public final class ShapeDataParser implements ContentParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    /**
     * The switch below reads selectName's result by position in this list: 0 is the closed flag, 1
     * vertices, 2 in-tangents and 3 out-tangents. Any other result skips that name and value.
     */
    public static final AudioEventDispatcher FIELD_NAMES = AudioEventDispatcher.of("c", "v", "i", "o");

    @Override
    public Object parse(JsonReader reader, float scale) {
        boolean closed = false;
        List<PointF> vertices = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;

        // Token 1 opens an array that may wrap the shape object; token 2 closes it.
        boolean beganArray = reader.peek() == 1;
        if (beganArray) {
            reader.beginArray();
        }
        reader.beginObject();
        while (reader.hasNext()) {
            int name = reader.selectName(FIELD_NAMES);
            switch (name) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    vertices = PointListParser.parse(reader, scale);
                    break;
                case 2:
                    inTangents = PointListParser.parse(reader, scale);
                    break;
                case 3:
                    outTangents = PointListParser.parse(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (reader.peek() == 2) {
            reader.endArray();
        }

        // All three point lists are required, even if empty; a missing key throws instead of
        // defaulting.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // With no vertices the result is an open shape at the origin with no curves, even when
        // closed was read as true.
        if (vertices.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
        }

        int length = vertices.size();
        PointF initialPoint = vertices.get(0);
        List<CubicCurveData> curves = new ArrayList<>(length);
        // Curve i runs from vertex i-1 to vertex i. Example: vertex 0 at (0,0) with out-tangent
        // (10,0) and vertex 1 at (20,0) with in-tangent (-5,0). That gives control points (10,0)
        // and (15,0), ending at (20,0). Both tangent lists must be at least as long as vertices.
        for (int i = 1; i < length; i++) {
            PointF vertex = vertices.get(i);
            PointF previousVertex = vertices.get(i - 1);
            PointF cp1 = PointUtils.addPoints(previousVertex, outTangents.get(i - 1));
            PointF cp2 = PointUtils.addPoints(vertex, inTangents.get(i));
            curves.add(new CubicCurveData(cp1, cp2, vertex));
        }

        // The closing curve goes from the last vertex back to vertex 0, so n vertices give n-1
        // curves when open and n when closed.
        if (closed) {
            PointF vertex = vertices.get(0);
            PointF previousVertex = vertices.get(length - 1);
            PointF cp1 = PointUtils.addPoints(previousVertex, outTangents.get(length - 1));
            PointF cp2 = PointUtils.addPoints(vertex, inTangents.get(0));
            curves.add(new CubicCurveData(cp1, cp2, vertex));
        }

        return new ShapeData(initialPoint, closed, curves);
    }
}
