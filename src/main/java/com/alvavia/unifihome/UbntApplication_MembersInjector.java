/*
 * Fills the dependency fields of a UbntApplication from eight providers. The constructor and the
 * static create factory only store the providers. injectMembers then calls get() on each provider
 * once per call and writes each result straight into the matching field of the given instance, in
 * a fixed order. The static per-field inject methods can also be called alone to set one field
 * without any provider.
 */
package com.alvavia.unifihome;

import android.net.ConnectivityManager;

import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.data.SiteManager;
import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew;
import com.alvavia.unifihome.network.wifi.WifiBroadcastReceiver;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.AppTimeoutManager;
import com.alvavia.unifihome.util.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UbntApplication_MembersInjector implements MembersInjector<UbntApplication> {
  /**
   * Supplies the value written to mUbntDiscovery; each of the other provider fields pairs with the
   * application field of the same stem, such as timeoutWorkerHolderProvider with
   * timeoutWorkerHolder.
   */
  private final Provider<UbntDiscoveryNew> mUbntDiscoveryProvider;

  private final Provider<WifiBroadcastReceiver> mWifiBroadcastReceiverProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  private final Provider<SiteManager> mSiteManagerProvider;

  private final Provider<ConnectivityManager> mConnectivityManagerProvider;

  private final Provider<AmplifiManager> amplifiManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AppTimeoutManager> timeoutWorkerHolderProvider;

  public UbntApplication_MembersInjector(Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<WifiBroadcastReceiver> mWifiBroadcastReceiverProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider, Provider<SiteManager> mSiteManagerProvider,
      Provider<ConnectivityManager> mConnectivityManagerProvider,
      Provider<AmplifiManager> amplifiManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<AppTimeoutManager> timeoutWorkerHolderProvider) {
    // Only stores the providers; no value is requested until injectMembers runs.
    this.mUbntDiscoveryProvider = mUbntDiscoveryProvider;
    this.mWifiBroadcastReceiverProvider = mWifiBroadcastReceiverProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
    this.mSiteManagerProvider = mSiteManagerProvider;
    this.mConnectivityManagerProvider = mConnectivityManagerProvider;
    this.amplifiManagerProvider = amplifiManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.timeoutWorkerHolderProvider = timeoutWorkerHolderProvider;
  }

  /**
   * Builds the same object the constructor would, typed as MembersInjector<UbntApplication>.
   */
  public static MembersInjector<UbntApplication> create(
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<WifiBroadcastReceiver> mWifiBroadcastReceiverProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider, Provider<SiteManager> mSiteManagerProvider,
      Provider<ConnectivityManager> mConnectivityManagerProvider,
      Provider<AmplifiManager> amplifiManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<AppTimeoutManager> timeoutWorkerHolderProvider) {
    return new UbntApplication_MembersInjector(mUbntDiscoveryProvider,
        mWifiBroadcastReceiverProvider, mWifiDiscoveryProvider, mSiteManagerProvider,
        mConnectivityManagerProvider, amplifiManagerProvider, preferencesProvider,
        timeoutWorkerHolderProvider);
  }

  /**
   * Each provider is asked for a value on every call, so whether the application gets a shared or
   * a fresh object depends on the provider's own scoping. A provider that throws stops the
   * sequence and leaves the fields after it unset.
   */
  @Override
  public void injectMembers(UbntApplication instance) {
    injectMUbntDiscovery(instance, mUbntDiscoveryProvider.get());
    injectMWifiBroadcastReceiver(instance, mWifiBroadcastReceiverProvider.get());
    injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    injectMSiteManager(instance, mSiteManagerProvider.get());
    injectMConnectivityManager(instance, mConnectivityManagerProvider.get());
    injectAmplifiManager(instance, amplifiManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectTimeoutWorkerHolder(instance, timeoutWorkerHolderProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null argument leaves the field null. The
   * target field must not be private, since this class writes it from outside UbntApplication; the
   * same holds for every inject method below.
   */
  public static void injectMUbntDiscovery(UbntApplication instance,
      UbntDiscoveryNew mUbntDiscovery) {
    instance.mUbntDiscovery = mUbntDiscovery;
  }

  public static void injectMWifiBroadcastReceiver(UbntApplication instance,
      WifiBroadcastReceiver mWifiBroadcastReceiver) {
    instance.mWifiBroadcastReceiver = mWifiBroadcastReceiver;
  }

  public static void injectMWifiDiscovery(UbntApplication instance,
      WifiDiscovery mWifiDiscovery) {
    instance.mWifiDiscovery = mWifiDiscovery;
  }

  public static void injectMSiteManager(UbntApplication instance, SiteManager mSiteManager) {
    instance.mSiteManager = mSiteManager;
  }

  public static void injectMConnectivityManager(UbntApplication instance,
      ConnectivityManager mConnectivityManager) {
    instance.mConnectivityManager = mConnectivityManager;
  }

  /**
   * Like the other inject methods, this overwrites any value already held in the field.
   */
  public static void injectAmplifiManager(UbntApplication instance, AmplifiManager amplifiManager) {
    instance.amplifiManager = amplifiManager;
  }

  public static void injectPreferences(UbntApplication instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectTimeoutWorkerHolder(UbntApplication instance,
      AppTimeoutManager timeoutWorkerHolder) {
    instance.timeoutWorkerHolder = timeoutWorkerHolder;
  }
}
