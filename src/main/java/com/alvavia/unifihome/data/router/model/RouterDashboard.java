/*
 * Holds one snapshot of a router's status for display: main device, client counts, performance,
 * internet state and reason, update info, platform, extender and pairing data. Fields are public
 * and can also be set through chained setters that return this, e.g. new
 * RouterDashboard().status(s).platform(p). equals, hashCode and toString cover every field except
 * mExtendersInfo. Two snapshots that differ only in extender info therefore count as equal and
 * hash alike.
 */
package com.alvavia.unifihome.data.router.model;

import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.json.FactoryPairingStateMapWrapper;
import com.alvavia.unifihome.network.json.InetCheck;
import com.alvavia.unifihome.network.msgpack.option.InetReason;
import com.alvavia.unifihome.network.msgpack.option.InetStatus;
import com.alvavia.unifihome.network.pojo.PojoPeer;
import com.alvavia.unifihome.network.pojo.PojoPerformanceInfo;

import java.util.Map;
import java.util.Objects;

/**
 * equals and hashCode read mutable fields, so changing a field after an instance is used as a hash
 * key changes its hash.
 */
public class RouterDashboard {
  public PojoPeer mMainDevice;
  public int mWifiClientCount;
  public int mEthClientCount;
  public PojoPerformanceInfo mPerformanceInfo;
  public InetStatus mStatus;
  public InetReason mReason;
  public InetCheck mInetCheck;
  public boolean mIsUpdatesAvailable;
  /**
   * Compared with Map.equals, so two maps with the same entries match whatever their
   * implementation; null matches only null.
   */
  public Map<UbntDevice, String> mDeviceToUpdateRevision;
  public Platform mPlatform;
  /**
   * Left out of equals, hashCode and toString.
   */
  public ExtendersInfo mExtendersInfo;
  public FactoryPairingStateMapWrapper mFactoryPairingStateMapWrapper;

  /**
   * Plain int sum with no overflow check; e.g. 12 Wi-Fi plus 3 Ethernet clients gives 15.
   */
  public int clientCount() {
    return mWifiClientCount + mEthClientCount;
  }

  /**
   * True only for AMPLIFI_ROUTER_HD; a null or any other platform gives false.
   */
  public boolean isHDRouter() {
    return mPlatform == Platform.AMPLIFI_ROUTER_HD;
  }

  public PojoPeer mainDevice() {
    return mMainDevice;
  }

  public int wifiClientCount() {
    return mWifiClientCount;
  }

  public int ethClientCount() {
    return mEthClientCount;
  }

  public PojoPerformanceInfo performanceInfo() {
    return mPerformanceInfo;
  }

  public InetStatus status() {
    return mStatus;
  }

  public InetReason reason() {
    return mReason;
  }

  public InetCheck inetCheck() {
    return mInetCheck;
  }

  public boolean isUpdatesAvailable() {
    return mIsUpdatesAvailable;
  }

  public Map<UbntDevice, String> deviceToUpdateRevision() {
    return mDeviceToUpdateRevision;
  }

  public Platform platform() {
    return mPlatform;
  }

  public ExtendersInfo extendersInfo() {
    return mExtendersInfo;
  }

  /**
   * Like every setter here, mutates this object and returns it for chaining rather than building a
   * copy.
   */
  public RouterDashboard extendersInfo(ExtendersInfo extendersInfo) {
    mExtendersInfo = extendersInfo;
    return this;
  }

  public FactoryPairingStateMapWrapper factoryPairingStateMapWrapper() {
    return mFactoryPairingStateMapWrapper;
  }

  public RouterDashboard mainDevice(PojoPeer mainDevice) {
    mMainDevice = mainDevice;
    return this;
  }

  public RouterDashboard wifiClientCount(int wifiClientCount) {
    mWifiClientCount = wifiClientCount;
    return this;
  }

  public RouterDashboard ethClientCount(int ethClientCount) {
    mEthClientCount = ethClientCount;
    return this;
  }

  public RouterDashboard performanceInfo(PojoPerformanceInfo performanceInfo) {
    mPerformanceInfo = performanceInfo;
    return this;
  }

  public RouterDashboard status(InetStatus status) {
    mStatus = status;
    return this;
  }

  public RouterDashboard reason(InetReason reason) {
    mReason = reason;
    return this;
  }

  public RouterDashboard inetCheck(InetCheck inetCheck) {
    mInetCheck = inetCheck;
    return this;
  }

  public RouterDashboard isUpdatesAvailable(boolean isUpdatesAvailable) {
    mIsUpdatesAvailable = isUpdatesAvailable;
    return this;
  }

