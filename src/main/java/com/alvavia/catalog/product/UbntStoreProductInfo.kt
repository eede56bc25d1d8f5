/*
 * Bundles two optional strings and an optional Float price, all null unless supplied.
 */
package com.alvavia.catalog.product

data class UbntStoreProductInfo(
    val storeLink: String? = null,
    val price: Float? = null,
    val recommendedUpdateToModel: String? = null
)
