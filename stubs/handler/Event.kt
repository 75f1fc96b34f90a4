/*
 * Stand-in for an ad SDK's scheduled event (outside code, not served), under the name this tree
 * uses (handler.Event): the Handler its timeout runnable is posted on.
 */
package handler

import android.os.Handler

class Event(@JvmField val handler: Handler)
