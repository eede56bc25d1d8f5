package com.alvavia.catalog.product

/**
 * mFi sensors, outlets and switches; ProductType.parse ignores their subcategory.
 */
object Mfi : ProductType()
