/*
 * Drives the router dashboard in three layouts: normal, mesh and single mesh point. Each
 * constructor stores exactly one binding, leaving the other two null. Every view update is
 * therefore written once per binding and wrapped in Optional, so only the non-null binding is
 * touched. Extender slots are delegated to ExtenderController instances: two of them, or one in
 * the single-MP layout. setInetStatus chooses the ISP text, internet icon, slow-speed label and
 * connecting-line drawable, then centres that line under the router view once the router has a
 * measured width.
 */
package com.alvavia.unifihome.ui.dashboard.router.controller;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.databinding.ViewDashboardMeshBinding;
import com.alvavia.unifihome.databinding.ViewDashboardNormalBinding;
import com.alvavia.unifihome.databinding.ViewDashboardSingleMpBinding;
import com.alvavia.unifihome.network.json.InetCheck;
import com.alvavia.unifihome.network.msgpack.option.InetStatus;
import com.alvavia.unifihome.network.pojo.PojoPeer;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class StandardDashboardController extends DashboardController {

    /**
     * Maps each internet status to the straight line drawable used by the normal layout. UNKNOWN
     * shares the yellow line with YELLOW.
     */
    private static final Map<InetStatus, Integer> STANDARD_MP_ARROWS = new HashMap<>();

    static {
        STANDARD_MP_ARROWS.put(InetStatus.INET_STATUS_GREEN, R.drawable.ic_dashboard_line_green);
        STANDARD_MP_ARROWS.put(InetStatus.INET_STATUS_UNKNOWN, R.drawable.ic_dashboard_line_yellow);
        STANDARD_MP_ARROWS.put(InetStatus.INET_STATUS_YELLOW, R.drawable.ic_dashboard_line_yellow);
        STANDARD_MP_ARROWS.put(InetStatus.INET_STATUS_RED, R.drawable.ic_dashboard_line_red);
    }

    private static final Map<InetStatus, Integer> SINGLE_MP_ARROWS = new HashMap<>();

    static {
        SINGLE_MP_ARROWS.put(InetStatus.INET_STATUS_GREEN, R.drawable.ic_dashboard_line_angled_green);
        SINGLE_MP_ARROWS.put(InetStatus.INET_STATUS_UNKNOWN, R.drawable.ic_dashboard_line_angled_yellow);
        SINGLE_MP_ARROWS.put(InetStatus.INET_STATUS_YELLOW, R.drawable.ic_dashboard_line_angled_yellow);
        SINGLE_MP_ARROWS.put(InetStatus.INET_STATUS_RED, R.drawable.ic_dashboard_line_angled_red);
    }

    /**
     * This is the same map instance as SINGLE_MP_ARROWS, so the mesh and single-MP layouts always
     * use the same angled lines.
     */
    private static final Map<InetStatus, Integer> MESH_ARROWS = SINGLE_MP_ARROWS;

    @Nullable
    private PojoPeer extender1;

    @Nullable
    private PojoPeer extender2;

    private final View.OnClickListener onRouterClick = v -> callback.onRouterClicked();
    /**
     * The lambdas read the fields at click time, so they report the peers from the latest
     * setExtenders call. Before that call, or after null is passed, they report null.
     */
    private final View.OnClickListener onExtender1Click = v -> callback.onPeerClicked(extender1);
    private final View.OnClickListener onExtender2Click = v -> callback.onPeerClicked(extender2);

    private final ViewDashboardNormalBinding normalBinding;
    private final ViewDashboardMeshBinding meshBinding;
    private final ViewDashboardSingleMpBinding singleMpBinding;

    /**
     * Chosen by the constructor according to the layout, and read only when setInternetStatus
     * picks the line drawable.
     */
    private final Map<InetStatus, Integer> mapStatusToLine;

    private final ExtenderController extenderController1;
    private final ExtenderController extenderController2;

    public StandardDashboardController(Context context, DashboardControllerCallback callback, ViewDashboardMeshBinding binding) {
        super(context, callback);
        this.normalBinding = null;
        this.meshBinding = binding;
        this.singleMpBinding = null;
        this.mapStatusToLine = MESH_ARROWS;
        extenderController1 = new ExtenderController(context, binding.dashboardExtender1Layout, binding.dashboardExtender1Signal);
        extenderController2 = new ExtenderController(context, binding.dashboardExtender2Layout, binding.dashboardExtender2Signal);

        binding.dashboardRouterName.setOnClickListener(onRouterClick);
        binding.dashboardRouter.setOnClickListener(onRouterClick);

        binding.dashboardExtender1Layout.getRoot().setOnClickListener(onExtender1Click);
        binding.dashboardExtender2Layout.getRoot().setOnClickListener(onExtender2Click);
    }

    public StandardDashboardController(Context context, DashboardControllerCallback callback, ViewDashboardNormalBinding binding) {
        super(context, callback);
        this.normalBinding = binding;
        this.meshBinding = null;
        this.singleMpBinding = null;
        this.mapStatusToLine = STANDARD_MP_ARROWS;
        extenderController1 = new ExtenderController(context, binding.dashboardExtender1Layout, binding.dashboardExtender1Signal);
        extenderController2 = new ExtenderController(context, binding.dashboardExtender2Layout, binding.dashboardExtender2Signal);

        binding.dashboardRouterName.setOnClickListener(onRouterClick);
        binding.dashboardRouter.setOnClickListener(onRouterClick);

        binding.dashboardExtender1Layout.getRoot().setOnClickListener(onExtender1Click);
        binding.dashboardExtender2Layout.getRoot().setOnClickListener(onExtender2Click);
    }

    public StandardDashboardController(Context context, DashboardControllerCallback callback, ViewDashboardSingleMpBinding binding) {
        super(context, callback);
        this.normalBinding = null;
        this.meshBinding = null;
        this.singleMpBinding = binding;
        this.mapStatusToLine = SINGLE_MP_ARROWS;
        // The single-MP layout has one extender slot, whose signal block has a different binding
        // name. The second controller stays null, and no click listener is set for extender 2.
        extenderController1 = new ExtenderController(context, binding.dashboardExtender1Layout, binding.dashboardExtenderSignalLayout);
        extenderController2 = null;

        binding.dashboardRouterName.setOnClickListener(onRouterClick);
        binding.dashboardRouter.setOnClickListener(onRouterClick);

        binding.dashboardExtender1Layout.getRoot().setOnClickListener(onExtender1Click);
    }

    @Override
    public void setDevice(PojoPeer device) {
        setRouterIcon(device);
        setRouterName(device);
    }

    @Override
    public void setExtenders(PojoPeer extender1, PojoPeer extender2) {
        this.extender1 = extender1;
        // The peer is stored even when there is no controller for it; in the single-MP layout,
        // extender2 is kept only for the click listener, which is never attached.
        Optional.ofNullable(extenderController1).ifPresent(contr -> contr.setExtender(extender1));
        this.extender2 = extender2;
        Optional.ofNullable(extenderController2).ifPresent(contr -> contr.setExtender(extender2));
    }

    private void setRouterIcon(PojoPeer device) {
        // Only one of the three Optionals is non-null, so each view is set once. The same pattern
        // repeats in every update method below.
        Optional.ofNullable(normalBinding).ifPresent(binding -> binding.dashboardRouter.setImageResource(device.getLargeIcon(true)));
        Optional.ofNullable(meshBinding).ifPresent(binding -> binding.dashboardRouter.setImageResource(device.getLargeIcon(true)));
        Optional.ofNullable(singleMpBinding).ifPresent(binding -> binding.dashboardRouter.setImageResource(device.getLargeIcon(true)));
    }

    private void setRouterName(PojoPeer device) {
        Optional.ofNullable(normalBinding).ifPresent(binding -> binding.dashboardRouterName.setText(device.name()));
        Optional.ofNullable(meshBinding).ifPresent(binding -> binding.dashboardRouterName.setText(device.name()));
        Optional.ofNullable(singleMpBinding).ifPresent(binding -> binding.dashboardRouterName.setText(device.name()));
    }

    @Override
    public void setInetStatus(InetCheck inetCheck, InetStatus inetStatus) {
        // If either value is null, the whole status container is hidden, and the ISP text and
        // icons keep whatever they showed before.
        boolean showInetStatus = inetCheck != null && inetStatus != null;
        if (showInetStatus) {
            setISPName(inetCheck.getLocalIsp());
            setInternetStatus(inetStatus, inetCheck.getLinkSpeed());
        }

        Optional.ofNullable(normalBinding).ifPresent(binding -> binding.internetStatusContainer.setVisibility(showInetStatus ? View.VISIBLE : View.GONE));
        Optional.ofNullable(meshBinding).ifPresent(binding -> binding.internetStatusContainer.setVisibility(showInetStatus ? View.VISIBLE : View.GONE));
        Optional.ofNullable(singleMpBinding).ifPresent(binding -> binding.internetStatusContainer.setVisibility(showInetStatus ? View.VISIBLE : View.GONE));
    }

    private void setISPName(String ispName) {
        // An empty string counts as missing: the text is still set, but the view is hidden.
        boolean containsISP = ispName != null && !ispName.isEmpty();
        Optional.ofNullable(normalBinding).ifPresent(binding -> binding.textIsp.setText(ispName));
        Optional.ofNullable(meshBinding).ifPresent(binding -> binding.textIsp.setText(ispName));
        Optional.ofNullable(singleMpBinding).ifPresent(binding -> binding.textIsp.setText(ispName));
        Optional.ofNullable(normalBinding).ifPresent(binding -> binding.textIsp.setVisibility(containsISP ? View.VISIBLE : View.GONE));
        Optional.ofNullable(meshBinding).ifPresent(binding -> binding.textIsp.setVisibility(containsISP ? View.VISIBLE : View.GONE));
        Optional.ofNullable(singleMpBinding).ifPresent(binding -> binding.textIsp.setVisibility(containsISP ? View.VISIBLE : View.GONE));
    }

    private void setInternetStatus(@NonNull InetStatus status, @Nullable Integer linkSpeed) {
        // Speeds up to and including 100 count as slow. For example, GREEN with 50 shows the
        // yellow icon, the slow-speed label and the yellow line. RED with 50 keeps the red icon
        // and red line, and hides the label, because a red status is not reported as slow. GREEN
        // with 101 or null stays fully green.
        boolean slowSpeed = linkSpeed != null && linkSpeed <= 100;
        boolean showSlowSpeed = slowSpeed && status != InetStatus.INET_STATUS_RED;

        int icon;
        switch (status) {
            case INET_STATUS_GREEN:
                icon = slowSpeed ? R.drawable.ic_dashboard_internet_yellow : R.drawable.ic_dashboard_internet_green;
                break;
            case INET_STATUS_RED:
                icon = R.drawable.ic_dashboard_internet_red;
                break;
            case INET_STATUS_YELLOW:
            // UNKNOWN, and any status not listed here, falls through to the yellow icon.
            default:
                icon = R.drawable.ic_dashboard_internet_yellow;
                break;
        }

        Optional.ofNullable(normalBinding).ifPresent(binding -> binding.icInternet.setImageResource(icon));
        Optional.ofNullable(meshBinding).ifPresent(binding -> binding.icInternet.setImageResource(icon));
        Optional.ofNullable(singleMpBinding).ifPresent(binding -> binding.icInternet.setImageResource(icon));

        Optional.ofNullable(normalBinding).ifPresent(binding -> binding.textSlowSpeed.setVisibility(showSlowSpeed ? View.VISIBLE : View.GONE));
        Optional.ofNullable(meshBinding).ifPresent(binding -> binding.textSlowSpeed.setVisibility(showSlowSpeed ? View.VISIBLE : View.GONE));
        Optional.ofNullable(singleMpBinding).ifPresent(binding -> binding.textSlowSpeed.setVisibility(showSlowSpeed ? View.VISIBLE : View.GONE));

        // A slow-speed warning overrides the status for the line only, so a slow GREEN link draws
        // the yellow line.
        InetStatus arrowStatus = showSlowSpeed ? InetStatus.INET_STATUS_YELLOW : status;
        // A status that has no entry in the map falls back to resource id 0.
        int arrow = Optional.ofNullable(mapStatusToLine.get(arrowStatus)).orElse(0);
        // The normal layout sets the line as the image and leaves its position alone. The other
        // two layouts set it as the background and then re-centre it.
        Optional.ofNullable(normalBinding).ifPresent(binding -> binding.icArrow.setImageResource(arrow));
        Optional.ofNullable(meshBinding).ifPresent(binding -> {
            binding.icArrow.setBackgroundResource(arrow);
            adjustMargin(binding.dashboardRouter, binding.icArrow);
        });
        Optional.ofNullable(singleMpBinding).ifPresent(binding -> {
            binding.icArrow.setBackgroundResource(arrow);
            // In the single-MP layout, the line is centred under the router's container rather
            // than under the router image.
            adjustMargin(binding.dashboardRouterLayout, binding.icArrow);
        });
    }

    // Aligns the target view with the horizontal center of the anchor view
    private void adjustMargin(final View anchor, final View target) {
        // A measured width of 0 means the anchor has not been laid out yet. In that case the
        // margin is deferred to a pre-draw listener, which checks again before every frame until
        // the width is non-zero.
        if (anchor.getMeasuredWidth() == 0) {
            anchor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (anchor.getMeasuredWidth() != 0) {
                        target.getViewTreeObserver().removeOnPreDrawListener(this);
                        applyMargin(anchor.getMeasuredWidth(), target);
                    }
                    // Returning true lets each frame draw even while the listener is still waiting
                    // for a width.
                    return true;
                }
            });
        } else {
            applyMargin(anchor.getMeasuredWidth(), target);
        }
    }

    private void applyMargin(int width, View target) {
        // Assumes the target sits in a parent whose layout params are MarginLayoutParams; any
        // other params type makes this cast throw ClassCastException.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        // Converts 8dp to pixels for this screen, so the result changes with display density.
        int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        int leftMargin = 0;
        int rightMargin = 0;
        // Only one side gets a margin, so the line can start at the anchor's centre in either text
        // direction. For example, a 200px-wide anchor at density 2 gives 8dp = 16px, so the margin
        // is 200 / 2 - 16 = 84px. That goes on the right in RTL and on the left otherwise, and the
        // other side is reset to 0.
        if (lp.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            rightMargin = width / 2 - pixels;
        } else {
            leftMargin = width / 2 - pixels;
        }
        lp.leftMargin = leftMargin;
        lp.rightMargin = rightMargin;
        target.setLayoutParams(lp);
    }
}
