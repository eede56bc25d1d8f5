/*
 * Exposes four throughput counters from a map loaded from bytes by the inherited with(), reading
 * each as an integer under its PerformanceInfoOption key. getPojo turns these raw integers into
 * float values by dividing by KBPS and packs them into a PojoPerformanceInfo.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.option.PerformanceInfoOption;
import com.alvavia.unifihome.network.pojo.PojoPerformanceInfo;

import java.io.IOException;

public class PerformanceInfo extends MsgPackBase implements MsgPackByteArray {
    /**
     * Float divisor, so the division in getPojo keeps fractions: a raw 1500 becomes 1.5f rather
     * than 1.
     */
    private static final float KBPS = 1000.0f;

    public static PerformanceInfo valueOf(byte[] data) throws IOException {
        return new PerformanceInfo().with(data);
    }

    @Override
    public PerformanceInfo with(byte[] data) throws IOException {
        // Only narrows the return type for chaining; the cast succeeds only if the base class
        // returns this same object.
        return (PerformanceInfo) super.with(data);
    }

    /**
     * 获取 下载（接收）速度
     */
    public int getRxThroughput() {
        return getIntegerValue(PerformanceInfoOption.RxThroughput.getValueAsString());
    }

    /**
     * 获取 上传（发送）速度
     */
    public int getTxThroughput() {
        return getIntegerValue(PerformanceInfoOption.TxThroughput.getValueAsString());
    }

    /**
     * 获取 最大下载（接收）速度
     */
    public int getRxMaxThroughput() {
        return getIntegerValue(PerformanceInfoOption.RxMaxThroughput.getValueAsString());
    }

    /**
     * 获取 最大上传（发送）速度
     */
    public int getTxMaxThroughput() {
        return getIntegerValue(PerformanceInfoOption.TxMaxThroughput.getValueAsString());
    }

    /**
     * 各速度值除以 KBPS 后生成 PojoPerformanceInfo
     * @return PojoPerformanceInfo
     */
    public PojoPerformanceInfo getPojo() {
        // Argument order is receive, send, max receive, max send and must match the
        // PojoPerformanceInfo constructor; for example 2500 and 800 become 2.5f and 0.8f.
        return new PojoPerformanceInfo(
                getRxThroughput() / KBPS,
                getTxThroughput() / KBPS,
                getRxMaxThroughput() / KBPS,
                getTxMaxThroughput() / KBPS
        );
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(PerformanceInfoOption.RxThroughput).append(": ").append(getRxThroughput()).append("\n");
        buffer.append(PerformanceInfoOption.TxThroughput).append(": ").append(getTxThroughput()).append("\n");
        buffer.append(PerformanceInfoOption.RxMaxThroughput).append(": ").append(getRxMaxThroughput()).append("\n");
        // The last entry has no trailing newline, unlike the three before it.
        buffer.append(PerformanceInfoOption.TxMaxThroughput).append(": ").append(getTxMaxThroughput());
        return buffer.toString();
    }
}
