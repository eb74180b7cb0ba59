package com.ixdatra

import com.google.gson.annotations.SerializedName

/**
 * Name and version of a product.
 * 
 * @property name The name of the product or application.
 * @property version The version string of the product or application.
 */
data class ProductInfo(
    @SerializedName("name")
    val name: String,
    @SerializedName("version")
    val version: String
) {
    /**
     * The label is "Product", not the class name. For example, name "app" and version "1.2" print
     * as Product(name=app, version=1.2).
     */
    override fun toString(): String = "Product(name=$name, version=$version)"
}
