/*
 * Declares the method that injects dependencies into a RouterListFragment.
 */
package com.alvavia.unifihome.fragment;

public interface RouterListFragment_GeneratedInjector {
    void injectRouterListFragment(RouterListFragment fragment);
}
