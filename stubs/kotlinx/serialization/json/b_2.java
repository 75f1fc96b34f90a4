/* Stand-in for kotlinx-serialization-json's JsonElement (kotlinx.serialization.json.b_2; not yet handed on to the served json artifact): the base of the JSON tree values. */
package kotlinx.serialization.json;

public abstract class b_2 {
}
