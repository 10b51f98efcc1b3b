/*
 * Gives each subclass one Retrofit bound to the base URL it passes up, with FastJson conversion,
 * RxJava2 call adaptation and an OkHttp client that getClient() chooses during construction. The
 * trade and user builders share 30-second timeouts and one disk cache held in the companion, and
 * differ only in which token interceptor they add and how.
 */
package cn.renmetix.ones.net.client

import cn.renmetix.ones.lib.manage.AppProvider
import cn.renmetix.ones.net.fastjsonconverter.FastJsonConverterFactory
import cn.renmetix.ones.net.interceptor.TradeTokenInterceptor
import cn.renmetix.ones.net.interceptor.UserTokenInterceptor
import com.alibaba.fastjson.serializer.SerializerFeature
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

abstract class BaseHttpClient(baseUrl: String?) {
    val retrofit: Retrofit

    /**
     * Runs from the init block before any subclass fields are set, so an override must not read
     * them.
     */
    open fun getClient(): OkHttpClient.Builder {
        return tradeClient
    }

    fun newClientBuilder(): OkHttpClient.Builder {
        val cachePath = (AppProvider.provide().cacheDir.absolutePath
                + "/response")
        val file = File(cachePath)
        if (!file.exists()) {
            file.mkdirs()
        }
        // 5 * 1024 * 1024 = 5,242,880 bytes; only the first call's directory and size take effect,
        // since cacheFor reuses the shared Cache.
        val cacheSize = 5 * 1024 * 1024
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .cache(cacheFor(file, cacheSize.toLong()))
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
    }

    val tradeClient: OkHttpClient.Builder
        get() {
            // Added as an application interceptor, so it runs even for requests answered from the
            // cache.
            return newClientBuilder().addInterceptor(TradeTokenInterceptor())
        }

    val userClient: OkHttpClient.Builder
        get() {
            val builder = newClientBuilder()
            // Added as a network interceptor, so it is skipped when a response comes from the
            // cache.
            builder.addNetworkInterceptor(UserTokenInterceptor())
            return builder
        }

    init {
        val fastJsonConverterFactory = FastJsonConverterFactory.create()
        // WriteMapNullValue keeps null fields in serialized request bodies instead of dropping
        // them.
        fastJsonConverterFactory.setSerializerFeatures(
            *arrayOf<SerializerFeature>(
                SerializerFeature.WriteMapNullValue
            )
        )
        retrofit = Retrofit.Builder()
            .client(getClient().build())
            .addConverterFactory(fastJsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl)
            .build()
    }

    companion object {
        // One Cache instance per process, because OkHttp allows only one Cache per directory.
        private var sharedCache: Cache? = null

        /**
         * Synchronized so clients built at the same time cannot each create a Cache on the same
         * directory.
         */
        @Synchronized
        private fun cacheFor(file: File, size: Long): Cache {
            return sharedCache ?: Cache(file, size).also { sharedCache = it }
        }
    }
}
