/*
 * Declares the contract the app uses to work with one router device, plus the mutable value
 * classes that carry device settings to and from that contract. Except for ClientData, a bare
 * holder of public fields, each value class stores its state in fields, offers a no-argument read
 * accessor per field and a same-named one-argument setter that returns this, so callers build an
 * instance by chaining setters. Those classes define equals and hashCode over every stored field,
 * with canEqual so a subclass can refuse equality with its parent. The interface returns RxJava 1
 * and RxJava 3 streams side by side, plus a few synchronous calls, and its static observeRouter
 * hands construction to RouterImpl.
 */
package com.alvavia.unifihome.data;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.alvavia.unifihome.data.router.RouterImpl;
import com.alvavia.unifihome.data.router.model.AmplifiDevices;
import com.alvavia.unifihome.data.router.model.ClientsData;
import com.alvavia.unifihome.data.router.model.DevicesData;
import com.alvavia.unifihome.data.router.model.RouterDashboard;
import com.alvavia.unifihome.data.router.model.RouterDataPortForwardings;
import com.alvavia.unifihome.data.router.model.RouterDataStaticLeases;
import com.alvavia.unifihome.data.router.model.RouterDataWifi;
import com.alvavia.unifihome.data.router.model.RouterUsage;
import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.network.PlatformModification;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.iot.IotDevice;
import com.alvavia.unifihome.network.json.AccessControlDevice;
import com.alvavia.unifihome.network.json.AvailableUpdatesNode;
import com.alvavia.unifihome.network.json.Changed;
import com.alvavia.unifihome.network.json.EthernetPortInfo;
import com.alvavia.unifihome.network.json.FactoryPairingStateMapWrapper;
import com.alvavia.unifihome.network.json.FwUpdateStatus;
import com.alvavia.unifihome.network.json.HomeKit;
import com.alvavia.unifihome.network.json.InetCheck;
import com.alvavia.unifihome.network.json.MagicLinkConnectivityStatus;
import com.alvavia.unifihome.network.json.MagicLinkInvite;
import com.alvavia.unifihome.network.json.ModifyScheduledAccessControlProfile;
import com.alvavia.unifihome.network.json.ModifyScheduledAccessControlRule;
import com.alvavia.unifihome.network.json.Profile;
import com.alvavia.unifihome.network.json.ProfileRule;
import com.alvavia.unifihome.network.json.RouterConnectivityStatus;
import com.alvavia.unifihome.network.json.RtClient;
import com.alvavia.unifihome.network.json.RtModifyClient;
import com.alvavia.unifihome.network.json.RtModifyClientResponse;
import com.alvavia.unifihome.network.json.ScheduledAccessControlDevice;
import com.alvavia.unifihome.network.json.ScheduledAccessControlProfile;
import com.alvavia.unifihome.network.json.ScheduledAccessControlRule;
import com.alvavia.unifihome.network.json.SpeedTest;
import com.alvavia.unifihome.network.json.WiFiChannelInfo;
import com.alvavia.unifihome.network.msgpack.DeviceConfig;
import com.alvavia.unifihome.network.msgpack.MacAddresses;
import com.alvavia.unifihome.network.msgpack.NetworkConfig;
import com.alvavia.unifihome.network.msgpack.SiteConfig;
import com.alvavia.unifihome.network.msgpack.UiConfig;
import com.alvavia.unifihome.network.msgpack.UsersConfig;
import com.alvavia.unifihome.network.msgpack.WifiConfig;
import com.alvavia.unifihome.network.msgpack.WifiInterfaces;
import com.alvavia.unifihome.network.msgpack.WifiRadios;
import com.alvavia.unifihome.network.msgpack.option.Bandwidth;
import com.alvavia.unifihome.network.msgpack.option.MlConnectivityMode;
import com.alvavia.unifihome.network.msgpack.option.NetProtocol;
import com.alvavia.unifihome.network.msgpack.option.NodeRole;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.msgpack.option.WifiMode;
import com.alvavia.unifihome.network.pojo.FingerprintEntry;
import com.alvavia.unifihome.network.pojo.PojoClientInfo;
import com.alvavia.unifihome.network.pojo.PojoClientInfo2;
import com.alvavia.unifihome.network.pojo.PojoDhcpStaticLease;
import com.alvavia.unifihome.network.pojo.PojoDiagnostic;
import com.alvavia.unifihome.network.pojo.PojoGuest;
import com.alvavia.unifihome.network.pojo.PojoOkAnswer;
import com.alvavia.unifihome.network.pojo.PojoPairing;
import com.alvavia.unifihome.network.pojo.PojoPerformanceInfo;
import com.alvavia.unifihome.network.pojo.PojoPortForwarding;
import com.alvavia.unifihome.network.pojo.PojoProtoClientsList;
import com.alvavia.unifihome.network.pojo.PojoSpeedTest;
import com.alvavia.unifihome.network.pojo.PojoUiConfig;
import com.alvavia.unifihome.network.pojo.PojoWifiClientRemoved;
import com.alvavia.unifihome.network.pojo.PojoWpsClientConnected;
import com.alvavia.unifihome.network.pojo.PojoWpsStatus;
import com.alvavia.unifihome.network.pojo.QoSConfig;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.network.websocket.AllJoynSession;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.ui.client.ClientDetails;
import com.alvavia.unifihome.ui.speedtest.IperfRouterStartListeningResult;
import com.alvavia.unifihome.util.DhcpLease;
import com.alvavia.unifihome.util.PlatformHelper;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import kotlin.Unit;

import rx.Observable;

import timber.log.Timber;

/**
 * Most members return a stream rather than a value, so nothing happens until a caller subscribes.
 * Callers must use the stream library each signature names: rx.Observable and rx.Single for most
 * members, and io.reactivex.rxjava3 types for a few IoT, reset and device lookups. A few members
 * are synchronous and return plain values or void. Instances come from observeRouter below rather
 * than from a constructor, since an interface has none.
 */
public interface Router {
    /**
     * Bare holder with public mutable fields and no equals or hashCode override, so two instances
     * compare by identity and a HashSet keeps both even when every field matches. All boolean
     * flags start false and clientInfo starts null, so a reader can't tell a flag never set from
     * one explicitly set to false.
     */
    class ClientData {
        public PojoClientInfo clientInfo;
        public boolean isStandalone;
        public boolean relayMode;
        public boolean bridge;
        public boolean wanBlocked;
        public boolean supportsQos;
        public boolean supportsR2r;
    }

    /**
     * Synchronous accessor, unlike most members here, so it can be read without subscribing to
     * anything.
     */
    UbntDevice device();

    /**
     * Static method on the interface, so it is called as Router.observeRouter and never through an
     * instance. It forwards all six arguments unchanged and in the same order to
     * RouterImpl.observeRouter and returns that stream as is, so any change to this parameter list
     * must be matched there. selectedDevice and otherDevice share one type, so swapping them
     * compiles without complaint. The wildcard return type lets the implementation emit RouterImpl
     * or any other Router subtype without a cast at the call site.
     */
    static Observable<? extends Router> observeRouter(WifiDiscovery wifiDiscovery,
                                                      UbntSsoManager ubntSsoManager,
                                                      PasswordManager passwordManager,
                                                      LazySodiumAndroid lazySodium,
                                                      UbntDevice selectedDevice,
                                                      UbntDevice otherDevice) {
        return RouterImpl.observeRouter(wifiDiscovery, ubntSsoManager, passwordManager, lazySodium, selectedDevice, otherDevice);
    }

    /**
     * Shares its nested map type with getEthernetPortInfo: an outer String key leads to an inner
     * map from String to EthernetPortInfo. A consumer can therefore handle both a one-time read
     * and change notifications with the same code.
     */
    Observable<Map<String, Map<String, EthernetPortInfo>>> observeEthernetPortInfoChanged();

    Observable<Map<String, Map<String, EthernetPortInfo>>> getEthernetPortInfo();

    /**
     * Takes a java.time.Duration rather than a raw count, so the unit is explicit at the call
     * site, for example Duration.ofSeconds(5). The stream carries Changed results, not port data.
     */
    Observable<Changed> observeStartEthernetPortInfoPolling(Duration duration);

    Observable<FactoryPairingStateMapWrapper> getFactoryPairingState();

    /**
     * acceptFactoryPairing and rejectFactoryPairing take the same device MAC string and both
     * return Observable<Void>. Void has no instances, so any item such a stream emits is null and
     * carries no data; completion or an error is the signal a caller acts on.
     */
    Observable<Void> acceptFactoryPairing(String deviceMac);

    Observable<Void> rejectFactoryPairing(String deviceMac);

    /**
     * generateInviteCode and updateInviteCode take a MagicLinkInvite and return one, while
     * readInviteCode and revokeInviteCode take nothing. A caller building or changing an invite
     * therefore passes an object in, and reads the resulting one from the stream instead of
     * reusing the argument.
     */
    Observable<MagicLinkInvite> generateInviteCode(MagicLinkInvite mlInvite);

    Observable<MagicLinkInvite> updateInviteCode(MagicLinkInvite mlInvite);

    Observable<MagicLinkInvite> readInviteCode();

    Observable<MagicLinkInvite> revokeInviteCode();

    Observable<PojoPairing> getPairingStatus();

    Observable<Void> acceptTeleportPairing(String deviceMac);

    /**
     * Takes two strings after the MAC. All three parameters are plain Strings, so the compiler
     * won't catch a swapped order; pass the key before the nonce as declared.
     */
    Observable<Void> acceptProtoMeshPairing(String deviceMac, String onlyOnePubKey, String onlyOneNonce);

    /**
     * Holds a device's friendly name, zone name, Platform and protocol version.
     * observeDeviceConfig emits it and observeSaveGeneral takes it, and RouterDataMeshPoint nests
     * one. protocolVersion is a boxed Integer that stays null until set, so unboxing it into an
     * int before a null check throws NullPointerException.
     */
    class RouterDataGeneral {
        private String mFriendlyName;
        private String mZoneName;
        private Platform mPlatform;
        private Integer mProtocolVersion;

        public String friendlyName() {
            return mFriendlyName;
        }

        public String zoneName() {
            return mZoneName;
        }

        public Platform platform() {
            return mPlatform;
        }

        public Integer protocolVersion() {
            return mProtocolVersion;
        }

        public RouterDataGeneral friendlyName(String friendlyName) {
            this.mFriendlyName = friendlyName;
            return this;
        }

        public RouterDataGeneral zoneName(String zoneName) {
            this.mZoneName = zoneName;
            return this;
        }

        public RouterDataGeneral platform(Platform platform) {
            this.mPlatform = platform;
            return this;
        }

        public RouterDataGeneral protocolVersion(Integer protocolVersion) {
            this.mProtocolVersion = protocolVersion;
            return this;
        }

