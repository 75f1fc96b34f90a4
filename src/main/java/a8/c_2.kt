package a8

/** The attribution link state a deeplink lookup starts from: d is the stored link (blank when none). */
class c_2(@JvmField val d: String)
