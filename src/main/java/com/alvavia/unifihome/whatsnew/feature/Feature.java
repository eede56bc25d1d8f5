/*
 * Holds the data for one what's-new entry in final fields; subclasses fill them in, and the title
 * list rows and the pager pages read them.
 */
package com.alvavia.unifihome.whatsnew.feature;

import androidx.annotation.Nullable;

import java.util.Date;

public class Feature {

    public enum MonthPart {
        /**
         * toString returns the single letter, and String.format uses it to print the month part
         * after the year and month in a list row.
         */
        BEGINNING("B"), MIDDLE("M"), END("E");

        public final String displayName;

        MonthPart(String displayName) {
            this.displayName = displayName;
        }

        @Override
        public String toString() {
            return displayName;
        }
    }

    public final int id;
    /**
     * icon and image are drawable resource ids or null; a null icon clears the row icon, and a
     * null image shows nothing.
     */
    public final Integer icon;
    public final Date date;
    public final MonthPart monthPart;
    public final String title;
    public final String description;
    public final Integer image;
    public final boolean showImageInItemView;
    /**
     * When true, the feature gets its own pager page, and a click on its row scrolls the pager
     * there instead of reaching the outer click handler.
     */
    public final boolean hasPage;

    public Feature(
            int id,
            @Nullable Integer icon,
            Date date,
            MonthPart monthPart,
            String title,
            String description,
            @Nullable Integer image,
            boolean showImageInItemView,
            boolean hasPage) {
        this.id = id;
        this.icon = icon;
        this.date = date;
        this.monthPart = monthPart;
        this.title = title;
        this.description = description;
        this.image = image;
        this.showImageInItemView = showImageInItemView;
        this.hasPage = hasPage;
    }
}
