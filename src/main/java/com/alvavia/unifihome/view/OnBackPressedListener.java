/*
 * Declares one back-press callback that returns a boolean, whose meaning is left to implementers
 * and callers.
 */
package com.alvavia.unifihome.view;

public interface OnBackPressedListener {

    boolean onBackPressed();

}
