package I0

/** Own-tree name for Compose's PlatformTypefaces: the typefaces of the platform text is drawn with. */
interface d_2