        /**
         * Checks identity first, then type, then asks other.canEqual(this), so a subclass that
         * overrides canEqual can reject a plain instance in both directions and equals stays
         * symmetric. Fields go through Objects.equals, so two nulls match and null against a value
         * does not.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Router.RouterDataGeneral)) return false;
            final RouterDataGeneral other = (RouterDataGeneral) o;
            if (!other.canEqual(this)) return false;
            if (!Objects.equals(friendlyName(), other.friendlyName())) return false;
            if (!Objects.equals(zoneName(), other.zoneName())) return false;
            if (!Objects.equals(platform(), other.platform())) return false;
            if (!Objects.equals(protocolVersion(), other.protocolVersion()))
                return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Router.RouterDataGeneral;
        }

        /**
         * Starts at 1 and, for each field in the order equals checks them, multiplies by 59 and
         * adds the field's hash, or 43 for null. For an instance with all four fields null this
         * gives 1*59+43 = 102, then 6061, then 357642, then 21100921; larger hashes just wrap on
         * int overflow. Because it reads the mutable fields, an instance changed after going into
         * a HashSet or being used as a HashMap key can no longer be found there.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (friendlyName() == null ? 43 : friendlyName().hashCode());
            result = result * PRIME + (zoneName() == null ? 43 : zoneName().hashCode());
            result = result * PRIME + (platform() == null ? 43 : platform().hashCode());
            result = result * PRIME + (protocolVersion() == null ? 43 : protocolVersion().hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Labels values with the field names (mFriendlyName and so on) but reads them through
            // the accessors. A null field prints as the text null.
            return "Router.RouterDataGeneral(mFriendlyName=" + friendlyName() + ", mZoneName=" + zoneName() + ", mPlatform=" + platform() + ", mProtocolVersion=" + protocolVersion() + ")";
        }
    }

    /**
     * Wraps a single connectivity mode that starts as MlConnectivityMode.Unknown rather than null.
     * A fresh instance therefore already reports a mode, and isWired() stays false until the
     * setter stores Wired.
     */
    class MagicLinkData {
        private MlConnectivityMode mConnectivityMode = MlConnectivityMode.Unknown;

        /**
         * The null guard is needed because the setter accepts null. With null, or with any mode
         * other than Wired, the result is false.
         */
        public boolean isWired() {
            return mConnectivityMode != null && mConnectivityMode.equals(MlConnectivityMode.Wired);
        }

        public MlConnectivityMode connectivityMode() {
            return mConnectivityMode;
        }

        public MagicLinkData connectivityMode(MlConnectivityMode connectivityMode) {
            this.mConnectivityMode = connectivityMode;
            return this;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Router.MagicLinkData)) return false;
            final MagicLinkData other = (MagicLinkData) o;
            if (!other.canEqual(this)) return false;
            if (!Objects.equals(connectivityMode(), other.connectivityMode())) return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Router.MagicLinkData;
        }

        /**
         * With one field the hash is 59 plus the mode's hash, or 102 (1*59+43) when the mode is
         * null. An enum's hashCode is its identity hash, so the value changes between process runs
         * and must not be persisted.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (connectivityMode() == null ? 43 : connectivityMode().hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Router.MagicLinkData(mConnectivityMode=" + connectivityMode() + ")";
        }
    }

    /**
     * Groups a mesh point's nested RouterDataGeneral and MagicLinkData with its band, rssi, two
     * Boolean flags, radios and Wi-Fi data; observeMeshPoint emits it. The fields have package
     * access, so code in com.alvavia.unifihome.data can set them without the chained setters. The
     * boxed Integer and Boolean fields stay null until set, so readers test for null before
     * unboxing.
     */
    class RouterDataMeshPoint {
        RouterDataGeneral mRouterDataGeneral;
        MagicLinkData mMagicLinkData;
        PojoUiConfig mPojoUiConfig;
        WifiBand mWifiBand;
        Integer mRssi;
        Boolean mUserApBlocked;
        Boolean mEthernetBackbone;
        WifiRadios mRadios;
        RouterDataWifi mWifi;

        public RouterDataGeneral routerDataGeneral() {
            return mRouterDataGeneral;
        }

        public MagicLinkData magicLinkData() {
            return mMagicLinkData;
        }

        public PojoUiConfig pojoUiConfig() {
            return mPojoUiConfig;
        }

        public WifiBand wifiBand() {
            return mWifiBand;
        }

        public Integer rssi() {
            return mRssi;
        }

        public Boolean userApBlocked() {
            return mUserApBlocked;
        }

        public Boolean ethernetBackbone() {
            return mEthernetBackbone;
        }

        public WifiRadios radios() {
            return mRadios;
        }

        public RouterDataWifi wifi() {
            return mWifi;
        }

        public RouterDataMeshPoint routerDataGeneral(RouterDataGeneral routerDataGeneral) {
            this.mRouterDataGeneral = routerDataGeneral;
            return this;
        }

        public RouterDataMeshPoint magicLinkData(MagicLinkData magicLinkData) {
            this.mMagicLinkData = magicLinkData;
            return this;
        }

        public RouterDataMeshPoint pojoUiConfig(PojoUiConfig pojoUiConfig) {
            this.mPojoUiConfig = pojoUiConfig;
            return this;
        }

        public RouterDataMeshPoint wifiBand(WifiBand wifiBand) {
            this.mWifiBand = wifiBand;
            return this;
        }

        public RouterDataMeshPoint rssi(Integer rssi) {
            this.mRssi = rssi;
            return this;
        }

        public RouterDataMeshPoint userApBlocked(Boolean userApBlocked) {
            this.mUserApBlocked = userApBlocked;
            return this;
        }

        public RouterDataMeshPoint ethernetBackbone(Boolean ethernetBackbone) {
            this.mEthernetBackbone = ethernetBackbone;
            return this;
        }

        public RouterDataMeshPoint radios(WifiRadios radios) {
            this.mRadios = radios;
            return this;
        }

        public RouterDataMeshPoint wifi(RouterDataWifi wifi) {
            this.mWifi = wifi;
            return this;
        }

        /**
         * Equality is deep: the nested RouterDataGeneral and MagicLinkData are compared with their
         * own equals, so two mesh points holding distinct but field-equal nested objects still
         * match. Whether the remaining parts such as PojoUiConfig and WifiRadios compare by
         * content depends on those classes overriding equals; without an override they compare by
         * identity.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Router.RouterDataMeshPoint)) return false;
            final RouterDataMeshPoint other = (RouterDataMeshPoint) o;
            if (!other.canEqual(this)) return false;
            if (!Objects.equals(routerDataGeneral(), other.routerDataGeneral())) return false;
            if (!Objects.equals(magicLinkData(), other.magicLinkData())) return false;
            if (!Objects.equals(pojoUiConfig(), other.pojoUiConfig())) return false;
            if (!Objects.equals(wifiBand(), other.wifiBand())) return false;
            if (!Objects.equals(rssi(), other.rssi())) return false;
            if (!Objects.equals(userApBlocked(), other.userApBlocked())) return false;
            if (!Objects.equals(ethernetBackbone(), other.ethernetBackbone())) return false;
            if (!Objects.equals(radios(), other.radios())) return false;
            if (!Objects.equals(wifi(), other.wifi())) return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Router.RouterDataMeshPoint;
        }

        /**
         * Nested objects feed in their own hashCode, so changing a field of the RouterDataGeneral
         * held here also changes this mesh point's hash. A mesh point mutated this way while
         * stored in a hash-based collection can no longer be found there.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (routerDataGeneral() == null ? 43 : routerDataGeneral().hashCode());
            result = result * PRIME + (magicLinkData() == null ? 43 : magicLinkData().hashCode());
            result = result * PRIME + (pojoUiConfig() == null ? 43 : pojoUiConfig().hashCode());
            result = result * PRIME + (wifiBand() == null ? 43 : wifiBand().hashCode());
            result = result * PRIME + (rssi() == null ? 43 : rssi().hashCode());
            result = result * PRIME + (userApBlocked() == null ? 43 : userApBlocked().hashCode());
            result = result * PRIME + (ethernetBackbone() == null ? 43 : ethernetBackbone().hashCode());
            result = result * PRIME + (radios() == null ? 43 : radios().hashCode());
            result = result * PRIME + (wifi() == null ? 43 : wifi().hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Router.RouterDataMeshPoint(mRouterDataGeneral=" + routerDataGeneral() + ", mMagicLinkData=" + magicLinkData() + ", mPojoUiConfig=" + pojoUiConfig() + ", mWifiBand=" + wifiBand() + ", mRssi=" + rssi() + ", mUserApBlocked=" + userApBlocked() + ", mEthernetBackbone=" + ethernetBackbone() + ", mRadios=" + radios() + ", mWifi=" + wifi() + ")";
        }
    }

    /**
     * Pairs a WifiBand with an int quality; observeSaveWifiBand takes it. quality is a primitive
     * that defaults to 0, so an unset quality can't be told apart from a real 0.
     */
    class RouterDataBand {
        private WifiBand mBand;
        private int mQuality;

        public WifiBand band() {
            return mBand;
        }

        public int quality() {
            return mQuality;
        }

        public RouterDataBand band(WifiBand band) {
            this.mBand = band;
            return this;
        }

        public RouterDataBand quality(int quality) {
            this.mQuality = quality;
            return this;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Router.RouterDataBand)) return false;
            final RouterDataBand other = (RouterDataBand) o;
            if (!other.canEqual(this)) return false;
            if (!Objects.equals(band(), other.band())) return false;
            if (this.quality() != other.quality()) return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Router.RouterDataBand;
        }

        /**
         * The int quality is added directly, with no 43 for a missing value. For example, band
         * null and quality 3 gives (1*59+43)*59+3 = 6021.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (band() == null ? 43 : band().hashCode());
            result = result * PRIME + quality();
            return result;
        }

        @Override
        public String toString() {
            return "Router.RouterDataBand(mBand=" + band() + ", mQuality=" + quality() + ")";
        }
    }

    /**
     * Holds two sets of MAC strings; observeProfileByIdWithProfileDevices emits it. Both sets
     * start empty rather than null, so a fresh filter can be iterated at once. The setters store
     * the caller's set itself, so later changes made through that reference show up here, and null
     * can be stored. Membership tests on Strings are case sensitive, so a MAC written in upper
     * case does not match the same MAC in lower case.
     */
    class ProfileAddDeviceFilter {
        Set<String> mAssignedMacs = new HashSet<>();
        Set<String> mOtherProfileAssignedMacs = new HashSet<>();

        public Set<String> assignedMacs() {
            return mAssignedMacs;
        }

        public Set<String> otherProfileAssignedMacs() {
            return mOtherProfileAssignedMacs;
        }

        public ProfileAddDeviceFilter assignedMacs(Set<String> assignedMacs) {
            this.mAssignedMacs = assignedMacs;
            return this;
        }

        public ProfileAddDeviceFilter otherProfileAssignedMacs(Set<String> otherProfileAssignedMacs) {
            this.mOtherProfileAssignedMacs = otherProfileAssignedMacs;
            return this;
        }

