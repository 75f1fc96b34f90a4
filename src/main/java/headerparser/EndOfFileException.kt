package headerparser

import java.io.IOException

/** Thrown by a Reader when the stream ends before the bytes it needs. */
class EndOfFileException : IOException("Unexpectedly reached end of a file")
