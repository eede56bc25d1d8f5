/*
 * Top-level fallback ProductType, returned when the category matches no listed family.
 */
package com.alvavia.catalog.product

object Unknown : ProductType()
