package io;

/**
 * Base of buffers whose storage several owners share; the subclass keeps the owner count.
 */
public abstract class SharedBufferBase {
}
