package com.ixdatra

import android.content.Context
import android.content.pm.PackageManager
import com.ixdatra.atomic.AtomicFlag
import com.ixdatra.extensions.getCompatApplicationInfo
import com.ixdatra.products.ProductSdk

/**
 * Manager for loading [ProductSdk] instances available to the app.
 */
object ProductSdkLoader {
    private val loadOnce = AtomicFlag()

    /**
     * The list of loaded SDK products.
     */
    var products: List<ProductSdk> =
        emptyList()
        private set

    /**
     * Loads [ProductSdk] instances available to the app.
     *
     * Objects are only ever loaded once; all subsequent calls are ignored.
     */
    fun loadProducts(context: Context) {
        // Returns at once unless set() succeeds, so the lookup below runs at most once per
        // process.
        if (!loadOnce.set()) return

        // The list is built locally and assigned once at the end, so readers of products see
        // either the empty list or the full result.
        val products: MutableList<ProductSdk> = mutableListOf()
        val classNames = findProductClassNames(context)

        classNames
            .mapNotNull { name -> runCatching { Class.forName(name) }.getOrNull() }
            .mapNotNull { klass ->
                runCatching {
                    // A class without a non-null static INSTANCE field, or whose instance is not a
                    // ProductSdk, is dropped because runCatching catches the error.
                    val instance = klass.getField("INSTANCE").get(null) ?: return@runCatching null
                    instance as ProductSdk
                }.getOrNull()
            }
            .let { products.addAll(it) }

        products.forEach { sdk ->
            IxdatraLog.i("${sdk.name} SDK - Version ${sdk.version}")
        }

        this.products = products
    }

    // Meta-data keys whose value marks them as product SDK class names; empty on any failure.
    private fun findProductClassNames(context: Context): List<String> {
        return runCatching {
            val appInfo = context.packageManager.getCompatApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA,
            )

            // metaData can be null when the manifest declares none; the resulting exception is
            // caught and yields an empty list.
            appInfo.metaData
                .keySet()
                .filter { BundleUtils.getStringValue(appInfo.metaData, it) == "ixdatra-product" }
        }.getOrNull() ?: emptyList()
    }
}
