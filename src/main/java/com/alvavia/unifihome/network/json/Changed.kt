/*
 * Wraps a single Boolean named changed, with data-class equality and copy.
 */
package com.alvavia.unifihome.network.json

data class Changed(val changed: Boolean)
