package cn.renmetix.ones

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import java.io.File
import java.util.Properties

/**
 * Runs a test class as the app built for one channel (the application package, as an Android
 * flavour renames it), whatever channel the build was made for:
 *
 *     @RunWith(ChannelRunner::class)
 *     @ChannelRunner.Channel("cn.renmetix.qihuo")
 *     class FuturesLoginTest { ... }
 *
 * The channel's manifest and resource apk are made by build/prepare.sh (target/channels). Each
 * channel gets a sandbox of its own, so ChannelUtil and the other singletons start afresh in it.
 */
class ChannelRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.CLASS)
    annotation class Channel(val value: String)

    private val channel = testClass.getAnnotation(Channel::class.java)!!.value

    override fun getBuildSystemApiProperties(): Properties {
        // A copy: the runner's properties are shared by every test class.
        val properties = Properties().apply { putAll(super.getBuildSystemApiProperties()) }
        // The channel files sit beside the merged manifest under channels/<package>. For example,
        // cn.renmetix.qihuo reads channels/cn.renmetix.qihuo/AndroidManifest.xml and resources.ap_
        // there.
        val dir = File(File(properties.getProperty("android_merged_manifest")).parentFile, "channels/$channel")
        properties.setProperty("android_merged_manifest", File(dir, "AndroidManifest.xml").path)
        // Manifest and resource apk are both swapped, so they always come from the same channel.
        properties.setProperty("android_resource_apk", File(dir, "resources.ap_").path)
        return properties
    }

    /** A class of the channel's name that no one loads marks the sandbox as the channel's. */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass("$channel.Channel")
            .build()
}
