package media

/** Marker for objects handed to a media source as its callback; it calls nothing on them itself. */
interface SourceCallback
