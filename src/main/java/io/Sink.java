/*
 * Joins AutoCloseable and Flushable into one type without adding methods of its own.
 */
package io;

import java.io.Flushable;

public interface Sink extends AutoCloseable, Flushable {
}
