// Stands in for a piece of androidx.media3 (ExoPlayer; not served here), under the name the app uses: Extractor,
// the type of an extractor made by an extension's constructor.
package extractor

interface Extractor
