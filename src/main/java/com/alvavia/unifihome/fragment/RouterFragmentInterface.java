/*
 * A contract for fragments whose data loading is started from outside by calling loadData.
 */
package com.alvavia.unifihome.fragment;

public interface RouterFragmentInterface {
    void loadData();
}
