package app.net

import retrofit2.Retrofit

/**
 * The app's name for a Retrofit instance: [create] makes the implementation of an API interface.
 */
class BaseDao(@JvmField val retrofit: Retrofit) {
    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
