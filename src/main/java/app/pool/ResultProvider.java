/*
 * Single-method interface for anything that can hand back a Kotlin Result.
 */
package app.pool;

import kotlin.Result;

public interface ResultProvider {
    Result getResult();
}
