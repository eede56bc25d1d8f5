/*
 * Lists speed-test results in a RecyclerView, one row per SpeedTest, with its download and upload
 * rates, date and time. update replaces the whole list, add puts a new result at the top, and
 * clear empties it. Each change sends the matching notify call, and every row uses a single
 * layout.
 */
package com.alvavia.unifihome.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.network.json.SpeedTest;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class SpeedTestListAdapter extends RecyclerView.Adapter<SpeedTestListAdapter.ViewHolder> {

    /**
     * One decimal place with Locale.US formatting, so 12.345 becomes "12.3 Mbps" with a dot
     * separator whatever the device locale is.
     */
    private static final String FORMAT_F_MBPS = "%1.1f Mbps";
    private List<SpeedTest> mData = new ArrayList<>();

    /**
     * Both formatters use the default locale and are shared by all rows.
     */
    private DateFormat df = DateFormat.getDateInstance();
    private DateFormat tf = DateFormat.getTimeInstance();

    @Inject
    public SpeedTestListAdapter() {
        Timber.d("SiteListAdapter " + this);
    }

    public void update(List<SpeedTest> data) {
        Timber.d("update " + data.size());
        // When a different list is passed, the previous one is emptied before the field switches
        // to the new list. Passing the same list skips the clear, so its contents survive.
        if (mData != data) {
            mData.clear();
        }
        mData = data;
        notifyDataSetChanged();
    }

    public void add(SpeedTest test) {
        // The newest result goes to index 0, and only that insertion is notified, so existing rows
        // shift down by one.
        mData.add(0, test);
        notifyItemInserted(0);
    }

    public void clear() {
        Timber.d("clear");
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        Timber.d("getItemCount " + mData.size());
        return mData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Timber.d("onCreateViewHolder " + viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_speedtest_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int pos) {
        Timber.d("onBindViewHolder " + pos);
        fillItem(viewHolder, pos);
    }

    private void fillItem(ViewHolder holder, int pos) {
        SpeedTest test = mData.get(pos);

        holder.mTextDownload.setText(String.format(Locale.US, FORMAT_F_MBPS, test.dlMbps()));
        holder.mTextUpload.setText(String.format(Locale.US, FORMAT_F_MBPS, test.ulMbps()));

        // time is passed to Date as milliseconds since the epoch, and one timestamp feeds both the
        // date and time text.
        holder.mTextDate.setText(df.format(new Date(test.time())));
        holder.mTextTime.setText(tf.format(new Date(test.time())));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_date)
        TextView mTextDate;
        @BindView(R.id.view_time)
        TextView mTextTime;
        @BindView(R.id.view_download)
        TextView mTextDownload;
        @BindView(R.id.view_upload)
        TextView mTextUpload;
        @BindView(R.id.view_image_download)
        ImageView mImageDownload;
        @BindView(R.id.view_image_upload)
        ImageView mImageUpload;
        @BindView(R.id.view_image_clock)
        ImageView mImageClock;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // SRC_ATOP keeps each icon's shape and paints it in the single colour. The colour is
            // read from the download image's resources for all three icons.
            mImageDownload.setColorFilter(mImageDownload.getResources().getColor(R.color.ubnt_new_blue1), PorterDuff.Mode.SRC_ATOP);
            mImageUpload.setColorFilter(mImageDownload.getResources().getColor(R.color.ubnt_new_blue1), PorterDuff.Mode.SRC_ATOP);
            mImageClock.setColorFilter(mImageDownload.getResources().getColor(R.color.ubnt_new_blue1), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
