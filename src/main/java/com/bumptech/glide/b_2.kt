package com.bumptech.glide

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.target.ViewTarget

/**
 * Own-tree name for Glide's entry points and the request chain under their short names:
 * b(context) = the RequestManagerRetriever of Glide.get(context), whose c(context) is
 * retriever.get(context); e(context) = Glide.with(context); f(view) = Glide.with(view). On the
 * request manager i(url) and j(url) are load(url); on the request a(options) is apply(options)
 * and A(imageView) is into(imageView).
 */
object b_2 {
    @JvmStatic
    fun b(context: Context): Retriever = Retriever(Glide.get(context).requestManagerRetriever)

    @JvmStatic
    fun e(context: Context): Requests = Requests(Glide.with(context))

    @JvmStatic
    fun f(view: View): Requests = Requests(Glide.with(view))

    class Retriever(private val retriever: RequestManagerRetriever) {
        fun c(context: Context): Requests = Requests(retriever.get(context))
    }

    class Requests(private val manager: RequestManager) {
        fun i(url: String?): Request = Request(manager.load(url))

        fun j(url: String?): Request = Request(manager.load(url))
    }

    class Request(private val builder: RequestBuilder<*>) {
        fun a(options: BaseRequestOptions<*>): Request = Request(builder.apply(options))

        fun A(view: ImageView): ViewTarget<ImageView, *> = builder.into(view)
    }
}
