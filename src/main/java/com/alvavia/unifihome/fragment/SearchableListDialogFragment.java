/*
 * Full-screen dialog that lists items behind a toolbar search box and reports the tapped item.
 * Subclasses supply a SearchableAdapter from createAdapter and implement its filter and
 * bindViewHolder methods. onCreateView binds the views, wires the search box to the adapter's
 * filter and installs the adapter. Each keystroke normalises the query and rebuilds the displayed
 * rows, and a tap on a row travels from the ViewHolder through the dialog's listener into
 * onItemSelected, which by default dismisses. The title must be put in the arguments with
 * instantiate before the dialog is created, since onCreate reads the arguments without a null
 * check.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Used as a generic way to allow searching through a large set of items. Items can be filtered
 * using standard filtering.
 *
 * @param <E> The data item type to be displayed in RecyclerView
 */
public abstract class SearchableListDialogFragment<E> extends AppCompatDialogFragment {

    protected static final String ARG_TITLE = "title";

    /**
     * String resource id of the toolbar title, read from the arguments in onCreate.
     */
    private int mTitle;
    /**
     * Created in onCreateView, so filter and scrollToItem need the view to exist first.
     */
    private SearchableAdapter<E, ? extends ViewHolder<E>> mAdapter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Instantiate a new SearchableListDialogFragment Bundle.
     *
     * @param fragment The searchabled list dialog
     * @param title    The string resource id of the title
     */
    public static Bundle instantiate(SearchableListDialogFragment fragment, int title) {
        // Supply title input as an argument.
        Bundle args = new Bundle();
        // The bundle set on the fragment is also returned to the caller.
        args.putInt(ARG_TITLE, title);
        fragment.setArguments(args);

        return args;
    }

