/*
 * Groups three optional Int IDs for one image, each defaulting to null when omitted.
 */
package com.alvavia.catalog.product

data class UbntProductImage(
    val vectorResID: Int? = null,
    val scaledResID: Int? = null,
    val nodpiResID: Int? = null
)
