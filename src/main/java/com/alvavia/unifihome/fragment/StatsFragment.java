/*
 * Shows a router's total download and upload volume as a two-slice percentage pie chart, with
 * scaled text amounts and a date line, and lets the user reset the counters. updateChart is the
 * entry point for usage data. It feeds the chart through addData, scales each byte count to bytes,
 * KB, MB, GB or TB, and builds the date from the router's uptime. The reset button first checks
 * the router's protocol version. It then runs the reset on an IO thread and posts Reload whether
 * the reset completes or fails, clearing the display right away. mDataFilled ensures that only the
 * first fill after a clear is animated.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.network.json.Changed;
import com.alvavia.unifihome.network.json.PerfdUsage;
import com.alvavia.unifihome.network.msgpack.ProtocolVersion;
import com.alvavia.unifihome.util.Dialog;
import com.alvavia.unifihome.util.StringUtils;
import com.alvavia.unifihome.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class StatsFragment extends UbntFragment {
  private static final String VOLUME_BYTES = "bytes";
  private static final String VOLUME_KB = "KB";
  private static final String VOLUME_MB = "MB";
  private static final String VOLUME_GB = "GB";
  private static final String VOLUME_TB = "TB";
  /**
   * A skeleton passed to getBestDateTimePattern, so the locale decides the order and separators of
   * year, month and day.
   */
  private static final String FORMAT_YYYY_MMM_D = "yyyy MMM d";

  @BindView(R.id.fragment_stats_dl_icon) ImageView mDlIcon;
  @BindView(R.id.fragment_stats_dl) TextView mDl;
  @BindView(R.id.fragment_stats_dl_legend) TextView mDlLegend;
  @BindView(R.id.fragment_stats_ul_icon) ImageView mUlIcon;
  @BindView(R.id.fragment_stats_ul) TextView mUl;
  @BindView(R.id.fragment_stats_ul_legend) TextView mUlLegend;
  @BindView(R.id.fragment_stats_piechart) PieChart mChart;
  @BindView(R.id.fragment_stats_day) TextView mDay;
  /**
   * False until the first addData after creation or after clearData. It decides between animating
   * the chart and simply redrawing it.
   */
  private boolean mDataFilled;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_stats, container, false);
    mUnbinder = ButterKnife.bind(this, view);
    setupUi();

    return view;
  }

  private void setupUi() {
    mDlIcon.setImageResource(R.drawable.ic_download);
    mUlIcon.setImageResource(R.drawable.ic_upload);
    setupChart();
  }

  /**
   * Touch and rotation are off, so the chart only displays data. Slices show percentages without
   * labels or a legend, which leaves the amounts and units to the text views.
   */
  private void setupChart() {
    mChart.setDescription("");
    mChart.setTouchEnabled(false);
    mChart.setRotationEnabled(false);
    mChart.setDrawHoleEnabled(true);
    mChart.setHoleRadius(33);
    mChart.setHoleColor(getResources().getColor(R.color.ubnt_new3_white));
    mChart.setTransparentCircleRadius(20);
    mChart.setDrawSliceText(false);
    mChart.getLegend().setEnabled(false);
    mChart.setUsePercentValues(true);
  }

  /**
   * Builds a new data set on each call, with download at x index 0 and upload at index 1. They use
   * the theme's primary and primary-dark colours, in that order. The chart shows each value's
   * share of the sum, so 3 GB down and 1 GB up appear as 75% and 25%.
   */
  private void addData(long rxBytes, long txBytes) {
    ArrayList<Entry> entries = new ArrayList<>();

    entries.add(new Entry(rxBytes, 0));
    entries.add(new Entry(txBytes,1));

    ArrayList<String> labels = new ArrayList<>();
    labels.add(getString(R.string.performance_download_label_text));
    labels.add(getString(R.string.performance_upload_label_text));

    final PieDataSet dataSet = new PieDataSet(entries, getString(R.string.pie_chart_android) /* legend entry */);
    dataSet.setSliceSpace(5f);
    dataSet.setSelectionShift(4f);
    dataSet.setDrawValues(true);
    ArrayList<Integer> colors = new ArrayList<Integer>();
    colors.add(Util.getThemeAttrColor(getContext(), R.attr.colorPrimary));
    colors.add(Util.getThemeAttrColor(getContext(), R.attr.colorPrimaryDark));
    dataSet.setColors(colors);

    PieData data = new PieData(labels, dataSet);
    data.setValueFormatter(new PercentFormatter());
    data.setValueTextSize(11f);
    data.setValueTextColor(getResources().getColor(R.color.ubnt_new3_white));
    mChart.setData(data);

    // Selects entry index 1 (upload) of data set 0, so that slice is drawn offset by the selection
    // shift set above.
    Highlight highlight = new Highlight(1, 0);
    mChart.highlightValues(new Highlight[]{highlight});

    // Animates only the first fill. Later updates just invalidate so periodic refreshes don't
    // replay the animation.
    if (!mDataFilled) {
      mDataFilled = true;
      mChart.animateXY(1000, 1000);
    }
    else {
      mChart.invalidate();
    }
  }

  /**
   * Resets the animation flag even when the view is gone. With a chart present, it redraws with
   * zero usage. Both counts are then replaced by 42, so the slices show 50% each and both texts
   * fall in the bytes range.
   */
  private void clearData() {
    mDataFilled = false;
    if (mChart == null) return;
    mChart.clearValues();

    updateChart(new Router.RouterUsage().usage(new PerfdUsage().rxBytes(0L).txBytes(0L)));
  }

  public void updateChart(@Nullable Router.RouterUsage routerUsage) {
    // A null usage or null counters leave the current display unchanged.
    if (routerUsage == null || routerUsage.usage() == null) return;

    float download = routerUsage.usage().rxBytes();
    float upload = routerUsage.usage().txBytes();

    // zero values are replaced so the pie chart still draws both slices
    long rx = routerUsage.usage().rxBytes() == 0 ? 42 : routerUsage.usage().rxBytes();
    long tx = routerUsage.usage().txBytes() == 0 ? 42 : routerUsage.usage().txBytes();

    addData(rx, tx);

    // download
    download = routerUsage.usage().rxBytes();
    // Divides by 1024 until the value drops below 1024 and uses the unit for that level. For
    // example, 5,242,880 bytes becomes 5120 after one division and 5 after the second, shown as
    // MB. A value of 1024 TB or more passes every branch and leaves the previous text and unit in
    // place.
    if (download < 1024) {
      mDl.setText(getResources().getString(R.string.units_float_speed, download));
      mDlLegend.setText(VOLUME_BYTES);
    } else {
      download /= 1024;
      if (download < 1024) {
        mDl.setText(getResources().getString(R.string.units_float_speed, download));
        mDlLegend.setText(VOLUME_KB);
      } else {
        download /= 1024;
        if (download < 1024) {
          mDl.setText(getResources().getString(R.string.units_float_speed, download));
          mDlLegend.setText(VOLUME_MB);
        } else {
          download /= 1024;
          if (download < 1024) {
            mDl.setText(getResources().getString(R.string.units_float_speed, download));
            mDlLegend.setText(VOLUME_GB);
          } else {
            download /= 1024;
            if (download < 1024) {
              mDl.setText(getResources().getString(R.string.units_float_speed, download));
              mDlLegend.setText(VOLUME_TB);
            }
          }
        }
      }
    }

    // upload
    upload = routerUsage.usage().txBytes();
    // Uses the same 1024-step ladder as the download amount, so 1536 bytes becomes 1.5 with KB.
    if (upload < 1024) {
      mUl.setText(getResources().getString(R.string.units_float_speed, upload));
      mUlLegend.setText(VOLUME_BYTES);
    } else {
      upload /= 1024;
      if (upload < 1024) {
        mUl.setText(getResources().getString(R.string.units_float_speed, upload));
        mUlLegend.setText(VOLUME_KB);
      } else {
        upload /= 1024;
        if (upload < 1024) {
          mUl.setText(getResources().getString(R.string.units_float_speed, upload));
          mUlLegend.setText(VOLUME_MB);
        } else {
          upload /= 1024;
          if (upload < 1024) {
            mUl.setText(getResources().getString(R.string.units_float_speed, upload));
            mUlLegend.setText(VOLUME_GB);
          } else {
            upload /= 1024;
            if (upload < 1024) {
              mUl.setText(getResources().getString(R.string.units_float_speed, upload));
              mUlLegend.setText(VOLUME_TB);
            }
          }
        }
      }
    }

    // day
    String now = "";
    // The date is the current time minus the router's uptime in seconds, which is when the router
    // last started. An uptime of 86,400 gives yesterday's date. Without a context the date stays
    // an empty string.
    if (getContext() != null) {
      now = DateFormat.format(
          DateFormat.getBestDateTimePattern(Locale.getDefault(), FORMAT_YYYY_MMM_D),
          new Date(System.currentTimeMillis() - routerUsage.uptime() * 1000L)).toString();
    }
    int color = ContextCompat.getColor(getContext(), R.color.ubnt_new3_gray12);
    // The gray colour is handed over as a span together with the fixed label and the date text.
    mDay.setText(StringUtils.composeSpannable(getString(R.string.performance_now_text_label), now, new ForegroundColorSpan(color)));
  }

  @OnClick(R.id.fragment_stats_reset)
  public void onResetClicked() {
    Timber.d("onResetClicked");
    final Router router = getRouter();
    if (router == null) return;
    // Protocol version 21 is the minimum for the reset call. Older routers get a dialog whose
    // Update button posts an OpenSettingsPageEvent for page 6, and no reset is sent.
    if (!ProtocolVersion.supports(router.protocolVersion(), 21)) {
      Dialog.ubntDialog(getContext())
            .title(R.string.unsupported_router_fw)
            .content(R.string.unsupported_router_fw_msg)
            .positiveText(R.string.update)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                mBus.post(new OpenSettingsPageEvent().page(6));
              }
            })
            .negativeText(R.string.all_action_cancel)
            .show();
      return;
    }

    // The request runs on an IO thread, delivers on the main thread and is tied to the fragment's
    // lifecycle. Completion and error both post Reload, so listeners refresh in either case.
    router.observeResetStatistics(true, false)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(this.<Changed>bindToLifecycle())
          .subscribe(new Subscriber<Changed>() {
            @Override public void onCompleted() {
              Timber.d("onCompleted");
              mBus.post(new Reload());
            }

            @Override public void onError (Throwable e) {
              Timber.d("onError");
              mBus.post(new Reload());
            }

            @Override public void onNext (Changed changed) {
              Timber.d("onNext %s", changed);
            }
          });

    // Runs as soon as the request is started, without waiting for it to finish, so the user sees
    // zeros at once.
    clearData();
  }

  /**
   * Returns null when the fragment is detached. Otherwise it requires the activity to implement
   * RouterActivityInterface, and the cast throws if it does not.
   */
  @Nullable private Router getRouter() {
    FragmentActivity activity = getActivity();
    if (activity == null) return null;

    return ((RouterActivityInterface) activity).getRouter();
  }

  /**
   * An empty event type posted on the bus after a reset attempt; it carries no data.
   */
  public class Reload {

  }
}
