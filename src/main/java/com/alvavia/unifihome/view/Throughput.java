/*
 * A LinearLayout compound view that shows a current speed, an icon, a description and a rolling
 * bar chart of the last 30 readings, labelled with their peak. Construction reads the bar color
 * attribute, inflates and binds the layout, colors the speed text and icon, then builds an empty
 * chart and fills it with 30 zero bars. Each addEntry call slides every bar one slot left, puts
 * the new speed in the last slot, and rescales both chart axes and the max label to the current
 * peak. All methods share the chart's single data set at index 0.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.util.StringUtils;
import com.alvavia.unifihome.util.Util;

import java.util.ArrayList;
import java.util.List;

public class Throughput extends LinearLayout {

  // constants ----------------------------------------------------------------

  private static final float BAR_PADDING = 32f;
  /**
   * Fixed window size; addEntry leaves the chart unchanged when the data set holds any other
   * count.
   */
  private static final int BAR_ITEM_COUNT = 30;

  // data ---------------------------------------------------------------------

  private int mBarColor;

  /**
   * Set first in init because parseAttributes reads the theme from it before the layout is
   * inflated.
   */
  private Context mContext;

  @BindView(R.id.view_throughput_barchart) BarChart mBarChart;
  @BindView(R.id.view_throughput_max) TextView mMax;
  @BindView(R.id.view_throughput_speed_textview)
  TextView mSpeed;
  @BindView(R.id.view_throughput_description_textview) TextView mDescription;
  @BindView(R.id.view_throughput_icon) ImageView mIcon;

  // constructors -------------------------------------------------------------

  public Throughput(Context context) {
    super(context);
    // With no attributes, mBarColor keeps its default of 0, and that value is used for the speed
    // text, icon and bars.
    init(context, null);
  }

  public Throughput(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public Throughput(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  public Throughput(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  // public interface ---------------------------------------------------------

  public void setIcon(int res) {
    mIcon.setImageResource(res);
  }

  /**
   * Only the formatted number is shown; no unit text is added here.
   */
  public void setSpeed(float speed) {
    String speedStr = StringUtils.formatSpeedOnlyNumber(speed);
    mSpeed.setText(speedStr);
  }

  public void setDescription(int id) {
    mDescription.setText(id);
  }

  // private methods ----------------------------------------------------------

  private void init(Context context, AttributeSet attrs) {
    mContext = context;

    // Attributes are read before inflation because the bound views are colored with mBarColor
    // right after binding.
    if (attrs != null) {
      parseAttributes(attrs);
    }

    // Inflating with this as the root makes the layout's views children of this view, so
    // ButterKnife finds them under it.
    View view = inflate(context, R.layout.view_throughput, this);
    ButterKnife.bind(this, view);

    mSpeed.setTextColor(mBarColor);
    mIcon.setColorFilter(mBarColor, PorterDuff.Mode.SRC_ATOP);

    // Shows 0 until the first reading arrives.
    setSpeed(0.0f);

    // setupChart must run first: loadInitialData returns early when the chart has no data.
    setupChart();
    loadInitialData();
  }

  private void setupChart() {
    // Interaction, axes, legend and decorations are all turned off, so the chart is only a strip
    // of bars.
    mBarChart.setDescription("");
    // 32dp of side padding on each side; top and bottom offsets of 0 let the bars use the full
    // height.
    mBarChart.setViewPortOffsets(Util.convertDpToPixel(BAR_PADDING), 0, Util.convertDpToPixel(BAR_PADDING), 0);
    mBarChart.setDrawGridBackground(false);
    mBarChart.setDrawBorders(false);
    mBarChart.setDrawBarShadow(false);
    mBarChart.setDrawHighlightArrow(false);
    mBarChart.setDrawMarkerViews(false);
    mBarChart.setTouchEnabled(false);
    mBarChart.setDoubleTapToZoomEnabled(false);
    mBarChart.setDragEnabled(false);
    mBarChart.setPinchZoom(false);
    mBarChart.setScaleEnabled(false);
    mBarChart.getLegend().setEnabled(false);
    mBarChart.getXAxis().setEnabled(false);
    mBarChart.getAxisLeft().setEnabled(false);
    mBarChart.getAxisRight().setEnabled(false);

    // The data set and x-value list start empty; loadInitialData fills them.
    ArrayList<BarEntry> data = new ArrayList<>();
    BarDataSet dataSet = new BarDataSet(data, "");
    dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
    dataSet.setDrawValues(false);
    dataSet.setColor(mBarColor);
    ArrayList<String> xValues = new ArrayList<>();
    BarData barData = new BarData(xValues, dataSet);
    barData.setDrawValues(false);
    mBarChart.setData(barData);
    mBarChart.invalidate();
  }

  private void loadInitialData() {
    BarData barData = mBarChart.getData();

    if (barData == null) {
      return;
    }

    BarDataSet dataSet = (BarDataSet) barData.getDataSetByIndex(0);

    if (dataSet == null) {
      return;
    }

    // Each pass adds one blank x label and one zero bar whose x index is the current entry count,
    // giving indices 0 to 29.
    for (int i = 0; i < BAR_ITEM_COUNT; i++) {
      barData.addXValue("");

      BarEntry barEntry = new BarEntry(0f, dataSet.getEntryCount());
      barData.addEntry(barEntry, 0);
    }

    mBarChart.notifyDataSetChanged();
    // Pins the visible range to exactly 30 bars; moveViewToX then scrolls to the start of the last
    // 30, which is 0 when only these bars exist.
    mBarChart.setVisibleXRange(BAR_ITEM_COUNT, BAR_ITEM_COUNT);
    mBarChart.moveViewToX(barData.getXValCount() - BAR_ITEM_COUNT);
    updateAxisAndLabelForMaxValue();
  }

  /**
   * Pushes one speed reading: updates the text, then slides the bar window by one.
   */
  public void addEntry(float speed) {
    setSpeed(speed);

    BarData barData = mBarChart.getData();

    if (barData == null) {
      return;
    }

    BarDataSet dataSet = (BarDataSet) barData.getDataSetByIndex(0);

    if (dataSet == null) {
      return;
    }

    List<BarEntry> barEntries = dataSet.getYVals();

    // Only a full window of 30 is shifted; if loadInitialData did not complete, readings update
    // the text but never the chart.
    if (barEntries.size() != BAR_ITEM_COUNT) {
      return;
    }

    // Moves each entry one slot left and renumbers its x index, dropping slot 0; for example, the
    // bar at slot 1 becomes slot 0 and slot 29 becomes slot 28.
    for (int i = 0; i < BAR_ITEM_COUNT - 1; i++) {
      BarEntry next = barEntries.get(i + 1);
      next.setXIndex(i);
      barEntries.set(i, next);
    }

    // The freed last slot gets a fresh entry at x index 29 holding the newest value.
    barEntries.set(BAR_ITEM_COUNT - 1, new BarEntry(speed, BAR_ITEM_COUNT - 1));
    // Rescaled before notifyDataSetChanged, so the new axis max is in place when the chart
    // recomputes.
    updateAxisAndLabelForMaxValue();
    mBarChart.setVisibleXRange(BAR_ITEM_COUNT, BAR_ITEM_COUNT);
    mBarChart.notifyDataSetChanged();
    mBarChart.invalidate();
  }

  /**
   * Treats values as Mbps and picks the first unit that shows at least 0.1. For example, 0.05
   * fails the first test, becomes 50 and is shown in kbps; 0.00002 becomes 0.02, then 20, and is
   * shown in bps. The axis max keeps the unscaled value.
   */
  private void updateAxisAndLabelForMaxValue() {
    float max = getMaxBarValue();
    float axisMax = max;

    if (max >= 0.1) {
      String maxStr = getResources().getString(R.string.units_mbps_with_value, max);
      mMax.setText(maxStr);
    } else {
      max *= 1000;
      if (max >= 0.1) {
        String maxStr = getResources().getString(R.string.units_kbps_with_value, max);
        mMax.setText(maxStr);
      } else {
        max *= 1000;
        String maxStr = getResources().getString(R.string.units_bps_with_value, max);
        mMax.setText(maxStr);
      }
    }

    // Both axes get the peak, so the tallest bar reaches the top; when every bar is 0, the max is
    // 0.
    mBarChart.getAxisLeft().setAxisMaxValue(axisMax);
    mBarChart.getAxisRight().setAxisMaxValue(axisMax);
  }

  private float getMaxBarValue() {
    // Each map step may turn the Optional empty: no chart data, no data set at index 0, or an
    // empty entry list.
    Optional<Float> max = Optional.ofNullable(mBarChart.getData())
        .map(barData -> barData.getDataSetByIndex(0))
        .map(DataSet::getYVals)
        .flatMap(vals -> Stream
            .of(vals)
            .map(BarEntry::getVal)
            .max((left, right) -> Float.compare(left, right)));

    // An empty result becomes 0, which later selects the bps label with a value of 0.
    return max.orElseGet(() -> 0.0f);
  }

  private void parseAttributes(AttributeSet attrs) {
    Resources.Theme theme = mContext.getTheme();

    int[] attributes = R.styleable.Throughput;

    // The TypedArray is recycled in finally, so this still happens if a lookup throws.
    TypedArray a = theme.obtainStyledAttributes(attrs, attributes, 0, 0);
    try {
      // Fallback used when the XML does not set the bar color attribute.
      int defaultColor = getResources().getColor(R.color.ubnt_new3_blue2);
      mBarColor = a.getColor(R.styleable.Throughput_throughput_bar_color, defaultColor);
    } finally {
      a.recycle();
    }
  }
}
