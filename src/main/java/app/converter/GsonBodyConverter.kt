/*
 * Acts as a Converter.Factory of its own that passes every request and response body conversion
 * straight to a GsonConverterFactory built from the given Gson.
 */
package app.converter

import com.google.gson.Gson
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * The app's name for Retrofit's Gson converter (GsonConverterFactory.create(gson)): JSON bodies
 * both ways through the app's Gson.
 */
class GsonBodyConverter(gson: Gson) : Converter.Factory() {
    /**
     * Built once per instance, so both directions share the same Gson settings.
     */
    private val delegate: GsonConverterFactory = GsonConverterFactory.create(gson)

    /**
     * Whatever the delegate returns is handed to Retrofit unchanged, with no extra handling around
     * it.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? = delegate.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
