/*
 * Three constructors, each passing only a message string to g_2.
 */
package app.drama.util

open class i_2 : g_2 {
  constructor(message: String) : super(message)

  constructor(index: Int) : super("An unknown field for index $index")

  constructor(message: String, cause: Int) : super(message)
}
