/*
 * Lets hosted screens reach the current Router, navigate back, drive progress and overlay display,
 * and share DFS scanning and extra-radio flags with the host activity.
 */
package com.alvavia.unifihome.activity;

import com.alvavia.unifihome.data.Router;

public interface RouterActivityInterface {

    Router getRouter();

    void updateTitle();

    void goBack();

    void showProgress();
    void hideProgress();
    void justHideProgress();

    void setScanningDfsChannels(boolean scanningDfsChannels);

    void setAdditionalGhzAvailable(boolean additionalRadioAvailable);
    boolean getAdditionalGhzAvailable();

    void hideOverlay();

}
