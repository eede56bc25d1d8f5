/*
 * Holds three optional link strings, each null unless passed, so any subset can be given.
 */
package com.alvavia.catalog.product

data class ProductLinks(
    val quickStartGuide: String? = null,
    val datasheet: String? = null,
    val product: String? = null
)
