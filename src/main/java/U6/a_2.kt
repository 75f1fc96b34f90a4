/*
 * Own-tree name for kotlinx.serialization's SerializersModule (served), the set of serializers a
 * lookup by type consults.
 */
package U6

typealias a_2 = kotlinx.serialization.modules.SerializersModule
