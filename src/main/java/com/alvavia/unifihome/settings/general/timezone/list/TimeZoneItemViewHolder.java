/*
 * Row holder for a time zone item. ButterKnife binds the radio button and two text views in the
 * constructor, and bind fills them with the selected flag, the ID with long name, and the short
 * name.
 */
package com.alvavia.unifihome.settings.general.timezone.list;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.fragment.SearchableListDialogFragment;

class TimeZoneItemViewHolder extends SearchableListDialogFragment.ViewHolder<TimeZoneItem> {
    @BindView(R.id.radio_button)
    RadioButton isSelectedButton;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time_zone)
    TextView timeZone;

    TimeZoneItemViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor sets every field before bind is first called; a missing or
        // mistyped view throws here.
        ButterKnife.bind(this, itemView);
    }

    void bind(TimeZoneItem item) {
        isSelectedButton.setChecked(item.isSelected);
        name.setText(item.getDisplayName());
        timeZone.setText(item.getShortDisplayName());
    }
}
