/*
 * Base type for the router dashboard controllers, which bind a device, its extenders and its
 * internet status to an inflated dashboard layout. The static factory inflates the layout that
 * matches the requested type, attaches it to the given parent, and returns a controller wrapping
 * that binding. Three of the four types share StandardDashboardController and differ only in the
 * binding they pass. Subclasses must render the device and internet status. Extenders and local
 * RSSI are optional: the base setExtenders throws and the base setLocalRssi ignores its input.
 */
package com.alvavia.unifihome.ui.dashboard.router.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alvavia.unifihome.databinding.ViewDashboardMeshBinding;
import com.alvavia.unifihome.databinding.ViewDashboardNormalBinding;
import com.alvavia.unifihome.databinding.ViewDashboardSingleMpBinding;
import com.alvavia.unifihome.databinding.ViewDashboardStandaloneBinding;
import com.alvavia.unifihome.network.json.InetCheck;
import com.alvavia.unifihome.network.msgpack.option.InetStatus;
import com.alvavia.unifihome.network.pojo.PojoPeer;

public abstract class DashboardController {

    public enum DashboardType {
        STANDALONE, SINGLE_MP, STANDARD, NONSTANDARD
    }

    /**
     * Each inflate call attaches the new view to parent, so calling this again with the same
     * parent adds a second dashboard rather than replacing the first.
     */
    public static DashboardController createDashboard(Context context, ViewGroup parent, DashboardControllerCallback callback, DashboardType type) {
        switch (type) {
            case STANDALONE:
                return new StandaloneDashboardController(context, callback, ViewDashboardStandaloneBinding.inflate(LayoutInflater.from(context), parent, true));
            case STANDARD:
                return new StandardDashboardController(context, callback, ViewDashboardNormalBinding.inflate(LayoutInflater.from(context), parent, true));
            case NONSTANDARD:
                return new StandardDashboardController(context, callback, ViewDashboardMeshBinding.inflate(LayoutInflater.from(context), parent, true));
            case SINGLE_MP:
                return new StandardDashboardController(context, callback, ViewDashboardSingleMpBinding.inflate(LayoutInflater.from(context), parent, true));
        }

        // Reached only when no case returns; the message includes the type value.
        throw new IllegalArgumentException("Unsupported dashboard type " + type);
    }

    protected final Context context;
    protected final DashboardControllerCallback callback;

    DashboardController(Context context, DashboardControllerCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public abstract void setDevice(PojoPeer device);

    public abstract void setInetStatus(InetCheck inetCheck, InetStatus inetStatus);

    /**
     * Only controllers that override this may receive extenders; calling it on one that does not
     * throws IllegalStateException.
     */
    public void setExtenders(PojoPeer extender1, PojoPeer extender2) {
        throw new IllegalStateException("Not implemented");
    }

    public void setLocalRssi(int rssi) {
        // default implementation does nothing: override when needed
    }
}
