/*
 * Declares an empty marker type that other types can implement.
 */
package com.alvavia.unifihome.data.router

interface FeatureBlock
