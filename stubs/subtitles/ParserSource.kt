// Stands in for a piece of androidx.media3 (ExoPlayer; not served here), under the name the app uses: SubtitleParser.Factory.
package subtitles

interface ParserSource
