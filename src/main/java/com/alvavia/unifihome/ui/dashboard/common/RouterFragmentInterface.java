/*
 * Declares a single loadData() callback that implementers run to load their data on request.
 */
package com.alvavia.unifihome.ui.dashboard.common;

public interface RouterFragmentInterface {

    void loadData();

}
