/*
 * Presents one profile as a list: a title row, an editable name row, a second title row, and then
 * either one row per schedule rule or a single placeholder when there are none. update stores the
 * profile and rebuilds its rule list from the rule map; positions are then mapped to row kinds by
 * fixed offsets, with rules starting at position 3. Row clicks, rename requests and checkbox
 * toggles are not handled here but are posted as events on the injected bus.
 */
package com.alvavia.unifihome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.event.OpenProfileRenameDialogEvent;
import com.alvavia.unifihome.event.OpenRuleEvent;
import com.alvavia.unifihome.fragment.ScheduleFragment;
import com.alvavia.unifihome.network.json.Profile;
import com.alvavia.unifihome.network.json.ProfileRule;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.view.UbntAvatar;
import com.alvavia.unifihome.view.UbntEmptyItem;
import com.alvavia.unifihome.view.UbntItemCheckBox;
import com.alvavia.unifihome.view.UbntSectionTitle;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolderBase> {

    /**
     * Both title rows share ITEM_TYPE_HEADER and are told apart by position when bound.
     */
    private static final int ITEM_TYPE_NAME = 0;
    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_SCHEDULE_PLACEHOLDER = 2;
    private static final int ITEM_TYPE_SCHEDULE = 3;

    /**
     * Every click and toggle listener posts to this bus; the constructor injects it before any
     * holder can be created.
     */
    @Inject
    MainThreadBus mBus;

    /**
     * When this is null, the list has no rows at all.
     */
    private Profile mProfile;
    private RecyclerView mRecyclerView;

    public static class ViewHolderBase extends RecyclerView.ViewHolder {

        public ViewHolderBase(View itemView) {
            super(itemView);
        }

    }

    /**
     * The fields are filled by ButterKnife in the constructor, so they must stay non-private for
     * the binding class to assign them.
     */
    public static class ViewHolderName extends ViewHolderBase {

        @BindView(R.id.view_list_item_edittext_avatar)
        UbntAvatar mAvatar;

        @BindView(R.id.view_list_item_edittext)
        MaterialEditText mEdittext;

        @BindView(R.id.view_list_item_edittext_editbutton)
        TextView mEditButton;

        public ViewHolderName(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Sets the background once per holder, after binding, because mEdittext is null before
            // ButterKnife.bind runs.
            mEdittext.setBackgroundColor(ContextCompat.getColor(mEdittext.getContext(), R.color.ubnt_4_white1));
        }

        /**
         * Shows the name in both the avatar and the edit text; a null name clears both to empty
         * strings instead of passing null on.
         */
        public void fill(String name) {
            if (name == null) {
                mEdittext.setText("");
                mAvatar.setTitle("");
                return;
            }
            mAvatar.setTitle(name);
            mEdittext.setText(name);
        }

    }

    public static class ViewHolderHeader extends ViewHolderBase {

        @BindView(R.id.view_list_item_header)
        UbntSectionTitle mUbntTitle;

        public ViewHolderHeader(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

    }

    public static class ViewHolderSchedulePlaceholder extends ViewHolderBase {

        @BindView(R.id.view_list_item_empty)
        UbntEmptyItem mUbntEmptyItem;

        public ViewHolderSchedulePlaceholder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

    }

    public static class ViewHolderSchedule extends ViewHolderBase {

        @BindView(R.id.view_list_item_throughput_pause)
        UbntItemCheckBox mUbntItem;

        /**
         * Holds the rule bound last. The listeners set in createScheduleViewHolder read it when
         * they fire, so a recycled holder acts on its current rule.
         */
        public ProfileRule mRule;

        public ViewHolderSchedule(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        /**
         * Expects a non-null rule, since the title, subtitle and checked state all call into it.
         */
        public void fill(ProfileRule rule) {
            mRule = rule;

            mUbntItem.setTitle(rule.getTimeForDisplay());
            mUbntItem.setSubtitle(rule.getWeekdaysForDisplay(itemView.getContext()));
            mUbntItem.setChecked(rule.enabled());
        }

    }

    /**
     * Injects its own fields from the application component, then turns on stable ids so
     * RecyclerView keys rows by getItemId instead of by position.
     */
    @Inject
    public ScheduleAdapter() {
        Timber.d("ScheduleAdapter " + this);

        UbntApplication.getInstance().getUbntComponent().inject(this);

        setHasStableIds(true);
    }

    /**
     * Replaces the profile and copies the rule map's values into the profile's rule list, which
     * the binding code indexes by position; list order is the map's iteration order. A profile
     * without a rule map gets an empty list. A null profile is stored, and the method returns
     * early.
     */
    public void update(Profile profile) {
        Timber.d("update");

        mProfile = profile;

        if (mProfile == null) {
            return;
        }

        profile.profileRuleList(profile.profileRules() == null
                ? new ArrayList<ProfileRule>()
                : new ArrayList<ProfileRule>(profile.profileRules().values()));

        notifyDataSetChanged();
    }

    /**
     * Empties the rule map but leaves the rule list as it was. Because row counts and isSchedule
     * read the map size, the list then shows one placeholder row.
     */
    public void clear() {
        Timber.d("clear");

        if (mProfile != null && mProfile.profileRules() != null) {
            mProfile.profileRules().clear();
        }

        notifyDataSetChanged();
    }

    /**
     * Fixed positions are: profile title 0, name 1, schedule title 2, and the first rule or the
     * placeholder 3.
     */
    private int getProfileHeaderOffset() {
        return 0;
    }

    private int getNameOffset() {
        return 1;
    }

    private int getScheduleHeaderOffset() {
        return 2;
    }

    private int getScheduleOffset() {
        return 3;
    }

    // Without rules a single placeholder row is shown.
    private int getScheduleCount() {
        if (mProfile == null) {
            return 1;
        }

        if (mProfile.profileRules() == null) {
            return 1;
        }

        if (mProfile.profileRules().size() == 0) {
            return 1;
        }

        return mProfile.profileRules().size();
    }

    @Override
    public int getItemCount() {
        if (mProfile == null) {
            return 0;
        }

        // The offsets add up to 3 fixed rows. With two rules this is 0 + 1 + 2 + 2 = 5 rows, at
        // positions 0 to 4; with no rules it is 4, the last being the placeholder.
        int items = getProfileHeaderOffset() + getNameOffset() + getScheduleHeaderOffset() + getScheduleCount();

        return items;
    }

    @Override
    public long getItemId(int position) {
        // Fixed rows get constant negative ids. A rule row uses the hash of its rule's dainisId,
        // so its id stays with the rule if the list order changes.
        if (isProfileHeader(position)) {
            return -1;
        }

        if (isName(position)) {
            return -2;
        }

        if (isScheduleHeader(position)) {
            return -3;
        }

        if (isSchedulePlaceholder(position)) {
            return -4;
        }

        if (isSchedule(position)) {
            if (mProfile != null && mProfile.profileRuleList() != null) {
                ProfileRule rule = mProfile.profileRuleList().get(getScheduleIndex(position));

                if (rule != null) {
                    return rule.dainisId().hashCode();
                }
            }
        }

        // Reached when no case matches, such as a position beyond the rules or a null list entry.
        return -42;
    }

    @Override
    public int getItemViewType(int position) {
        if (isProfileHeader(position)) {
            return ITEM_TYPE_HEADER;
        }

        if (isName(position)) {
            return ITEM_TYPE_NAME;
        }

        if (isScheduleHeader(position)) {
            return ITEM_TYPE_HEADER;
        }

        if (isSchedulePlaceholder(position)) {
            return ITEM_TYPE_SCHEDULE_PLACEHOLDER;
        }

        if (isSchedule(position)) {
            return ITEM_TYPE_SCHEDULE;
        }

        return -1;
    }

    private boolean isProfileHeader(int position) {
        if ((position - getProfileHeaderOffset()) == 0) {
            return true;
        }
        return false;
    }

    private boolean isName(int position) {
        if ((position - getNameOffset()) == 0) {
            return true;
        }
        return false;
    }

    private boolean isScheduleHeader(int position) {
        if ((position - getScheduleHeaderOffset()) == 0) {
            return true;
        }
        return false;
    }

    /**
     * True only at position 3 when the profile or its rule map is absent or empty, matching the
     * single row getScheduleCount reserves for that case.
     */
    private boolean isSchedulePlaceholder(int position) {
        if ((position - getScheduleOffset()) == 0) {
            if (mProfile == null || mProfile.profileRules() == null || mProfile.profileRules().size() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for positions 3 through 3 + size - 1 when the rule map is non-empty; for example, with
     * 2 rules, positions 3 and 4.
     */
    private boolean isSchedule(int position) {
        int offset = getScheduleOffset();

        if (mProfile != null && mProfile.profileRules() != null && mProfile.profileRules().size() != 0) {
            int schedule = position - offset;

            if (schedule >= 0 && schedule < mProfile.profileRules().size()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Converts a position to a rule-list index, so position 3 is index 0.
     */
    private int getScheduleIndex(int position) {
        return position - getScheduleOffset();
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header type inflates the same layout for both title rows; the text is chosen in
        // bindHeaderViewHolder.
        switch (viewType) {
            case ITEM_TYPE_NAME:
                return createNameViewHolder(parent);
            case ITEM_TYPE_HEADER:
                return createHeaderViewHolder(parent);
            case ITEM_TYPE_SCHEDULE_PLACEHOLDER:
                return createSchedulePlaceholderViewHolder(parent);
            case ITEM_TYPE_SCHEDULE:
                return createScheduleViewHolder(parent);
        }

        return null;
    }

    public ViewHolderName createNameViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_edittext, parent, false);
        return new ViewHolderName(v);
    }

    public ViewHolderHeader createHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_header, parent, false);
        return new ViewHolderHeader(v);
    }

    public ViewHolderSchedulePlaceholder createSchedulePlaceholderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_schedule_placeholder, parent, false);
        ViewHolderSchedulePlaceholder holder = new ViewHolderSchedulePlaceholder(v);

        // Reads mProfile when clicked, so the event carries the id of whichever profile is current
        // at that moment.
        holder.mUbntEmptyItem.setListener(view -> mBus.post(new OpenRuleEvent().id(mProfile.id())));

        return holder;
    }

    public ViewHolderSchedule createScheduleViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_add_device, parent, false);
        ViewHolderSchedule holder = new ViewHolderSchedule(v);

        holder.mUbntItem.setImage(R.drawable.ic_schedule);
        // These listeners are set once per holder and read holder.mRule when fired, so they follow
        // the holder as it is rebound to other rules.
        holder.mUbntItem.setOnClickListener(view -> mBus.post(new OpenRuleEvent().id(holder.mRule.dainisId())));

        holder.mUbntItem.setOnCheckedChangeListener((compoundButton, checked) -> {
            // The event carries whatever enabled(checked) returns for the bound rule.
            mBus.post(new ScheduleFragment.ToggleRule().rule(holder.mRule.enabled(checked)));
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        // Dispatches on the same type used at creation, so each cast matches the holder made in
        // onCreateViewHolder.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_NAME:
                bindNameViewHolder((ViewHolderName) holder, position);
                break;
            case ITEM_TYPE_HEADER:
                bindHeaderViewHolder((ViewHolderHeader) holder, position);
                break;
            case ITEM_TYPE_SCHEDULE_PLACEHOLDER:
                bindSchedulePlaceholderViewHolder((ViewHolderSchedulePlaceholder) holder, position);
                break;
            case ITEM_TYPE_SCHEDULE:
                bindScheduleViewHolder((ViewHolderSchedule) holder, position);
                break;
        }
    }

    private void bindNameViewHolder(ViewHolderName holder, int position) {
        if (mProfile != null) {
            holder.fill(mProfile.name());
        }

        // The listener is reset on every bind and posts a rename request with no payload.
        holder.mEditButton.setOnClickListener(view -> mBus.post(new OpenProfileRenameDialogEvent()));
    }

    private void bindHeaderViewHolder(ViewHolderHeader holder, int position) {
        // A header holder recycled between positions 0 and 2 gets its text replaced here each time
        // it is bound.
        if (isProfileHeader(position)) {
            holder.mUbntTitle.setText(R.string.access_profiles_profile_item_title);
        } else if (isScheduleHeader(position)) {
            holder.mUbntTitle.setText(R.string.quiet_time);
        }
    }

    /**
     * Nothing to bind, because the placeholder's click listener was set once at creation.
     */
    private void bindSchedulePlaceholderViewHolder(ViewHolderSchedulePlaceholder holder, int position) {

    }

    private void bindScheduleViewHolder(ViewHolderSchedule holder, int position) {
        // Skips filling when the list is absent, which leaves the holder showing its previous
        // rule.
        if (mProfile != null && mProfile.profileRuleList() != null) {
            holder.fill(mProfile.profileRuleList().get(getScheduleIndex(position)));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The reference is kept while the adapter is attached and dropped on detach, so the
        // adapter does not hold the view afterwards.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

}
