package com.ixdatra

import com.ixdatra.products.ProductSdk

/**
 * Mapper to convert ProductSdk to ProductInfo.
 */
object ProductMapper {
    /**
     * Only name and version are carried over from the SDK object.
     */
    fun toProductInfo(product: ProductSdk): ProductInfo {
        return ProductInfo(
            name = product.name,
            version = product.version
        )
    }
}
