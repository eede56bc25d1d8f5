/*
 * Feeds a RecyclerView with one row per client from a list handed in through update, along with
 * flags that change how each row looks. Each row shows a name, an icon, the band or Ethernet port,
 * and a rate label whose number counts over four seconds from its last shown value to rx plus tx.
 * Taps on a row or on its pause button are posted to the injected bus as events instead of being
 * handled here; the pause tap also flips the client's paused flag in place. Rate animators are
 * kept in view tags and cancelled on pause and on detach.
 */
package com.alvavia.unifihome.adapter;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.event.OpenClientInfoEvent;
import com.alvavia.unifihome.event.PauseClientEvent;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.pojo.PojoClientInfo;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.StringUtils;
import com.alvavia.unifihome.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ClientListAdapter extends RecyclerView.Adapter<ClientListAdapter.ViewHolderClient>
{

    /**
     * Filled in by the component's inject call in the constructor, before any holder exists.
     */
    @Inject MainThreadBus mBus;

    /**
     * update may set this to null, which getItemCount reports as zero rows.
     */
    private List<PojoClientInfo> mClients = new ArrayList<>();
    private boolean mWanBlocked;
    private boolean mClientPauseSupported;
    private boolean mIsBridgeMode;
    /**
     * Non-null only while attached; cancelAnimations needs it to find live holders.
     */
    private RecyclerView mRecyclerView;

    @Inject
    public ClientListAdapter()
    {
        Timber.d("SiteListAdapter " + this);
        UbntApplication.getInstance().getUbntComponent().inject(this);
        // Ids come from getItemId, so RecyclerView can keep a client's holder, and its running
        // rate animation, across notifyDataSetChanged.
        setHasStableIds(true);
    }

    /**
     * Stops the rate animations of rows currently laid out.
     */
    public void onPause()
    {
        cancelAnimations();
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes the caller makes to it
     * show up in the rows.
     */
    public void update(List<PojoClientInfo> clientInfo, boolean wanBlocked, boolean clientPauseSupported, boolean isBridgeMode)
    {
        Timber.d("update");
        mClients = clientInfo;
        mWanBlocked = wanBlocked;
        mClientPauseSupported = clientPauseSupported;
        mIsBridgeMode = isBridgeMode;
        // With a null list the flags are still stored and the count drops to zero, but no redraw
        // is requested.
        if (clientInfo == null)
        {
            return;
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, which also empties the list the caller passed to update,
     * since it is the same object.
     */
    public void clear()
    {
        Timber.d("clear");
        if (mClients != null)
        {
            mClients.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        if (mClients == null)
        {
            return 0;
        }
        else
        {
            return mClients.size();
        }
    }

    @Override
    public long getItemId(int position)
    {
        // The client's getId value is the row id; a null entry maps to -1.
        PojoClientInfo clientInfo = mClients.get(position);
        if (clientInfo != null)
        {
            return clientInfo.getId();
        }
        else
        {
            return -1L;
        }
    }

    @Override
    public ViewHolderClient onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Timber.d("onCreateViewHolder " + viewType);

        // Listeners are attached once per holder and read holder.clientInfo at tap time, so they
        // act on whichever client the holder was most recently bound to.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_client, parent, false);
        final ViewHolderClient holder = new ViewHolderClient(view);

        holder.mContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mBus.post(new OpenClientInfoEvent().clientInfo(holder.clientInfo));
            }
        });

        holder.mAccessButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Flips the paused flag on the shared client object, redraws the row at once, then
                // posts a PauseClientEvent carrying the client's MAC address and the new state.
                boolean newPauseState = false;
                if (holder.clientInfo != null)
                {
                    newPauseState = !holder.clientInfo.wanPaused();
                    holder.clientInfo.wanPaused(newPauseState);
                }
                holder.showClientPaused(newPauseState);

                mBus.post(new PauseClientEvent().macAddress(holder.clientInfo.macAddress()).pause(newPauseState));
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderClient holder, int position)
    {
        fillItem(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so cancelAnimations can look up holders by position.
        this.mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView)
    {
        super.onDetachedFromRecyclerView(recyclerView);
        // Animations are cancelled before the reference is dropped, because cancelAnimations
        // returns early without it.
        cancelAnimations();
        this.mRecyclerView = null;
    }

    private void cancelAnimations()
    {
        if (mRecyclerView == null)
        {
            return;
        }

        // Positions with no laid-out holder return null and are skipped.
        for (int i = 0; i < getItemCount(); i++)
        {
            ViewHolderClient holder = (ViewHolderClient) mRecyclerView.findViewHolderForAdapterPosition(i);
            if (null != holder)
            {
                holder.cancelAnimations();
            }
        }
    }

    private void fillItem(final ViewHolderClient holder, int position)
    {
        // The first row has no separator above it; every later row shows one.
        if (position == 0)
        {
            holder.mSeparator.setVisibility(View.GONE);
        }
        else
        {
            holder.mSeparator.setVisibility(View.VISIBLE);
        }

        PojoClientInfo clientInfo = mClients.get(position);
        if (clientInfo.connection() == PojoClientInfo.Connection.WIRELESS)
        {
            fillWirelessClient(holder, clientInfo);
        }
        else
        {
            fillEthernetClient(holder, clientInfo);
        }

        // Read later by the tap listeners created in onCreateViewHolder.
        holder.clientInfo = clientInfo;

        boolean showPause = false;
        // Without pause support the button is hidden and showClientPaused is not called, so the
        // paused view and rate label visibility are decided only by the block below.
        if (!mClientPauseSupported)
        {
            holder.mAccessButton.setVisibility(View.GONE);
        }
        else
        {
            holder.mAccessButton.setVisibility(View.VISIBLE);

            showPause = (clientInfo != null) && clientInfo.wanPaused();
            holder.showClientPaused(showPause);
            // While WAN is blocked the button stays visible but cannot be tapped.
            holder.mAccessButton.setEnabled(!mWanBlocked);
        }

        // The count runs even when the label is about to be hidden, so its text is current when it
        // shows again.
        holder.animate(clientInfo.rx() + clientInfo.tx());

        // A paused client or a WAN block replaces the rate label with the paused view.
        if (showPause || mWanBlocked)
        {
            holder.mPaused.setVisibility(View.VISIBLE);
            holder.mRxTx.setVisibility(View.INVISIBLE);
        }
        else
        {
            holder.mPaused.setVisibility(View.INVISIBLE);
            holder.mRxTx.setVisibility(View.VISIBLE);

            // An arrow needs more than 1000 in that direction; for example, tx 1500 and rx 200
            // pick the up arrow, while tx exactly 1000 counts as no upload.
            boolean showUp = clientInfo.tx() > 1000;
            boolean showDown = clientInfo.rx() > 1000;

            // arrow up and arrow down @ left
            int res = R.drawable.ic_rxtx_none;
            if (showUp && showDown)
            {
                res = R.drawable.ic_rxtx_both;
            }
            else if (showUp)
            {
                res = R.drawable.ic_rxtx_up;
            }
            else if (showDown)
            {
                res = R.drawable.ic_rxtx_down;
            }
            // The arrow goes on the left side; the zeros leave the other sides empty.
            holder.mRxTx.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        }

        holder.mIcon.setImageResource(Util.getClientIcon(clientInfo));

        holder.mText.setText(clientInfo.getUserFriendlyName(holder.mText.getContext()));
    }

    private void fillWirelessClient(final ViewHolderClient holder, PojoClientInfo clientInfo)
    {
        // Any band other than 2.4 GHz is shown as 5 GHz.
        if (clientInfo.band() == WifiBand.GHz2_4)
        {
            holder.mBand.setText(R.string.all_2_4_ghz);
        }
        else
        {
            holder.mBand.setText(R.string.all_5_ghz);
        }
    }

    private void fillEthernetClient(final ViewHolderClient holder, PojoClientInfo clientInfo)
    {
        // Port 0 or higher is formatted into the port string; a negative number leaves the text
        // empty.
        if (clientInfo.ethPortNr() >= 0)
        {
            holder.mBand.setText(holder.mBand.getResources().getString(R.string.port_forwarding_ethernet_port_android, clientInfo.ethPortNr()));
        }
        else
        {
            holder.mBand.setText("");
        }
    }

    /**
     * Holds one row's widgets and the client it last showed; its rate animator and listener live
     * in tags on the rate label rather than in fields.
     */
    public static class ViewHolderClient extends RecyclerView.ViewHolder
    {
        @BindView(R.id.view_item_client_name) TextView mText;
        @BindView(R.id.view_item_client_band) TextView mBand;
        @BindView(R.id.view_item_client_rxtx) TextView mRxTx;
        @BindView(R.id.view_item_client_icon) ImageView mIcon;
        @BindView(R.id.view_item_client_separator) View mSeparator;
        @BindView(R.id.view_item_client_container) ViewGroup mContainer;
        @BindView(R.id.access_button) ImageView mAccessButton;
        @BindView(R.id.paused) View mPaused;

        public PojoClientInfo clientInfo;

        public ViewHolderClient(View v)
        {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Counts from where the previous animation last drew the text, not from zero, because the
         * listener kept in a tag remembers its last value; for example, a label showing 2000 that
         * is rebound to 5000 animates from 2000 to 5000 over 4 s. The first call on a label starts
         * from 0.
         */
        public void animate(float newValue)
        {
            ValueAnimator anim = getAnimator();
            AnimatorListener animatorUpdateListener = (AnimatorListener) mRxTx.getTag(R.id.tag_anim_listener);
            // The old animator is stopped before the new one starts, so two animators never write
            // the label at the same time.
            doCancelAnimations(anim);
            if (animatorUpdateListener == null)
            {
                animatorUpdateListener = new AnimatorListener(mRxTx);
                mRxTx.setTag(R.id.tag_anim_listener, animatorUpdateListener);
            }
            anim = ValueAnimator.ofFloat(animatorUpdateListener.mCurrentValue, newValue);
            anim.setEvaluator(ANIM_EVALUATOR);
            anim.setInterpolator(ANIM_INTERPOLATOR);
            anim.addUpdateListener(animatorUpdateListener);
            anim.setDuration(4000L);
            anim.start();

            // Stored so the next animate or cancelAnimations call can find and stop it.
            mRxTx.setTag(R.id.tag_anim, anim);
        }

        public void cancelAnimations()
        {
            doCancelAnimations(getAnimator());
        }

        private ValueAnimator getAnimator()
        {
            return (ValueAnimator) mRxTx.getTag(R.id.tag_anim);
        }

        /**
         * Listeners are detached before cancelling; the tag is cleared even when no animator was
         * stored.
         */
        private void doCancelAnimations(ValueAnimator anim)
        {
            if (anim != null)
            {
                anim.removeAllUpdateListeners();
                anim.cancel();
            }
            mRxTx.setTag(R.id.tag_anim, null);
        }

        /**
         * The paused state shows the play icon and swaps the rate label for the paused view; the
         * unpaused state does the reverse.
         */
        public void showClientPaused(boolean showPause)
        {
            if (showPause)
            {
                mAccessButton.setImageResource(R.drawable.selector_ic_play);
                mPaused.setVisibility(View.VISIBLE);
                mRxTx.setVisibility(View.INVISIBLE);
            }
            else
            {
                mAccessButton.setImageResource(R.drawable.selector_ic_pause);
                mPaused.setVisibility(View.INVISIBLE);
                mRxTx.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One instance is shared by successive animators on the same label, so the last animated value
     * carries over as the next starting point.
     */
    private static class AnimatorListener implements ValueAnimator.AnimatorUpdateListener
    {
        private float mCurrentValue;
        private TextView mTextView;

        public AnimatorListener(TextView textView)
        {
            mTextView = textView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation)
        {
            mCurrentValue = (float) animation.getAnimatedValue();
            // Reformats the value through StringUtils.formatBps on every frame.
            mTextView.setText(StringUtils.formatBps(mTextView.getResources(), mCurrentValue));
        }
    }

    /**
     * Shared by every row's animator: FloatEvaluator interpolates linearly between start and end,
     * and the interpolator eases in and out.
     */
    private static final FloatEvaluator ANIM_EVALUATOR = new FloatEvaluator();
    private static final Interpolator ANIM_INTERPOLATOR = new AccelerateDecelerateInterpolator();

}
