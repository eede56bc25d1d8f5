/*
 * Empty public final class with no fields, methods or behaviour.
 */
package com.alvavia.unifihome;

public final class UbntApplication_ComponentTreeDeps {
}
