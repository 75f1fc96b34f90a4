// Stands in for an InMobi SDK event (com.inmobi.media.w5; InMobi is not served): a named event.
package com.inmobi.media

data class w5(val name: String)
