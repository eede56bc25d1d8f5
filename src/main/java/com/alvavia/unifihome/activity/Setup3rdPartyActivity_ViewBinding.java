/*
 * Binds Setup3rdPartyActivity's openFeedbackDogear image and routes its clicks to onFeedbackOpen.
 * This sits on top of the shared toolbar bindings made by the base class. Both the field and the
 * listener are cleared on unbind.
 */
package com.alvavia.unifihome.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class Setup3rdPartyActivity_ViewBinding extends UbntActivity_ViewBinding {
    private Setup3rdPartyActivity target;

    private View view7f090055;

    public Setup3rdPartyActivity_ViewBinding(Setup3rdPartyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Setup3rdPartyActivity_ViewBinding(final Setup3rdPartyActivity target, View source) {
        super(target, source);

        this.target = target;

        // The same view serves as both a field and a click target, so it is found once and then
        // cast to ImageView; a view of another type throws here.
        view7f090055 = Utils.findRequiredView(source, R.id.activity_setup_3rdparty_feedback_dogear, "field 'openFeedbackDogear' and method 'onFeedbackOpen'");
        target.openFeedbackDogear = Utils.castView(view7f090055, R.id.activity_setup_3rdparty_feedback_dogear, "field 'openFeedbackDogear'", ImageView.class);
        view7f090055.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view passed in is not forwarded; onFeedbackOpen takes no parameters.
                target.onFeedbackOpen();
            }
        });
    }

    @Override
    public void unbind() {
        Setup3rdPartyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.openFeedbackDogear = null;

        // The view is held in this binding's own field, so the listener can still be removed after
        // the activity's field has been nulled.
        view7f090055.setOnClickListener(null);
        view7f090055 = null;

        super.unbind();
    }
}
