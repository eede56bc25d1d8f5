/*
 * Holds a single Amplifi product type, Unknown, with no subcategories.
 */
package com.alvavia.catalog.product

/**
 * Amplifi has no parse; ProductType.parse always returns Amplifi.Unknown for this category.
 */
sealed class Amplifi : ProductType() {
    object Unknown : Amplifi()
}
