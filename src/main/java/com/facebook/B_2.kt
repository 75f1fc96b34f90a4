package com.facebook

import okhttp3.Headers

/**
 * Own-tree name for okhttp3.Headers.Builder as MultipartBody.Part.createFormData uses it:
 * e(name, value) = addUnsafeNonAscii(name, value), f() = build().
 */
class B_2 {
    private val builder = Headers.Builder()

    fun e(name: String, value: String): B_2 {
        builder.addUnsafeNonAscii(name, value)
        return this
    }

    fun f(): Headers = builder.build()
}