        /**
         * Set equality is by content, whatever the order or the Set implementation, so a HashSet
         * and a TreeSet holding the same MACs compare equal. The explicit null branches keep a
         * filter whose sets were set to null from throwing.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Router.ProfileAddDeviceFilter)) return false;
            final ProfileAddDeviceFilter other = (ProfileAddDeviceFilter) o;
            if (!other.canEqual(this)) return false;
            final Object this$assignedMacs = this.assignedMacs();
            final Object other$assignedMacs = other.assignedMacs();
            if (this$assignedMacs == null ? other$assignedMacs != null : !this$assignedMacs.equals(other$assignedMacs))
                return false;
            final Object this$otherProfileAssignedMacs = this.otherProfileAssignedMacs();
            final Object other$otherProfileAssignedMacs = other.otherProfileAssignedMacs();
            if (this$otherProfileAssignedMacs == null ? other$otherProfileAssignedMacs != null : !this$otherProfileAssignedMacs.equals(other$otherProfileAssignedMacs))
                return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Router.ProfileAddDeviceFilter;
        }

        /**
         * A Set's hashCode is the sum of its element hashes, so equal sets hash alike whatever
         * their iteration order. An empty set adds 0, so a fresh filter hashes to 1*59+0 = 59,
         * then 59*59+0 = 3481.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $assignedMacs = this.assignedMacs();
            result = result * PRIME + ($assignedMacs == null ? 43 : $assignedMacs.hashCode());
            final Object $otherProfileAssignedMacs = this.otherProfileAssignedMacs();
            result = result * PRIME + ($otherProfileAssignedMacs == null ? 43 : $otherProfileAssignedMacs.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Router.ProfileAddDeviceFilter(mAssignedMacs=" + this.assignedMacs() + ", mOtherProfileAssignedMacs=" + this.otherProfileAssignedMacs() + ")";
        }
    }

    /**
     * Splits devices into a single router and three lists named peers, offline and setup. Each
     * part is null until its setter runs, and contains and getAll below treat a null part as
     * empty. The list setters keep the caller's list itself, so later edits to that list change
     * this object.
     */
    class RouterDevices {
        private UbntDevice mRouter;
        private List<UbntDevice> mPeers;
        private List<UbntDevice> mOffline;
        private List<UbntDevice> mSetup;

        public UbntDevice router() {
            return mRouter;
        }

        public List<UbntDevice> peers() {
            return mPeers;
        }

        public List<UbntDevice> offline() {
            return mOffline;
        }

        public List<UbntDevice> setup() {
            return mSetup;
        }

        public RouterDevices router(final UbntDevice router) {
            this.mRouter = router;
            return this;
        }

        public RouterDevices peers(final List<UbntDevice> peers) {
            this.mPeers = peers;
            return this;
        }

        public RouterDevices offline(final List<UbntDevice> offline) {
            this.mOffline = offline;
            return this;
        }

        public RouterDevices setup(final List<UbntDevice> setup) {
            this.mSetup = setup;
            return this;
        }

        /**
         * Returns true as soon as any part holds a device equal to the argument, testing router,
         * peers, offline and then setup, and uses UbntDevice.equals throughout. A null argument
         * never matches mRouter, since equals(null) is false under the equals contract, but it
         * matches a list that holds a null element.
         */
        public boolean contains(UbntDevice ubntDevice) {
            return (mRouter != null && mRouter.equals(ubntDevice))
                    || (mPeers != null && mPeers.contains(ubntDevice))
                    || (mOffline != null && mOffline.contains(ubntDevice))
                    || (mSetup != null && mSetup.contains((ubntDevice)));
        }

        /**
         * Builds a new list on every call, with the router first and then peers, offline and setup
         * in that order. Nothing is de-duplicated, so a device present in two parts appears twice:
         * router R with peers [A, R] yields [R, A, R]. Adding to or removing from the returned
         * list does not change this object, though the devices themselves are shared.
         */
        public List<UbntDevice> getAll() {
            List<UbntDevice> all = new ArrayList<>();
            if (mRouter != null) all.add(mRouter);
            if (mPeers != null) all.addAll(mPeers);
            if (mOffline != null) all.addAll(mOffline);
            if (mSetup != null) all.addAll(mSetup);
            return all;
        }

        /**
         * List equality depends on order, so peers [A, B] and [B, A] make two otherwise identical
         * RouterDevices unequal. That also changes hashCode, since List.hashCode depends on order
         * too.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Router.RouterDevices)) return false;
            final RouterDevices other = (RouterDevices) o;
            if (!other.canEqual(this)) return false;
            if (!Objects.equals(router(), other.router())) return false;
            if (!Objects.equals(peers(), other.peers())) return false;
            if (!Objects.equals(offline(), other.offline())) return false;
            if (!Objects.equals(setup(), other.setup())) return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Router.RouterDevices;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (router() == null ? 43 : router().hashCode());
            result = result * PRIME + (peers() == null ? 43 : peers().hashCode());
            result = result * PRIME + (offline() == null ? 43 : offline().hashCode());
            result = result * PRIME + (setup() == null ? 43 : setup().hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Router.RouterDevices(mRouter=" + router() + ", mPeers=" + peers() + ", mOffline=" + offline() + ", mSetup=" + setup() + ")";
        }
    }


    /**
     * Carries a DHCP range start string and a Set of Integers; observeGetDhcpAndLeases emits it.
     * Because leases is a Set, each value appears at most once however often it was added, and its
     * iteration order depends on the Set implementation the caller supplied.
     */
    class RouterDataDhcpAndLeases {
        private String mIpRangeStart;
        private Set<Integer> mLeases;

        public String ipRangeStart() {
            return mIpRangeStart;
        }

        public Set<Integer> leases() {
            return mLeases;
        }

        public RouterDataDhcpAndLeases ipRangeStart(String ipRangeStart) {
            this.mIpRangeStart = ipRangeStart;
            return this;
        }

        public RouterDataDhcpAndLeases leases(Set<Integer> leases) {
            this.mLeases = leases;
            return this;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Router.RouterDataDhcpAndLeases)) return false;
            final RouterDataDhcpAndLeases other = (RouterDataDhcpAndLeases) o;
            if (!other.canEqual(this)) return false;
            if (!Objects.equals(ipRangeStart(), other.ipRangeStart())) return false;
            if (!Objects.equals(leases(), other.leases())) return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Router.RouterDataDhcpAndLeases;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (ipRangeStart() == null ? 43 : ipRangeStart().hashCode());
            result = result * PRIME + (leases() == null ? 43 : leases().hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Router.RouterDataDhcpAndLeases(mIpRangeStart=" + ipRangeStart() + ", mLeases=" + leases() + ")";
        }
    }

    /**
     * Holds a range start string, two int address bounds and an int lease time; observeGetDhcp
     * emits it and observeSaveDhcp takes it. The three ints default to 0, and the class itself
     * does not check that addressStart is at most addressEnd.
     */
    class RouterDataDhcp {
        private String mIpRangeStart;
        private int mAddressStart;
        private int mAddressEnd;
        private int mLeaseTime;

        /**
         * Not stored: derived on each call from the int lease time through DhcpLease.forLeaseTime,
         * so it always follows the latest value given to leaseTime(int).
         */
        public DhcpLease dhcpLease() {
            return DhcpLease.forLeaseTime(mLeaseTime);
        }

        /**
         * Reads the public leaseTime field of the argument and forwards it to the int setter,
         * returning this for chaining. A null argument throws NullPointerException. Only the int
         * is kept, not the DhcpLease object, so equals, hashCode and toString see just the number.
         */
        public RouterDataDhcp dhcpLease(DhcpLease dhcpLease) {
            return leaseTime(dhcpLease.leaseTime);
        }

        public String ipRangeStart() {
            return mIpRangeStart;
        }

        public int addressStart() {
            return mAddressStart;
        }

        public int addressEnd() {
            return mAddressEnd;
        }

        public int leaseTime() {
            return mLeaseTime;
        }

        public RouterDataDhcp ipRangeStart(String ipRangeStart) {
            this.mIpRangeStart = ipRangeStart;
            return this;
        }

        public RouterDataDhcp addressStart(int addressStart) {
            this.mAddressStart = addressStart;
            return this;
        }

        public RouterDataDhcp addressEnd(int addressEnd) {
            this.mAddressEnd = addressEnd;
            return this;
        }

        public RouterDataDhcp leaseTime(int leaseTime) {
            this.mLeaseTime = leaseTime;
            return this;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Router.RouterDataDhcp)) return false;
            final RouterDataDhcp other = (RouterDataDhcp) o;
            if (!other.canEqual(this)) return false;
            if (!Objects.equals(ipRangeStart(), other.ipRangeStart())) return false;
            if (this.addressStart() != other.addressStart()) return false;
            if (this.addressEnd() != other.addressEnd()) return false;
            if (this.leaseTime() != other.leaseTime()) return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Router.RouterDataDhcp;
        }

        /**
         * The three ints are added unchanged. For example, with ipRangeStart null, addressStart
         * 10, addressEnd 20 and leaseTime 0: 1*59+43 = 102, 102*59+10 = 6028, 6028*59+20 = 355672,
         * 355672*59+0 = 20984648.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (ipRangeStart() == null ? 43 : ipRangeStart().hashCode());
            result = result * PRIME + this.addressStart();
            result = result * PRIME + this.addressEnd();
            result = result * PRIME + this.leaseTime();
            return result;
        }

        @Override
        public String toString() {
            return "Router.RouterDataDhcp(mIpRangeStart=" + ipRangeStart() + ", mAddressStart=" + addressStart() + ", mAddressEnd=" + addressEnd() + ", mLeaseTime=" + leaseTime() + ")";
        }
    }

    /**
     * Bundles eight config objects from the msgpack package into one snapshot that
     * observeRouterSiteConfig emits. Each part is null until set. equals compares each part with
     * its own equals, so whether two snapshots match by content depends on those classes
     * overriding equals; without an override two parts match only when they are the same object.
     */
    class RouterSiteConfig {
        private DeviceConfig mDeviceConfig;
        private WifiConfig mWifiConfig;
        private NetworkConfig mNetworkConfig;
        private UsersConfig mUsersConfig;
        private MacAddresses mMacAddresses;
        private SiteConfig mSiteConfig;
        private WifiRadios mWifiRadios;
        private UiConfig mUiConfig;

        public DeviceConfig deviceConfig() {
            return mDeviceConfig;
        }

        public WifiConfig wifiConfig() {
            return mWifiConfig;
        }

        public NetworkConfig networkConfig() {
            return mNetworkConfig;
        }

        public UsersConfig usersConfig() {
            return mUsersConfig;
        }

        public MacAddresses macAddresses() {
            return mMacAddresses;
        }

        public SiteConfig siteConfig() {
            return mSiteConfig;
        }

        public WifiRadios wifiRadios() {
            return mWifiRadios;
        }

        public UiConfig uiConfig() {
            return mUiConfig;
        }

        public RouterSiteConfig deviceConfig(DeviceConfig deviceConfig) {
            this.mDeviceConfig = deviceConfig;
            return this;
        }

        public RouterSiteConfig wifiConfig(WifiConfig wifiConfig) {
            this.mWifiConfig = wifiConfig;
            return this;
        }

        public RouterSiteConfig networkConfig(NetworkConfig networkConfig) {
            this.mNetworkConfig = networkConfig;
            return this;
        }

        public RouterSiteConfig usersConfig(UsersConfig usersConfig) {
            this.mUsersConfig = usersConfig;
            return this;
        }

        public RouterSiteConfig macAddresses(MacAddresses macAddresses) {
            this.mMacAddresses = macAddresses;
            return this;
        }

        public RouterSiteConfig siteConfig(SiteConfig siteConfig) {
            this.mSiteConfig = siteConfig;
            return this;
        }

        public RouterSiteConfig wifiRadios(WifiRadios wifiRadios) {
            this.mWifiRadios = wifiRadios;
            return this;
        }