    private Router getRouter() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        } else {
            return ((RouterActivityInterface) activity).getRouter();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitle = getArguments().getInt(ARG_TITLE);

        // Drops the window title, since the toolbar in the layout shows the title.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Green_SearchableDialogWorkaround);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_searchable_list, container, false);

        // Binding comes first because both setup steps use the bound toolbar and recycler view.
        ButterKnife.bind(this, view);

        setupToolbar();
        setupRecyclerView();

        return view;
    }

    private void setupToolbar() {

        // setup toolbar
        mToolbar.setTitle(mTitle);
        mToolbar.setNavigationIcon(R.drawable.toolbar_up_cross);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // setup search menu
        mToolbar.inflateMenu(R.menu.searchable_dialog);
        MenuItem item = mToolbar.getMenu().findItem(R.id.action_search);
        // The menu's search item must use the appcompat SearchView as its action view, or this
        // cast fails.
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting adds nothing, because the list is already filtered on every change of
                // text.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mAdapter.filter(newText);
                return true;
            }
        });
    }

    public void scrollToItem(E item) {
        // getItemPosition returns 0 when the item is not shown, so an item hidden by the current
        // filter scrolls the list to the top.
        if (mAdapter.getItemCount() == 0) return;

        int position = mAdapter.getItemPosition(item);
        mRecyclerView.scrollToPosition(position);
    }

    /**
     * Default reaction to a tap; subclasses override it to use the item.
     */
    protected void onItemSelected(E item) {
        dismiss();
    }

    private void setupRecyclerView() {
        mAdapter = createAdapter();
        mAdapter.setOnClickListener(mOnClickListener);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    protected abstract SearchableAdapter<E, ? extends ViewHolder<E>> createAdapter();

    /**
     * Initialised when the fragment is constructed, so it exists before setupRecyclerView hands it
     * to the adapter.
     */
    private ViewHolder.OnClickListener<E> mOnClickListener =
            new ViewHolder.OnClickListener<E>() {
                @Override
                public void onClick(ViewHolder<E> viewHolder) {
                    onItemSelected(viewHolder.dataItem);
                }
            };

    /**
     * Implement a Custom adapter that filters items and maintains a list of ViewHolders.
     */
    public abstract static class SearchableAdapter<E, T extends ViewHolder> extends RecyclerView.Adapter<T> {

        /**
         * Full list as passed to setData, used as the source for every filter run.
         */
        private List<E> mData;
        /**
         * Rows actually shown; it starts as a copy of mData, and filter clears and refills it.
         */
        private List<E> mDataToDisplay;
        /**
         * Last normalised query; it is null at first, so the first filter call always runs, even
         * for an empty query.
         */
        private String mLastQuery;
        private ViewHolder.OnClickListener<E> mOnClickListener;

        /**
         * Must be called before filter or getItemPosition, which use both lists without null
         * checks; only getItemCount tolerates a missing list.
         */
        public void setData(List<E> data) {
            mData = data;
            mDataToDisplay = new ArrayList<>(mData);
        }

        public void setOnClickListener(ViewHolder.OnClickListener<E> onClickListener) {
            mOnClickListener = onClickListener;
        }

        /**
         * The query is trimmed and uppercased, so " wifi " and then "WIFI" both become "WIFI", and
         * the second call returns at the equality check. An empty query restores every item.
         * Otherwise the subclass receives the uppercased query, the full data and the cleared
         * display list to fill. The adapter is then fully refreshed.
         */
        public void filter(String query) {
            long start = System.currentTimeMillis();

            // prettify query
            query = query.trim().toUpperCase();

            // no need to do anything
            if (query.equals(mLastQuery)) return;

            mDataToDisplay.clear();

            if (TextUtils.isEmpty(query)) {
                mDataToDisplay.addAll(mData);
            } else {
                filter(query, mData, mDataToDisplay);
            }

            long elapsed = System.currentTimeMillis() - start;
            Timber.d("filter time: " + elapsed);

            mLastQuery = query;

            notifyDataSetChanged();
        }

        protected abstract void filter(String query, List<E> data, List<E> dataToDisplay);

        @Override
        public final int getItemCount() {
            if (mDataToDisplay == null) {
                return 0;
            } else {
                return mDataToDisplay.size();
            }
        }

        /**
         * Linear search by equals over the displayed rows; it returns 0 when nothing matches, the
         * same value as a match in the top row.
         */
        public int getItemPosition(E item) {
            for (int i = 0; i < mDataToDisplay.size(); i++) {
                if (mDataToDisplay.get(i).equals(item)) {
                    return i;
                }
            }
            return 0;
        }

        @Override
        public final void onBindViewHolder(T holder, int position) {
            // The item is stored on the holder so that a later click can report which item the row
            // shows.
            holder.dataItem = mDataToDisplay.get(position);
            bindViewHolder(holder, (E) holder.dataItem);
        }

        protected abstract void bindViewHolder(T holder, E dataItem);

        @Override
        public void onViewAttachedToWindow(T holder) {
            // Holders forward clicks only while attached, because detaching clears the listener.
            holder.setOnClickListener(mOnClickListener);
        }

        @Override
        public void onViewDetachedFromWindow(T holder) {
            holder.setOnClickListener(null);
        }
    }

    /**
     * The ViewHolder needs to have the ability to retrieve its dataItem which consequently was
     * bound to the adapter for the ViewHolder.
     * This way this generic ListDialog can be used as a click listener and return the selected
     * item.
     */
    public abstract static class ViewHolder<E> extends RecyclerView.ViewHolder {

        private OnClickListener<E> mOnClickListener;
        public E dataItem;

        public ViewHolder(View view) {
            super(view);
            // The whole row is clickable, and a click is dropped while no listener is set.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(ViewHolder.this);
                    }
                }
            });
        }

        public void setOnClickListener(OnClickListener<E> onClickListener) {
            mOnClickListener = onClickListener;
        }

        public interface OnClickListener<F> {
            void onClick(ViewHolder<F> viewHolder);
        }
    }
}
