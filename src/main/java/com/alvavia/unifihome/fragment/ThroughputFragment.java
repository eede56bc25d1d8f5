/*
 * Fragment showing two throughput charts, one for download and one for upload. onCreateView
 * inflates the layout, binds both charts and sets their icons. After that, a caller pushes samples
 * through updateChart, which feeds the received value to the download chart and the transmitted
 * value to the upload chart.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.network.pojo.PojoPerformanceInfo;
import com.alvavia.unifihome.view.Throughput;

public class ThroughputFragment extends Fragment {

    @BindView(R.id.fragment_performance_upload)
    Throughput mUploadChart;

    @BindView(R.id.fragment_performance_download)
    Throughput mDownloadChart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_throughput, container, false);
        ButterKnife.bind(this, view);
        setupUi();
        return view;
    }

    private void setupUi() {
        mDownloadChart.setIcon(R.drawable.ic_download);
        mUploadChart.setIcon(R.drawable.ic_upload);
    }

    /**
     * A null sample is skipped, so neither chart gains a point; otherwise each chart gets exactly
     * one entry per call. Call this only after onCreateView, since the charts are null before
     * binding.
     */
    public void updateChart(PojoPerformanceInfo performanceInfo) {
        if (performanceInfo == null) {
            return;
        }
        mDownloadChart.addEntry(performanceInfo.rx());
        mUploadChart.addEntry(performanceInfo.tx());
    }
}
