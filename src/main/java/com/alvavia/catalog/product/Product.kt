/*
 * Defines the read-only shape of a catalog product: identity strings, board and BLE service sets,
 * a parsed ProductType, and nested value holders for images, links and store data.
 */
package com.alvavia.catalog.product

interface Product {
    val model: String
    val primaryName: String
    val names: Set<String>
    val boards: Set<ProductBoard>
    val type: ProductType
    val image: Image
    val imageFront: Image
    val productLinks: Links
    val storeInfo: StoreInfo
    val bleServices: Set<BleService>
    val systemIDs: Set<String>
    val sku: String?
    val isPublic: Boolean

    data class Image(
        val vectorResID: Int? = null,
        val scaledResID: Int? = null,
        val nodpiResID: Int? = null,
        val nodpiResSmallID: Int? = null,
        val nodpiResLargeID: Int? = null
    )

    data class Links(val qsgUrl: String? = null, val spesUrl: String? = null, val catalogUrl: String? = null)
    /**
     * Every field defaults to null; recommendedUpdateToModel holds another Product, so store data
     * can point at a different catalog entry.
     */
    data class StoreInfo(
        val storeLink: String? = null,
        val price: Float? = null,
        val recommendedUpdateToModel: Product? = null
    )
}
