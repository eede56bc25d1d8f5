/*
 * Supplies one fixed list entry with the feedback icon, dated to the beginning of its month, with
 * no image and no page.
 */
package com.alvavia.unifihome.whatsnew.feature;

import com.alvavia.unifihome.R;

import java.util.GregorianCalendar;

public class FeedbackFeature extends Feature {

    public FeedbackFeature(int id) {
        // The month argument of GregorianCalendar is zero-based.
        super(
                id,
                R.drawable.ic_whats_new_feedback,
                new GregorianCalendar(2020, 8, 7).getTime(),
                MonthPart.BEGINNING,
                "Setup feedback",
                "Added feedback options for initial setup.",
                null,
                false,
                false);
    }
}
