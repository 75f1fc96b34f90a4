package app.animation.shape;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import reader.JsonReader;

/** Reads an array of [x, y] pairs into points, each coordinate multiplied by scale. */
public final class PointListParser {
    private PointListParser() {
    }

    public static List<PointF> parse(JsonReader reader, float scale) {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        // Token 1 is the start of an array: each pair is itself an array.
        while (reader.peek() == 1) {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            points.add(new PointF(x * scale, y * scale));
        }
        reader.endArray();
        return points;
    }
}
