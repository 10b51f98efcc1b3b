/*
 * Forwards Retrofit's request-body and response-body converter lookups to one fastjson factory
 * held per instance, so serializer features set here shape what that factory writes. The private
 * constructor leaves create() as the only way to get one, and setSerializerFeatures returns the
 * same object for chaining.
 */
package cn.renmetix.ones.net.fastjsonconverter

import com.alibaba.fastjson.serializer.SerializerFeature
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit converter for the app's fastjson bodies; fastjson's own Retrofit2ConverterFactory does
 * the reading and writing.
 */
class FastJsonConverterFactory private constructor() : Converter.Factory() {

    private val factory = Retrofit2ConverterFactory()

    fun setSerializerFeatures(vararg features: SerializerFeature): FastJsonConverterFactory {
        factory.setSerializerFeatures(arrayOf(*features))
        return this
    }

    /**
     * The wrapped factory's answer is passed on as is, null included, which Retrofit takes as a
     * cue to try its next converter factory.
     */
    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? = factory.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    companion object {
        @JvmStatic
        fun create(): FastJsonConverterFactory {
            return FastJsonConverterFactory()
        }
    }
}
