/*
 * Supplies the JUnit runner that the app's Robolectric tests name in @RunWith, so they all share
 * one class-loading setup.
 */
package com.velleto.android.MoadenLibya

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric's runner, but time4j is loaded by the JVM's own class loader: time4j finds its
 * resource bundles through the code source of its classes, which Robolectric's sandbox leaves empty
 * (on a device time4j takes its Android path instead).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * The builder starts from Robolectric's own configuration and only removes the time4j package
     * from what the sandbox loads itself.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod?): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("net.time4j")
            .build()
}
