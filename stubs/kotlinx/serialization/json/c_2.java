/*
 * Stand-in for an obfuscated kotlinx-serialization-json class (kotlinx.serialization.json.c_2, a
 * JSON object as Vungle passes it; not yet handed on to the served json artifact): a string map.
 */
package kotlinx.serialization.json;

import java.util.LinkedHashMap;

public class c_2 extends LinkedHashMap<String, String> {
}