        public RouterSiteConfig uiConfig(UiConfig uiConfig) {
            this.mUiConfig = uiConfig;
            return this;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Router.RouterSiteConfig)) return false;
            final RouterSiteConfig other = (RouterSiteConfig) o;
            if (!other.canEqual(this)) return false;
            if (!Objects.equals(deviceConfig(), other.deviceConfig())) return false;
            if (!Objects.equals(wifiConfig(), other.wifiConfig())) return false;
            if (!Objects.equals(networkConfig(), other.networkConfig())) return false;
            if (!Objects.equals(usersConfig(), other.usersConfig())) return false;
            if (!Objects.equals(macAddresses(), other.macAddresses())) return false;
            if (!Objects.equals(siteConfig(), other.siteConfig())) return false;
            if (!Objects.equals(wifiRadios(), other.wifiRadios())) return false;
            if (!Objects.equals(uiConfig(), other.uiConfig())) return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Router.RouterSiteConfig;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (deviceConfig() == null ? 43 : deviceConfig().hashCode());
            result = result * PRIME + (wifiConfig() == null ? 43 : wifiConfig().hashCode());
            result = result * PRIME + (networkConfig() == null ? 43 : networkConfig().hashCode());
            result = result * PRIME + (usersConfig() == null ? 43 : usersConfig().hashCode());
            result = result * PRIME + (macAddresses() == null ? 43 : macAddresses().hashCode());
            result = result * PRIME + (siteConfig() == null ? 43 : siteConfig().hashCode());
            result = result * PRIME + (wifiRadios() == null ? 43 : wifiRadios().hashCode());
            result = result * PRIME + (uiConfig() == null ? 43 : uiConfig().hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Router.RouterSiteConfig(mDeviceConfig=" + deviceConfig() + ", mWifiConfig=" + wifiConfig() + ", mNetworkConfig=" + networkConfig() + ", mUsersConfig=" + usersConfig() + ", mMacAddresses=" + macAddresses() + ", mSiteConfig=" + siteConfig() + ", mWifiRadios=" + wifiRadios() + ", mUiConfig=" + uiConfig() + ")";
        }
    }

    /**
     * Describes one node in an update listing: a name, role, MAC string, online flag,
     * AvailableUpdatesNode, a Type and a platform name. RouterDataUpdate holds a list of them.
     */
    class UpdatePeer {
        private String mName;
        private NodeRole mRole;
        private String mMacAddress;
        /**
         * Primitive field, so an UpdatePeer built without calling online(...) reports false.
         */
        private boolean mOnline;
        private AvailableUpdatesNode mAvailableUpdatesNode;
        private Type mType;
        private String mPlatformName;

        /**
         * Not a stored field: each call resolves the Platform from the stored name through
         * PlatformHelper.platformByPlatformName, so the result follows the latest
         * platformName(...) set. equals, hashCode and toString use the raw name string rather than
         * this derived value.
         */
        public Platform getPlatform() {
            return PlatformHelper.platformByPlatformName(mPlatformName);
        }

        public String name() {
            return mName;
        }

        public NodeRole role() {
            return mRole;
        }

        public String macAddress() {
            return mMacAddress;
        }

        public boolean online() {
            return mOnline;
        }

        public AvailableUpdatesNode availableUpdatesNode() {
            return mAvailableUpdatesNode;
        }

        public Type type() {
            return mType;
        }

        public String platformName() {
            return mPlatformName;
        }

        public UpdatePeer name(String name) {
            this.mName = name;
            return this;
        }

        public UpdatePeer role(NodeRole role) {
            this.mRole = role;
            return this;
        }

        public UpdatePeer macAddress(String macAddress) {
            this.mMacAddress = macAddress;
            return this;
        }

        public UpdatePeer online(boolean online) {
            this.mOnline = online;
            return this;
        }

        public UpdatePeer availableUpdatesNode(AvailableUpdatesNode availableUpdatesNode) {
            this.mAvailableUpdatesNode = availableUpdatesNode;
            return this;
        }

        public UpdatePeer type(Type type) {
            this.mType = type;
            return this;
        }

        public UpdatePeer platformName(String platformName) {
            this.mPlatformName = platformName;
            return this;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Router.UpdatePeer)) return false;
            final UpdatePeer other = (UpdatePeer) o;
            if (!other.canEqual(this)) return false;
            final Object this$name = this.name();
            final Object other$name = other.name();
            if (this$name == null ? other$name != null : !this$name.equals(other$name))
                return false;
            final Object this$role = this.role();
            final Object other$role = other.role();
            if (this$role == null ? other$role != null : !this$role.equals(other$role))
                return false;
            final Object this$macAddress = this.macAddress();
            final Object other$macAddress = other.macAddress();
            if (this$macAddress == null ? other$macAddress != null : !this$macAddress.equals(other$macAddress))
                return false;
            if (this.online() != other.online()) return false;
            final Object this$availableUpdatesNode = this.availableUpdatesNode();
            final Object other$availableUpdatesNode = other.availableUpdatesNode();
            if (this$availableUpdatesNode == null ? other$availableUpdatesNode != null : !this$availableUpdatesNode.equals(other$availableUpdatesNode))
                return false;
            final Object this$type = this.type();
            final Object other$type = other.type();
            if (this$type == null ? other$type != null : !this$type.equals(other$type))
                return false;
            final Object this$platformName = this.platformName();
            final Object other$platformName = other.platformName();
            if (this$platformName == null ? other$platformName != null : !this$platformName.equals(other$platformName))
                return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Router.UpdatePeer;
        }

        /**
         * The boolean adds 79 for true and 97 for false, while null objects add 43. For example,
         * after the three null fields name, role and macAddress the running value is 357642, and
         * online true makes it 357642*59+79 = 21100957; later steps wrap on int overflow.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $name = this.name();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final Object $role = this.role();
            result = result * PRIME + ($role == null ? 43 : $role.hashCode());
            final Object $macAddress = this.macAddress();
            result = result * PRIME + ($macAddress == null ? 43 : $macAddress.hashCode());
            result = result * PRIME + (this.online() ? 79 : 97);
            final Object $availableUpdatesNode = this.availableUpdatesNode();
            result = result * PRIME + ($availableUpdatesNode == null ? 43 : $availableUpdatesNode.hashCode());
            final Object $type = this.type();
            result = result * PRIME + ($type == null ? 43 : $type.hashCode());
            final Object $platformName = this.platformName();
            result = result * PRIME + ($platformName == null ? 43 : $platformName.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Router.UpdatePeer(mName=" + this.name() + ", mRole=" + this.role() + ", mMacAddress=" + this.macAddress() + ", mOnline=" + this.online() + ", mAvailableUpdatesNode=" + this.availableUpdatesNode() + ", mType=" + this.type() + ", mPlatformName=" + this.platformName() + ")";
        }

        /**
         * Constants compare with ==, and their ordinals follow declaration order: UPDATE 0,
         * NOUPDATE 1, OFFLINE 2. Inserting a constant shifts any ordinal stored outside the
         * process.
         */
        public enum Type {
            UPDATE, NOUPDATE, OFFLINE
        }
    }

    /**
     * Couples the per-peer update list with one overall status string; observeGetUpdate emits it.
     * The status string is kept raw, and the is* methods below read it.
     */
    class RouterDataUpdate {
        private List<UpdatePeer> mUpdates;
        private String mStatus;

        /**
         * Each is* check compares the status with one fixed literal, calling equals on the literal
         * so a null status gives false instead of throwing. The literal decides, not the method
         * name: isDownloading is true only for pending and isUpdating only for in_progress. Since
         * the status is one string, at most one of the four checks is true, and a status outside
         * the four literals makes all of them false.
         */
        public boolean isUpToDate() {
            return "up_to_date".equals(mStatus);
        }

        public boolean isDownloading() {
            return "pending".equals(mStatus);
        }

        public boolean isUpdating() {
            return "in_progress".equals(mStatus);
        }

        public boolean isAvailable() {
            return "available".equals(mStatus);
        }

        public List<UpdatePeer> updates() {
            return mUpdates;
        }

        public String status() {
            return mStatus;
        }

        public RouterDataUpdate updates(List<UpdatePeer> updates) {
            this.mUpdates = updates;
            return this;
        }

        public RouterDataUpdate status(String status) {
            this.mStatus = status;
            return this;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Router.RouterDataUpdate)) return false;
            final RouterDataUpdate other = (RouterDataUpdate) o;
            if (!other.canEqual(this)) return false;
            final Object this$updates = this.updates();
            final Object other$updates = other.updates();
            if (this$updates == null ? other$updates != null : !this$updates.equals(other$updates))
                return false;
            final Object this$status = this.status();
            final Object other$status = other.status();
            if (this$status == null ? other$status != null : !this$status.equals(other$status))
                return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Router.RouterDataUpdate;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $updates = this.updates();
            result = result * PRIME + ($updates == null ? 43 : $updates.hashCode());
            final Object $status = this.status();
            result = result * PRIME + ($status == null ? 43 : $status.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Router.RouterDataUpdate(mUpdates=" + this.updates() + ", mStatus=" + this.status() + ")";
        }
    }

    /**
     * Settings passed to observeExtenderSave. The first four fields are public as well as
     * reachable through setters, so they can change without the chained setters; the rest are
     * private. Per-radio enabled flags are a boolean[] and per-radio SSIDs a List<String>, and
     * their lengths are set independently of each other.
     */
    class ExtenderData {
        public String mDeviceSpecificSSID;
        public Boolean mDeviceSpecificNetworkEnabled5GHz;
        public Boolean mDeviceSpecificNetworkEnabled24GHz;
        public Boolean mSeparateSSID;
        private String mFriendlyName;
        private WifiBand mBand;
        private Boolean mEthernetBackbone;
        private boolean[] mPerRadioDeviceSpecificNetworkEnabled;
        private List<String> mPerRadioDeviceSpecificSsid;

        public String deviceSpecificSSID() {
            return mDeviceSpecificSSID;
        }

        public Boolean deviceSpecificNetworkEnabled5GHz() {
            return mDeviceSpecificNetworkEnabled5GHz;
        }

        public Boolean deviceSpecificNetworkEnabled24GHz() {
            return mDeviceSpecificNetworkEnabled24GHz;
        }

        public Boolean separateSSID() {
            return mSeparateSSID;
        }

        public String friendlyName() {
            return mFriendlyName;
        }

        public WifiBand band() {
            return mBand;
        }

        public Boolean ethernetBackbone() {
            return mEthernetBackbone;
        }

        public List<String> perRadioDeviceSpecificSsid() {
            return mPerRadioDeviceSpecificSsid;
        }

        public boolean[] perRadioDeviceSpecificNetworkEnabled() {
            return mPerRadioDeviceSpecificNetworkEnabled;
        }

        public ExtenderData deviceSpecificSSID(String deviceSpecificSSID) {
            this.mDeviceSpecificSSID = deviceSpecificSSID;
            return this;
        }

        public ExtenderData deviceSpecificNetworkEnabled5GHz(Boolean deviceSpecificNetworkEnabled5GHz) {
            this.mDeviceSpecificNetworkEnabled5GHz = deviceSpecificNetworkEnabled5GHz;
            return this;
        }

        public ExtenderData deviceSpecificNetworkEnabled24GHz(Boolean deviceSpecificNetworkEnabled24GHz) {
            this.mDeviceSpecificNetworkEnabled24GHz = deviceSpecificNetworkEnabled24GHz;
            return this;
        }

        public ExtenderData separateSSID(Boolean separateSSID) {
            this.mSeparateSSID = separateSSID;
            return this;
        }

        public ExtenderData friendlyName(String friendlyName) {
            this.mFriendlyName = friendlyName;
            return this;
        }

        public ExtenderData band(WifiBand band) {
            this.mBand = band;
            return this;
        }

        public ExtenderData ethernetBackbone(Boolean ethernetBackbone) {
            this.mEthernetBackbone = ethernetBackbone;
            return this;
        }

        public ExtenderData perRadioDeviceSpecificSsid(List<String> perRadioDeviceSpecificSsid) {
            this.mPerRadioDeviceSpecificSsid = perRadioDeviceSpecificSsid;
            return this;
        }

        /**
         * Stores the caller's array itself, not a copy, so later writes to that array change this
         * object's contents and its hash.
         */
        public ExtenderData perRadioDeviceSpecificNetworkEnabled(boolean[] perRadioDeviceSpecificNetworkEnabled) {
            this.mPerRadioDeviceSpecificNetworkEnabled = perRadioDeviceSpecificNetworkEnabled;
            return this;
        }

        /**
         * Arrays.equals compares the boolean[] element by element, whereas Objects.equals on
         * arrays would only match the same array object. Two null arrays match; a null array
         * against an empty one does not.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Router.ExtenderData)) return false;
            final ExtenderData other = (ExtenderData) o;
            if (!other.canEqual(this)) return false;
            if (!Objects.equals(deviceSpecificSSID(), other.deviceSpecificSSID())) return false;
            if (!Objects.equals(deviceSpecificNetworkEnabled5GHz(), other.deviceSpecificNetworkEnabled5GHz()))
                return false;
            if (!Objects.equals(deviceSpecificNetworkEnabled24GHz(), other.deviceSpecificNetworkEnabled24GHz()))
                return false;
            if (!Objects.equals(separateSSID(), other.separateSSID())) return false;
            if (!Objects.equals(friendlyName(), other.friendlyName())) return false;
            if (!Objects.equals(band(), other.band())) return false;
            if (!Objects.equals(ethernetBackbone(), other.ethernetBackbone())) return false;
            if (!Objects.equals(perRadioDeviceSpecificSsid(), other.perRadioDeviceSpecificSsid()))
                return false;
            if (!java.util.Arrays.equals(perRadioDeviceSpecificNetworkEnabled(), other.perRadioDeviceSpecificNetworkEnabled()))
                return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Router.ExtenderData;
        }

        /**
         * Arrays.hashCode gives 0 for a null array, not the 43 used for other null fields, and is
         * otherwise built from the elements. For example {true, false} gives 31*1+1231 = 1262,
         * then 31*1262+1237 = 40359.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (deviceSpecificSSID() == null ? 43 : deviceSpecificSSID().hashCode());
            result = result * PRIME + (deviceSpecificNetworkEnabled5GHz() == null ? 43 : deviceSpecificNetworkEnabled5GHz().hashCode());
            result = result * PRIME + (deviceSpecificNetworkEnabled24GHz() == null ? 43 : deviceSpecificNetworkEnabled24GHz().hashCode());
            result = result * PRIME + (separateSSID() == null ? 43 : separateSSID().hashCode());
            result = result * PRIME + (friendlyName() == null ? 43 : friendlyName().hashCode());
            result = result * PRIME + (band() == null ? 43 : band().hashCode());
            result = result * PRIME + (ethernetBackbone() == null ? 43 : ethernetBackbone().hashCode());
            result = result * PRIME + (perRadioDeviceSpecificSsid() == null ? 43 : perRadioDeviceSpecificSsid().hashCode());
            result = result * PRIME + java.util.Arrays.hashCode(perRadioDeviceSpecificNetworkEnabled());
            return result;
        }

        @Override
        public String toString() {
            // Arrays.toString prints the flags as [true, false]; plain string concatenation of the
            // array would print only its type and identity hash.
            return "Router.ExtenderData(mDeviceSpecificSSID=" + deviceSpecificSSID() + ", mDeviceSpecificNetworkEnabled5GHz=" + deviceSpecificNetworkEnabled5GHz() + ", mDeviceSpecificNetworkEnabled24GHz=" + deviceSpecificNetworkEnabled24GHz() + ", mSeparateSSID=" + separateSSID() + ", mFriendlyName=" + friendlyName() + ", mBand=" + band() + ", mEthernetBackbone=" + ethernetBackbone() + ", mPerRadioDeviceSpecificSsid=" + perRadioDeviceSpecificSsid() + ", mPerRadioDeviceSpecificNetworkEnabled=" + java.util.Arrays.toString(perRadioDeviceSpecificNetworkEnabled()) + ")";
        }
    }

    /**
     * Holds WAN settings as paired runtime* and plain address, mask, gateway and DNS strings,
     * together with credentials, four boolean switches, a MAC, a VLAN and WAN6 data.
     * observeGetNetwork emits it and observeSaveNetwork takes it. The four booleans default to
     * false and the strings to null.
     */
    class RouterDataNetwork {
        private NetProtocol mNetworkType;
        private String mRuntimeIpAddress;
        private String mRuntimeMask;
        private String mRuntimeGateway;
        private String mRuntimeDns1;
        private String mRuntimeDns2;
        private String mIpAddress;
        private String mMask;
        private String mGateway;
        private String mDns1;
        private String mDns2;
        private String mUsername;
        private String mPassword;
        private boolean mBridge;
        private boolean mHomeKit;
        private boolean mUpnp;
        private boolean mHwNat;
        private String mMac;
        /**
         * Starts as -1 on each new instance rather than null, so code that never calls vlan(...)
         * reads -1.
         */
        private Integer mVlan = -1; //TODO THIS VALUE CAN BE NULL
        private NetProtocol mWan6Protocol;
        private String mWan6ClientId;

        /**
         * Returns between 0 and 2 addresses, in dns1 then dns2 order, built from the plain dns1
         * and dns2 fields and never from runtimeDns1 or runtimeDns2. A null or empty string is
         * skipped without any lookup. The list's initial capacity of 2 matches the most it can
         * hold.
         */
        public List<InetAddress> getDnsAddresses() {
            List<InetAddress> addressList = new ArrayList<>(2);
            if (mDns1 != null && !mDns1.isEmpty()) {
                try {
                    // getAllByName parses an IP literal directly but resolves a host name through
                    // DNS, which can block the calling thread. Only the first address returned is
                    // kept.
                    InetAddress[] inetAddresses = InetAddress.getAllByName(mDns1);
                    if (inetAddresses != null && inetAddresses.length > 0) {
                        addressList.add(inetAddresses[0]);
                    }
                } catch (UnknownHostException e) {
                    // A failed lookup is logged at debug level and skipped, so the caller just
                    // gets a shorter list and no error.
                    Timber.d("getDnsAddresses " + e);
                }
            }
            // dns2 goes through the same steps on its own, so a failing dns1 does not stop it. For
            // example, with dns1 unresolvable and dns2 an IPv4 literal, the result holds a single
            // address, the one for dns2.
            if (mDns2 != null && !mDns2.isEmpty()) {
                try {
                    InetAddress[] inetAddresses = InetAddress.getAllByName(mDns2);
                    if (inetAddresses != null && inetAddresses.length > 0) {
                        addressList.add(inetAddresses[0]);
                    }
                } catch (UnknownHostException e) {
                    Timber.d("getDnsAddresses " + e);
                }
            }
            return addressList;
        }

        public NetProtocol networkType() {
            return mNetworkType;
        }

        public String runtimeIpAddress() {
            return mRuntimeIpAddress;
        }

        public String runtimeMask() {
            return mRuntimeMask;
        }

        public String runtimeGateway() {
            return mRuntimeGateway;
        }

        public String runtimeDns1() {
            return mRuntimeDns1;
        }

        public String runtimeDns2() {
            return mRuntimeDns2;
        }

        public String ipAddress() {
            return mIpAddress;
        }

        public String mask() {
            return mMask;
        }

        public String gateway() {
            return mGateway;
        }

        public String dns1() {
            return mDns1;
        }

        public String dns2() {
            return mDns2;
        }

        public String username() {
            return mUsername;
        }

        public String password() {
            return mPassword;
        }

        public boolean bridge() {
            return mBridge;
        }

        public boolean homeKit() {
            return mHomeKit;
        }

        public boolean upnp() {
            return mUpnp;
        }

        public boolean hwNat() {
            return mHwNat;
        }

        public String mac() {
            return mMac;
        }

        public Integer vlan() {
            return mVlan;
        }

        public NetProtocol wan6Protocol() {
            return mWan6Protocol;
        }

        public String wan6ClientId() {
            return mWan6ClientId;
        }

        public RouterDataNetwork networkType(NetProtocol networkType) {
            this.mNetworkType = networkType;
            return this;
        }

        public RouterDataNetwork runtimeIpAddress(String runtimeIpAddress) {
            this.mRuntimeIpAddress = runtimeIpAddress;
            return this;
        }

        public RouterDataNetwork runtimeMask(String runtimeMask) {
            this.mRuntimeMask = runtimeMask;
            return this;
        }

        public RouterDataNetwork runtimeGateway(String runtimeGateway) {
            this.mRuntimeGateway = runtimeGateway;
            return this;
        }

        public RouterDataNetwork runtimeDns1(String runtimeDns1) {
            this.mRuntimeDns1 = runtimeDns1;
            return this;
        }

        public RouterDataNetwork runtimeDns2(String runtimeDns2) {
            this.mRuntimeDns2 = runtimeDns2;
            return this;
        }

        public RouterDataNetwork ipAddress(String ipAddress) {
            this.mIpAddress = ipAddress;
            return this;
        }

        public RouterDataNetwork mask(String mask) {
            this.mMask = mask;
            return this;
        }

        public RouterDataNetwork gateway(String gateway) {
            this.mGateway = gateway;
            return this;
        }

        public RouterDataNetwork dns1(String dns1) {
            this.mDns1 = dns1;
            return this;
        }

        public RouterDataNetwork dns2(String dns2) {
            this.mDns2 = dns2;
            return this;
        }

        public RouterDataNetwork username(String username) {
            this.mUsername = username;
            return this;
        }

        public RouterDataNetwork password(String password) {
            this.mPassword = password;
            return this;
        }

        public RouterDataNetwork bridge(boolean bridge) {
            this.mBridge = bridge;
            return this;
        }

        public RouterDataNetwork homeKit(boolean homeKit) {
            this.mHomeKit = homeKit;
            return this;
        }

        public RouterDataNetwork upnp(boolean upnp) {
            this.mUpnp = upnp;
            return this;
        }

        public RouterDataNetwork hwNat(boolean hwNat) {
            this.mHwNat = hwNat;
            return this;
        }

        public RouterDataNetwork mac(String mac) {
            this.mMac = mac;
            return this;
        }

        public RouterDataNetwork vlan(Integer vlan) {
            this.mVlan = vlan;
            return this;
        }

        public RouterDataNetwork wan6Protocol(NetProtocol wan6Protocol) {
            this.mWan6Protocol = wan6Protocol;
            return this;
        }

        public RouterDataNetwork wan6ClientId(String wan6ClientId) {
            this.mWan6ClientId = wan6ClientId;
            return this;
        }

        /**
         * Compares both the runtime* fields and the plain address fields. Two snapshots with the
         * same settings but different runtime values are therefore unequal.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Router.RouterDataNetwork)) return false;
            final RouterDataNetwork other = (RouterDataNetwork) o;
            if (!other.canEqual(this)) return false;
            if (!Objects.equals(networkType(), other.networkType())) return false;
            if (!Objects.equals(runtimeIpAddress(), other.runtimeIpAddress())) return false;
            if (!Objects.equals(runtimeMask(), other.runtimeMask())) return false;
            if (!Objects.equals(runtimeGateway(), other.runtimeGateway())) return false;
            if (!Objects.equals(runtimeDns1(), other.runtimeDns1())) return false;
            if (!Objects.equals(runtimeDns2(), other.runtimeDns2())) return false;
            if (!Objects.equals(ipAddress(), other.ipAddress())) return false;
            if (!Objects.equals(mask(), other.mask())) return false;
            if (!Objects.equals(gateway(), other.gateway())) return false;
            if (!Objects.equals(dns1(), other.dns1())) return false;
            if (!Objects.equals(dns2(), other.dns2())) return false;
            if (!Objects.equals(username(), other.username())) return false;
            if (!Objects.equals(password(), other.password())) return false;
            if (this.bridge() != other.bridge()) return false;
            if (this.homeKit() != other.homeKit()) return false;
            if (this.upnp() != other.upnp()) return false;
            if (this.hwNat() != other.hwNat()) return false;
            if (!Objects.equals(mac(), other.mac())) return false;
            if (!Objects.equals(vlan(), other.vlan())) return false;
            if (!Objects.equals(wan6Protocol(), other.wan6Protocol())) return false;
            if (!Objects.equals(wan6ClientId(), other.wan6ClientId())) return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Router.RouterDataNetwork;
        }

        /**
         * Each of the four booleans adds 79 or 97. vlan is boxed, so its default -1 adds
         * Integer.hashCode(-1) = -1, while a null vlan adds 43.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (networkType() == null ? 43 : networkType().hashCode());
            result = result * PRIME + (runtimeIpAddress() == null ? 43 : runtimeIpAddress().hashCode());
            result = result * PRIME + (runtimeMask() == null ? 43 : runtimeMask().hashCode());
            result = result * PRIME + (runtimeGateway() == null ? 43 : runtimeGateway().hashCode());
            result = result * PRIME + (runtimeDns1() == null ? 43 : runtimeDns1().hashCode());
            result = result * PRIME + (runtimeDns2() == null ? 43 : runtimeDns2().hashCode());
            result = result * PRIME + (ipAddress() == null ? 43 : ipAddress().hashCode());
            result = result * PRIME + (mask() == null ? 43 : mask().hashCode());
            result = result * PRIME + (gateway() == null ? 43 : gateway().hashCode());
            result = result * PRIME + (dns1() == null ? 43 : dns1().hashCode());
            result = result * PRIME + (dns2() == null ? 43 : dns2().hashCode());
            result = result * PRIME + (username() == null ? 43 : username().hashCode());
            result = result * PRIME + (password() == null ? 43 : password().hashCode());
            result = result * PRIME + (this.bridge() ? 79 : 97);
            result = result * PRIME + (this.homeKit() ? 79 : 97);
            result = result * PRIME + (this.upnp() ? 79 : 97);
            result = result * PRIME + (this.hwNat() ? 79 : 97);
            result = result * PRIME + (mac() == null ? 43 : mac().hashCode());
            result = result * PRIME + (vlan() == null ? 43 : vlan().hashCode());
            result = result * PRIME + (wan6Protocol() == null ? 43 : wan6Protocol().hashCode());
            result = result * PRIME + (wan6ClientId() == null ? 43 : wan6ClientId().hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Router.RouterDataNetwork(mNetworkType=" + networkType() + ", mRuntimeIpAddress=" + runtimeIpAddress() + ", mRuntimeMask=" + runtimeMask() + ", mRuntimeGateway=" + runtimeGateway() + ", mRuntimeDns1=" + runtimeDns1() + ", mRuntimeDns2=" + runtimeDns2() + ", mIpAddress=" + ipAddress() + ", mMask=" + mask() + ", mGateway=" + gateway() + ", mDns1=" + dns1() + ", mDns2=" + dns2() + ", mUsername=" + username() + ", mPassword=" + password() + ", mBridge=" + bridge() + ", mHomeKit=" + homeKit() + ", mUpnp=" + upnp() + ", mHwNat=" + hwNat() + ", mMac=" + mac() + ", mVlan=" + vlan() + ", mWan6Protocol=" + wan6Protocol() + ", mWan6ClientId=" + wan6ClientId() + ")";
        }
    }

    /**
     * Holds model and revision strings for hardware and software, plus MacAddresses and
     * WifiInterfaces; observeGetAbout emits it. Every field is null until its setter runs.
     */
    class RouterDataAbout {
        private String mHwModel;
        private String mHwRevision;
        private String mSwVersion;
        private String mSwRevision;
        private MacAddresses mMacAddresses;
        private WifiInterfaces mWifiInterfaces;

        public String hwModel() {
            return mHwModel;
        }

        public String hwRevision() {
            return mHwRevision;
        }

        public String swVersion() {
            return mSwVersion;
        }

        public String swRevision() {
            return mSwRevision;
        }

        public MacAddresses macAddresses() {
            return mMacAddresses;
        }

        public WifiInterfaces wifiInterfaces() {
            return mWifiInterfaces;
        }

        public RouterDataAbout hwModel(String hwModel) {
            this.mHwModel = hwModel;
            return this;
        }

        public RouterDataAbout hwRevision(String hwRevision) {
            this.mHwRevision = hwRevision;
            return this;
        }

        public RouterDataAbout swVersion(String swVersion) {
            this.mSwVersion = swVersion;
            return this;
        }

        public RouterDataAbout swRevision(String swRevision) {
            this.mSwRevision = swRevision;
            return this;
        }

        public RouterDataAbout macAddresses(MacAddresses macAddresses) {
            this.mMacAddresses = macAddresses;
            return this;
        }

        public RouterDataAbout wifiInterfaces(WifiInterfaces wifiInterfaces) {
            this.mWifiInterfaces = wifiInterfaces;
            return this;
        }

        /**
         * Version fields compare as exact text, so 1.0 and 1.00 are different values here.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Router.RouterDataAbout)) return false;
            final RouterDataAbout other = (RouterDataAbout) o;
            if (!other.canEqual(this)) return false;
            final Object this$hwModel = this.hwModel();
            final Object other$hwModel = other.hwModel();
            if (this$hwModel == null ? other$hwModel != null : !this$hwModel.equals(other$hwModel))
                return false;
            final Object this$hwRevision = this.hwRevision();
            final Object other$hwRevision = other.hwRevision();
            if (this$hwRevision == null ? other$hwRevision != null : !this$hwRevision.equals(other$hwRevision))
                return false;
            final Object this$swVersion = this.swVersion();
            final Object other$swVersion = other.swVersion();
            if (this$swVersion == null ? other$swVersion != null : !this$swVersion.equals(other$swVersion))
                return false;
            final Object this$swRevision = this.swRevision();
            final Object other$swRevision = other.swRevision();
            if (this$swRevision == null ? other$swRevision != null : !this$swRevision.equals(other$swRevision))
                return false;
            final Object this$macAddresses = this.macAddresses();
            final Object other$macAddresses = other.macAddresses();
            if (this$macAddresses == null ? other$macAddresses != null : !this$macAddresses.equals(other$macAddresses))
                return false;
            final Object this$wifiInterfaces = this.wifiInterfaces();
            final Object other$wifiInterfaces = other.wifiInterfaces();
            if (this$wifiInterfaces == null ? other$wifiInterfaces != null : !this$wifiInterfaces.equals(other$wifiInterfaces))
                return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Router.RouterDataAbout;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $hwModel = this.hwModel();
            result = result * PRIME + ($hwModel == null ? 43 : $hwModel.hashCode());
            final Object $hwRevision = this.hwRevision();
            result = result * PRIME + ($hwRevision == null ? 43 : $hwRevision.hashCode());
            final Object $swVersion = this.swVersion();
            result = result * PRIME + ($swVersion == null ? 43 : $swVersion.hashCode());
            final Object $swRevision = this.swRevision();
            result = result * PRIME + ($swRevision == null ? 43 : $swRevision.hashCode());
            final Object $macAddresses = this.macAddresses();
            result = result * PRIME + ($macAddresses == null ? 43 : $macAddresses.hashCode());
            final Object $wifiInterfaces = this.wifiInterfaces();
            result = result * PRIME + ($wifiInterfaces == null ? 43 : $wifiInterfaces.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Router.RouterDataAbout(mHwModel=" + this.hwModel() + ", mHwRevision=" + this.hwRevision() + ", mSwVersion=" + this.swVersion() + ", mSwRevision=" + this.swRevision() + ", mMacAddresses=" + this.macAddresses() + ", mWifiInterfaces=" + this.wifiInterfaces() + ")";
        }
    }

    /**
     * Keeps a 2 and a 5 variant of each setting, going by the field names: runtime and chosen
     * channel ints, channel lists, key strings, WifiMode and Bandwidth. The channel ints default
     * to 0 when never set. The accessor and setter names runtimeChanne2 must be used exactly as
     * spelled.
     */
    class RouterDataWifiAdvanced {
        private int mRuntimeChanne2;
        private int mRuntimeChannel5;
        private int mChannel2;
        private int mChannel5;
        private List<Integer> mChannels2;
        private List<Integer> mChannels5;
        private String mBand2Key;
        private WifiMode mBand2Mode;
        private String mBand5Key;
        private WifiMode mBand5Mode;
        private Bandwidth mBand2Bandwidth;
        private Bandwidth mBand5Bandwidth;

        public int runtimeChanne2() {
            return mRuntimeChanne2;
        }

        public int runtimeChannel5() {
            return mRuntimeChannel5;
        }

        public int channel2() {
            return mChannel2;
        }

        public int channel5() {
            return mChannel5;
        }

        public List<Integer> channels2() {
            return mChannels2;
        }

        public List<Integer> channels5() {
            return mChannels5;
        }

        public String band2Key() {
            return mBand2Key;
        }

        public WifiMode band2Mode() {
            return mBand2Mode;
        }

        public String band5Key() {
            return mBand5Key;
        }

        public WifiMode band5Mode() {
            return mBand5Mode;
        }

        public Bandwidth band2Bandwidth() {
            return mBand2Bandwidth;
        }

        public Bandwidth band5Bandwidth() {
            return mBand5Bandwidth;
        }

        public RouterDataWifiAdvanced runtimeChanne2(int runtimeChanne2) {
            this.mRuntimeChanne2 = runtimeChanne2;
            return this;
        }

        public RouterDataWifiAdvanced runtimeChannel5(int runtimeChannel5) {
            this.mRuntimeChannel5 = runtimeChannel5;
            return this;
        }

        public RouterDataWifiAdvanced channel2(int channel2) {
            this.mChannel2 = channel2;
            return this;
        }

        public RouterDataWifiAdvanced channel5(int channel5) {
            this.mChannel5 = channel5;
            return this;
        }

        public RouterDataWifiAdvanced channels2(List<Integer> channels2) {
            this.mChannels2 = channels2;
            return this;
        }

        public RouterDataWifiAdvanced channels5(List<Integer> channels5) {
            this.mChannels5 = channels5;
            return this;
        }

        public RouterDataWifiAdvanced band2Key(String band2Key) {
            this.mBand2Key = band2Key;
            return this;
        }

        public RouterDataWifiAdvanced band2Mode(WifiMode band2Mode) {
            this.mBand2Mode = band2Mode;
            return this;
        }

        public RouterDataWifiAdvanced band5Key(String band5Key) {
            this.mBand5Key = band5Key;
            return this;
        }

        public RouterDataWifiAdvanced band5Mode(WifiMode band5Mode) {
            this.mBand5Mode = band5Mode;
            return this;
        }

        public RouterDataWifiAdvanced band2Bandwidth(Bandwidth band2Bandwidth) {
            this.mBand2Bandwidth = band2Bandwidth;
            return this;
        }

        public RouterDataWifiAdvanced band5Bandwidth(Bandwidth band5Bandwidth) {
            this.mBand5Bandwidth = band5Bandwidth;
            return this;
        }

        /**
         * Channel lists compare by content and order, so [1, 6, 11] and [11, 6, 1] are unequal
         * even though they hold the same channels.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Router.RouterDataWifiAdvanced)) return false;
            final RouterDataWifiAdvanced other = (RouterDataWifiAdvanced) o;
            if (!other.canEqual(this)) return false;
            if (this.runtimeChanne2() != other.runtimeChanne2()) return false;
            if (this.runtimeChannel5() != other.runtimeChannel5()) return false;
            if (this.channel2() != other.channel2()) return false;
            if (this.channel5() != other.channel5()) return false;
            final Object this$channels2 = this.channels2();
            final Object other$channels2 = other.channels2();
            if (this$channels2 == null ? other$channels2 != null : !this$channels2.equals(other$channels2))
                return false;
            final Object this$channels5 = this.channels5();
            final Object other$channels5 = other.channels5();
            if (this$channels5 == null ? other$channels5 != null : !this$channels5.equals(other$channels5))
                return false;
            final Object this$band2Key = this.band2Key();
            final Object other$band2Key = other.band2Key();
            if (this$band2Key == null ? other$band2Key != null : !this$band2Key.equals(other$band2Key))
                return false;
            final Object this$band2Mode = this.band2Mode();
            final Object other$band2Mode = other.band2Mode();
            if (this$band2Mode == null ? other$band2Mode != null : !this$band2Mode.equals(other$band2Mode))
                return false;
            final Object this$band5Key = this.band5Key();
            final Object other$band5Key = other.band5Key();
            if (this$band5Key == null ? other$band5Key != null : !this$band5Key.equals(other$band5Key))
                return false;
            final Object this$band5Mode = this.band5Mode();
            final Object other$band5Mode = other.band5Mode();
            if (this$band5Mode == null ? other$band5Mode != null : !this$band5Mode.equals(other$band5Mode))
                return false;
            final Object this$band2Bandwidth = this.band2Bandwidth();
            final Object other$band2Bandwidth = other.band2Bandwidth();
            if (this$band2Bandwidth == null ? other$band2Bandwidth != null : !this$band2Bandwidth.equals(other$band2Bandwidth))
                return false;
            final Object this$band5Bandwidth = this.band5Bandwidth();
            final Object other$band5Bandwidth = other.band5Bandwidth();
            if (this$band5Bandwidth == null ? other$band5Bandwidth != null : !this$band5Bandwidth.equals(other$band5Bandwidth))
                return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Router.RouterDataWifiAdvanced;
        }

        /**
         * The four channel ints are added unchanged. For example, runtime channels 6 and 36 with
         * chosen channels 0 and 0 give 59+6 = 65, 65*59+36 = 3871, 3871*59+0 = 228389, then
         * 228389*59+0 = 13474951 before the object fields are mixed in.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.runtimeChanne2();
            result = result * PRIME + this.runtimeChannel5();
            result = result * PRIME + this.channel2();
            result = result * PRIME + this.channel5();
            final Object $channels2 = this.channels2();
            result = result * PRIME + ($channels2 == null ? 43 : $channels2.hashCode());
            final Object $channels5 = this.channels5();
            result = result * PRIME + ($channels5 == null ? 43 : $channels5.hashCode());
            final Object $band2Key = this.band2Key();
            result = result * PRIME + ($band2Key == null ? 43 : $band2Key.hashCode());
            final Object $band2Mode = this.band2Mode();
            result = result * PRIME + ($band2Mode == null ? 43 : $band2Mode.hashCode());
            final Object $band5Key = this.band5Key();
            result = result * PRIME + ($band5Key == null ? 43 : $band5Key.hashCode());
            final Object $band5Mode = this.band5Mode();
            result = result * PRIME + ($band5Mode == null ? 43 : $band5Mode.hashCode());
            final Object $band2Bandwidth = this.band2Bandwidth();
            result = result * PRIME + ($band2Bandwidth == null ? 43 : $band2Bandwidth.hashCode());
            final Object $band5Bandwidth = this.band5Bandwidth();
            result = result * PRIME + ($band5Bandwidth == null ? 43 : $band5Bandwidth.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Router.RouterDataWifiAdvanced(mRuntimeChanne2=" + this.runtimeChanne2() + ", mRuntimeChannel5=" + this.runtimeChannel5() + ", mChannel2=" + this.channel2() + ", mChannel5=" + this.channel5() + ", mChannels2=" + this.channels2() + ", mChannels5=" + this.channels5() + ", mBand2Key=" + this.band2Key() + ", mBand2Mode=" + this.band2Mode() + ", mBand5Key=" + this.band5Key() + ", mBand5Mode=" + this.band5Mode() + ", mBand2Bandwidth=" + this.band2Bandwidth() + ", mBand5Bandwidth=" + this.band5Bandwidth() + ")";
        }
    }

    /**
     * Emits the combined RouterSiteConfig. The separate streams below for SiteConfig, WifiRadios
     * and NetworkConfig return single parts of the same kind on their own.
     */
    Observable<RouterSiteConfig> observeRouterSiteConfig();

    Observable<RouterDataGeneral> observeDeviceConfig();

    Observable<RouterDataNetwork> observeGetNetwork();

    /**
     * Read and save pairs here mostly share a value class: observeGetNetwork emits the
     * RouterDataNetwork that observeSaveNetwork takes, and the Wi-Fi and DHCP pairs follow the
     * same pattern. A caller can read a value, change fields through the chained setters and write
     * it back. Because those setters change the object in place, any other holder of the same
     * instance sees the edits before the save completes.
     */
    Observable<Boolean> observeSaveNetwork(RouterDataNetwork network);

    Observable<RouterDataStaticLeases> observeGetStaticLeases();

    Observable<RouterDataPortForwardings> observeGetPortForwardings();

    /**
     * Setting, adding and deleting static leases each take one PojoDhcpStaticLease and answer with
     * a Boolean rather than the updated lease list.
     */
    Observable<Boolean> observeSetStaticLeases(PojoDhcpStaticLease request);

    /**
     * Only this member uses the RxJava 3 Observable. The result is wrapped in java.util.Optional
     * because RxJava 3 rejects null items, so a device that isn't found arrives as
     * Optional.empty().
     */
    io.reactivex.rxjava3.core.Observable<Optional<IotDevice>> observeGetIotDevice(String macAddress);

    Observable<Boolean> observeAddStaticLease(PojoDhcpStaticLease request);

    Observable<Boolean> observeDeleteStaticLeases(PojoDhcpStaticLease request);

    /**
     * Adding and deleting a port forwarding both take a whole PojoPortForwarding; the current list
     * is read through observeGetPortForwardings.
     */
    Observable<Boolean> observeAddPortForwarding(PojoPortForwarding pojoPortForwarding);

    Observable<Boolean> observeDeletePortForwardings(PojoPortForwarding pojoPortForwarding);

    Observable<RouterDataAbout> observeGetAbout();

    Observable<DevicesData> observeFamily();

    Observable<Boolean> observeSaveGeneral(RouterDataGeneral routerDataFamily);

    Observable<RouterDataWifi> observeGetWifi();

    Observable<Boolean> observeSaveWifi(RouterDataWifi routerDataNetwork);

    Observable<RouterDataDhcp> observeGetDhcp();

    /**
     * Unlike observeGetDhcp, this read takes a PojoDhcpStaticLease argument, and it emits the
     * range start together with the Integer set.
     */
    Observable<RouterDataDhcpAndLeases> observeGetDhcpAndLeases(PojoDhcpStaticLease staticLeaseMacAddress);

    Observable<Boolean> observeSaveDhcp(RouterDataDhcp routerDataDhcp);

    Observable<QoSConfig> observeGetQoSConfig();

    /**
     * Reading and writing QoS use different types: the read emits a QoSConfig, while the write
     * answers with Changed rather than the stored config.
     */
    Observable<Changed> observeSetQoSConfig(QoSConfig request);

    Observable<Boolean> observeDeviceAdopted(String macAddress);

    Observable<SiteConfig> observeSiteConfig();

    Observable<Boolean> observeSetSiteConfig(SiteConfig request);

    Observable<Boolean> observeSetUiConfig(PojoUiConfig routerDataDhcpSiteConfig);

    Observable<PojoUiConfig> observeUiConfig();

    Observable<SpeedTest> observeSpeedTest();

    Observable<SpeedTest[]> observeSpeedTestHistory();

    /**
     * Three positional booleans in the order latency, download, upload. Swapping them still
     * compiles, so callers must keep the declared order. observeSpeedTestNew below takes three
     * booleans in the same shape.
     */
    Observable<Changed> observeSpeedTestStart(boolean latency, boolean download, boolean upload);

    Observable<PojoSpeedTest> observeSpeedTestStatus();

    Observable<PojoSpeedTest> observeSpeedTestNew(boolean onlyRepeatedLatency, boolean onlyDownload, boolean onlyUpload);

    Observable<WifiRadios> observeWifiRadios();

    Observable<NetworkConfig> observeNetworkConfig();

    /**
     * True when the router's protocol version is at least the given one (see
     * ProtocolVersion.supports).
     */
    boolean supports(int protocolVersion);

    /**
     * A separate synchronous check from supports(int), so a caller can test it without subscribing
     * before calling observeIperfRun.
     */
    boolean supportsIperf();

    void flush();

    void unsubscribe();

    Observable<Void> observeLocate();

    Observable<List<PojoClientInfo>> observeClientInfo();

    Observable<ClientsData> observeClientsData();

    Observable<RouterDashboard> observeDashboard();

    /**
     * Synchronous: takes and returns a String-keyed map of PojoClientInfo2. Callers use the
     * returned map rather than assuming the argument was changed in place.
     */
    Map<String, PojoClientInfo2> addOui(Map<String, PojoClientInfo2> clientInfo);

    Observable<Map<String, PojoClientInfo2>> observeAllClients();

    /**
     * rx.Single emits exactly one value or an error, unlike the Observable from observeAllClients.
     * A subscriber to this or to observeGenericClientInfo gets one map and then no further
     * updates.
     */
    rx.Single<Map<String, PojoClientInfo2>> observeHistoricClientInfo();

    Observable<Map<String, PojoClientInfo2>> observeProfileAddDevices(String deviceId);

    Observable<ProfileAddDeviceFilter> observeProfileByIdWithProfileDevices(String deviceId);

    rx.Single<Map<String, PojoClientInfo2>> observeGenericClientInfo();

    Observable<RouterDataMeshPoint> observeMeshPoint();

    /**
     * The access-control members below mostly return rx.Single, so each call yields one result or
     * one error. For the Boolean ones the single value reports the outcome; callers need to handle
     * both false and onError.
     */
    rx.Single<List<ScheduledAccessControlProfile>> observeScheduledAccessControlProfiles(List<Integer> deviceIdList);

    rx.Single<Map<String, AccessControlDevice>> observeScheduledAccessControlDevices();

    /**
     * Overloaded with the next member by parameter type only. Passing null without a cast is
     * ambiguous and does not compile, so cast it to AccessControlDevice or
     * ScheduledAccessControlDevice.
     */
    rx.Single<Boolean> observeScheduledAccessControlDevice(AccessControlDevice accessControlDevice);

    rx.Single<Boolean> observeScheduledAccessControlDevice(ScheduledAccessControlDevice scheduledAccessControlDevice);

    rx.Single<Boolean> observeAddScheduledAccessControlRule(ProfileRule profileRuleList);

    /**
     * Overloads the no-argument observeProfileRules further down, but returns a different shape:
     * an rx.Single of a List, instead of an Observable of a map.
     */
    rx.Single<List<ScheduledAccessControlRule>> observeProfileRules(String deviceId);

    rx.Single<Boolean> observeAddScheduledAccessControlRules(List<ScheduledAccessControlRule> rules);

    rx.Single<Boolean> observeScheduledAccessControlDevices(List<ScheduledAccessControlDevice> deviceIdList);

    rx.Single<Boolean> observeModifyScheduledAccessControlRule(ModifyScheduledAccessControlRule scheduledAccessControlRule);

    rx.Single<Boolean> observeModifyScheduledAccessControlProfile(ModifyScheduledAccessControlProfile scheduledAccessControlProfile);

    /**
     * Takes plain MAC strings, while observeModifyProfileAddDevices below takes
     * AccessControlDevice objects for the same profile id.
     */
    rx.Single<Boolean> observeModifyProfileWithDevices(String deviceId, List<String> macAddressList);

    rx.Single<Boolean> observeModifyProfileAddDevices(String deviceId, List<AccessControlDevice> scheduledAccessControlDeviceList);

    rx.Single<Boolean> observeModifyProfileWithRule(ProfileRule profileRule);

    rx.Single<Boolean> observePauseProfile(String deviceId, boolean pause);

    rx.Single<ScheduledAccessControlProfile> observeProfile(Integer profileId);

    /**
     * Returns java.util.Optional<String>, so a result with no value arrives as an empty Optional
     * rather than as null.
     */
    rx.Single<Optional<String>> observeAddProfile(String profileName, Integer profileId);

    rx.Single<Boolean> observeDeleteProfile(String profileId);

    Observable<Boolean> observeWanBlocked();

    Observable<Boolean> observeIgnoreNode(String macAddress);

    rx.Single<AmplifiDevices> observeAmplifiDevices();

    rx.Single<Boolean> observeModifyAccessControlDevice(AccessControlDevice authorizedDevice);

    /**
     * final on an interface method parameter binds nothing: implementations may declare the
     * parameter without it, and callers are unaffected either way.
     */
    Observable<Void> observeSetAdoptionKey(final String adoptionKey);

    Observable<Void> observeSaveWifiBand(final RouterDataBand routerDataBand);

    Observable<ClientDetails> observeClientDetails(String clientMac);

    /**
     * The pause state is a primitive boolean, so it cannot be null, unlike the Boolean taken by
     * observeSetWanBlocked.
     */
    Observable<Void> observeSetWanClientPause(final String clientMac, final boolean clientState);

    /**
     * Overloaded by arity with the no-argument version further down. Both emit a map of String to
     * FingerprintEntry, so a caller handles either result the same way.
     */
    Observable<Map<String, FingerprintEntry>> observeGetClientCustomInfo(String clientMac);

    /**
     * clientIconId is a boxed Integer, so null compiles; whatever null means is decided by the
     * implementation.
     */
    Observable<Void> observeSetCustomInfo(final String clientMac, final Integer clientIconId);

    Observable<Map<String, FingerprintEntry>> observeGetClientCustomInfo();

    Observable<Map<String, FingerprintEntry>> observeGetFingerprint();

    /**
     * Takes a boxed Boolean, so callers may pass null, which a primitive boolean parameter would
     * not allow.
     */
    Observable<Void> observeSetWanBlocked(Boolean blockType);

    Observable<PojoPerformanceInfo> observeThroughput();

    Observable<RouterUsage> observeUsage();

    /**
     * Returns a primitive int, unlike RouterDataGeneral.protocolVersion() which returns an Integer
     * that may be null.
     */
    int protocolVersion();

    boolean isAlien();

    boolean isAlienFamily();

    Observable<PlatformModification> getPlatformModification();

    Observable<Void> observeReboot();

    Observable<MagicLinkConnectivityStatus> getMagicLinkConnectivityStatus();

    Observable<Boolean> observeMeshPointAdopted(String macAddress);

    Observable<RouterDataUpdate> observeGetUpdate();

    Observable<FwUpdateStatus> observeGetFwUpdateStatus();

    Observable<InetCheck> observeInetCheck();

    Observable<RouterConnectivityStatus> observeRouterConnectivity();

    Observable<List<Profile>> observeProfiles();

    /**
     * LinkedHashMap keeps insertion order, so rules come out in the order the map was filled, and
     * the declared type tells callers they can rely on that order.
     */
    Observable<LinkedHashMap<String, ProfileRule>> observeProfileRules();

    Observable<Boolean> observeDeleteProfileRule(String profileRuleId);

    /**
     * Synchronous merge of three String-keyed maps. The first map has a different value type, so
     * passing it in the wrong position fails to compile. The historic and all maps share one type,
     * so swapping those two compiles silently.
     */
    Map<String, PojoClientInfo2> mergeClientInfoWithHistoricClientInfo(Map<String, AccessControlDevice> scheduledAccess, Map<String, PojoClientInfo2> historic, Map<String, PojoClientInfo2> all);

    /**
     * These three IoT calls return the RxJava 3 Single, unlike most members here. Each emits one
     * Changed or an error, and a subscriber from RxJava 1 code needs an interop bridge.
     */
    Single<Changed> observeRebootIot(String macAddress);

    /**
     * Device ids come as a boxed Integer[], so null elements are possible. The enabled flag
     * applies the same state to every id passed in one call.
     */
    Single<Changed> observeSetIotPortsState(String macAddress, Integer[] iotDeviceIds, boolean enabled);

    Single<Changed> observeSetIotFriendlyName(String macAddress, String friendlyName);

    Observable<PojoGuest> observeGuest();

    Observable<MagicLinkData> observeMagicLinkConfig();

    Observable<Boolean> observeExtenderSave(ExtenderData extenderData);

    Observable<Boolean> observeEthernetBackbone();

    /**
     * Status, cancel and activate for the WPS push button are separate streams. Cancel and
     * activate both answer with PojoOkAnswer, while the status call returns PojoWpsStatus.
     */
    Observable<PojoWpsStatus> observeWpsPushButtonStatus();

    Observable<PojoOkAnswer> observeWpsPushButtonCancel();

    Observable<PojoOkAnswer> observeWpsPushButtonActivate();

    /**
     * Primitive int parameters, so a caller cannot pass null to mean unset.
     */
    Observable<Boolean> observeSetGuestTimeLimit(int time);

    Observable<Boolean> observeSetGuestMaxClient(int max);

    /**
     * Takes a single String named ipAddressList rather than a List, so the caller builds the text
     * form before calling.
     */
    Observable<Boolean> observeSetUsersConfig(String ipAddressList);

    Observable<WifiConfig> observeGetWifiConfig();

    Observable<Changed> observeDisableHomeKit();

    /**
     * Two positional booleans chosen per call. Swapping dhcp and site compiles silently.
     */
    Observable<Changed> observeResetStatistics(boolean dhcp, boolean site);

    Observable<Boolean> observeReset();

    Observable<HomeKit> observeGetHomeKitStatus();

    Observable<Boolean> observeIsAdoptedWebRtc();

    Observable<Boolean> observeIsAlnWithAdoptedHd();

    Observable<PojoWpsClientConnected> observeWpsClientConnected();

    Observable<AdvancedWiFiSettings> getAdvancedWiFiSettings();

    /**
     * Returns Kotlin's Unit type. From Java the only value it can carry is Unit.INSTANCE, so
     * completion or an error is the signal a caller acts on.
     */
    Observable<Unit> saveWiFiRadiosSettings(List<AdvancedWiFiSettings.RadioSetting> settings);

    Observable<Unit> saveAllowDFSChannels(boolean dfsSupported);

    Observable<Boolean> hasIncompatibleSettingsForHdAdoption();

    /**
     * rx.Single rather than Observable, so it answers once with true or false and then completes.
     */
    rx.Single<Boolean> has5ghzChannelLimitations();

    /**
     * Observable<Void>, like observeScheduledAccessConfigChanged at the end, so a subscriber
     * reacts to the event itself. Any item it gets is null.
     */
    Observable<Void> observeAmplifiDevicesChanged();

    Observable<IperfRouterStartListeningResult> observeIperfRun();

    Observable<PojoProtoClientsList> observeProtoClients();

    Observable<WifiBand> observeActiveBand();

    Observable<PojoWifiClientRemoved> observeProtoClientRemoved();

    /**
     * RxJava 3 Single of Boolean. The parameter is named serial even though the method name refers
     * to a MAC, so callers go by the implementation for which value to pass.
     */
    Single<Boolean> factoryResetByMac(String serial);

    /**
     * observeRssi, observeRssiLocal and observeRssiMin each emit boxed Integers on separate
     * streams. A consumer that combines them has to handle each stream's timing on its own.
     */
    Observable<Integer> observeRssi();

    Observable<Integer> observeRssiLocal();

    Observable<Integer> observeRssiMin();

    Observable<PojoDiagnostic> observeDiagnostic();

    Observable<File> downloadSupportInfo();

    /**
     * Synchronous accessor that returns the AllJoynSession object directly rather than through a
     * stream.
     */
    AllJoynSession getSession();

    Observable<Boolean> observeGetUserApPaused();

    /**
     * Emits a map from a String key to a list of WiFiChannelInfo, so one item carries channel data
     * for several keys at once.
     */
    Observable<Map<String, List<WiFiChannelInfo>>> getWifiChannelsInfo();

    Observable<List<RtClient>> getRtClients();

    /**
     * Removing an entry takes just a MAC string, while modifying one takes a whole RtModifyClient.
     * Both answer with RtModifyClientResponse, so one handler can process either result.
     */
    Observable<RtModifyClientResponse> removeRtClient(final String clientMac);

    Observable<RtModifyClientResponse> modifyRtClient(final RtModifyClient rtClient);

    Observable<Void> observeScheduledAccessConfigChanged();
}
