/*
 * Adapts android.util.Printer so that every printed line is appended to a caller-supplied
 * StringBuilder.
 */
package app.crash3;

import android.util.Printer;

public final class StringBuilderPrinter implements Printer {
  public final StringBuilder buffer;

  public StringBuilderPrinter(StringBuilder buffer) {
    this.buffer = buffer;
  }

  @Override public final void println(String str) {
    // Each line ends with a newline; println("a") followed by println("b") leaves "a\nb\n".
    buffer.append(str).append("\n");
  }
}
