package app.animation.shape;

import reader.JsonReader;

/** Parses one value of an animation file at the given scale. */
public interface ContentParser {
    Object parse(JsonReader reader, float scale);
}