  /**
   * Keeps the caller's map reference, so later changes to that map show through this snapshot.
   */
  public RouterDashboard deviceToUpdateRevision(Map<UbntDevice, String> deviceToUpdateRevision) {
    mDeviceToUpdateRevision = deviceToUpdateRevision;
    return this;
  }

  public RouterDashboard platform(Platform platform) {
    mPlatform = platform;
    return this;
  }

  public RouterDashboard factoryPairingStateMapWrapper(FactoryPairingStateMapWrapper factoryPairingStateMapWrapper) {
    mFactoryPairingStateMapWrapper = factoryPairingStateMapWrapper;
    return this;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof RouterDashboard)) return false;
    final RouterDashboard other = (RouterDashboard) o;
    // Asks the other object, so a subclass that overrides canEqual can refuse equality with a
    // plain RouterDashboard and keep equals symmetric in both directions.
    if (!other.canEqual(this)) return false;
    // Reference fields go through Objects.equals, so two nulls match; the ints and the boolean
    // compare by value.
    if (!Objects.equals(this.mainDevice(), other.mainDevice())) return false;
    if (this.wifiClientCount() != other.wifiClientCount()) return false;
    if (this.ethClientCount() != other.ethClientCount()) return false;
    if (!Objects.equals(this.performanceInfo(), other.performanceInfo()))
      return false;
    if (!Objects.equals(this.status(), other.status())) return false;
    if (!Objects.equals(this.reason(), other.reason())) return false;
    if (!Objects.equals(this.inetCheck(), other.inetCheck())) return false;
    if (this.isUpdatesAvailable() != other.isUpdatesAvailable()) return false;
    if (!Objects.equals(this.deviceToUpdateRevision(), other.deviceToUpdateRevision()))
      return false;
    if (!Objects.equals(this.platform(), other.platform())) return false;
    if (!Objects.equals(this.factoryPairingStateMapWrapper(), other.factoryPairingStateMapWrapper()))
      return false;
    return true;
  }

  /**
   * A subclass that adds fields to equals should override this to accept only its own type.
   */
  protected boolean canEqual(final Object other) {
    return other instanceof RouterDashboard;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as result * 59 + its hash, using 43 for null, and int overflow
    // simply wraps. E.g. a null main device and 2 Wi-Fi clients give 1*59+43 = 102, then 102*59+2
    // = 6020.
    final int prime = 59;
    int result = 1;
    final Object $mainDevice = this.mainDevice();
    result = result * prime + ($mainDevice == null ? 43 : $mainDevice.hashCode());
    result = result * prime + this.wifiClientCount();
    result = result * prime + this.ethClientCount();
    final Object $performanceInfo = this.performanceInfo();
    result = result * prime + ($performanceInfo == null ? 43 : $performanceInfo.hashCode());
    final Object $status = this.status();
    result = result * prime + ($status == null ? 43 : $status.hashCode());
    final Object $reason = this.reason();
    result = result * prime + ($reason == null ? 43 : $reason.hashCode());
    final Object $inetCheck = this.inetCheck();
    result = result * prime + ($inetCheck == null ? 43 : $inetCheck.hashCode());
    // The flag adds 79 when true and 97 when false, so it always changes the result.
    result = result * prime + (this.isUpdatesAvailable() ? 79 : 97);
    final Object $deviceToUpdateRevision = this.deviceToUpdateRevision();
    result = result * prime + ($deviceToUpdateRevision == null ? 43 : $deviceToUpdateRevision.hashCode());
    final Object $platform = this.platform();
    result = result * prime + ($platform == null ? 43 : $platform.hashCode());
    final Object $factoryPairingStateMapWrapper = this.factoryPairingStateMapWrapper();
    result = result * prime + ($factoryPairingStateMapWrapper == null ? 43 : $factoryPairingStateMapWrapper.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Each nested object is printed through its own toString, and nulls print as "null".
    return "RouterDashboard(mMainDevice=" + this.mainDevice() + ", mWifiClientCount=" + this.wifiClientCount() + ", mEthClientCount=" + this.ethClientCount() + ", mPerformanceInfo=" + this.performanceInfo() + ", mStatus=" + this.status() + ", mReason=" + this.reason() + ", mInetCheck=" + this.inetCheck() + ", mIsUpdatesAvailable=" + this.isUpdatesAvailable() + ", mDeviceToUpdateRevision=" + this.deviceToUpdateRevision() + ", mPlatform=" + this.platform() + ", mFactoryPairingStateMapWrapper=" + this.factoryPairingStateMapWrapper() + ")";
  }
}
