/*
 * Stand-in for an obfuscated Compose runtime internal: C0_2 is SkippableUpdater, the holder of the
 * composer that a layout's materialized modifier is applied through.
 */
package P

class C0_2(@JvmField val a: s_2)
