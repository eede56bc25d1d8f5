/*
 * Exposes a Wi-Fi configuration held by MsgPackBase as typed getters and setters, each reading or
 * writing one WifiConfigOption key. Data enters through valueOf or either with method, or an empty
 * instance comes from the factory; setters then change that shared store, which the getters read
 * back. Integer codes under the encryption and band keys become WifiEncryption and WifiBand, and
 * two per-radio enable keys pack a boolean array into one integer through Util. Setters differ on
 * null: the boxed Boolean setters and setEncryption skip it, setActiveBand clears the key, and the
 * other encryption setters dereference it directly.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackFactory;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackMap;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackRaw;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackSerializer;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.msgpack.option.WifiConfigOption;
import com.alvavia.unifihome.network.msgpack.option.WifiEncryption;
import com.alvavia.unifihome.util.Util;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * All state lives in MsgPackBase; this class declares no fields, only typed access by key.
 */
public class WifiConfig extends MsgPackBase implements MsgPackByteArray, MsgPackMap, MsgPackRaw, MsgPackSerializer {

	/**
	 * Creates an empty instance, the form that both the factory and valueOf start from.
	 */
	public WifiConfig() {}
	
	public static WifiConfig valueOf(byte[] rawData) throws IOException {
		return new WifiConfig().with(rawData);
	}
	
	/**
	 * Lets generic MsgPack code create WifiConfig instances through MsgPackFactory without naming
	 * the class; the result is empty until loaded.
	 */
	public static class WifiConfigFactory implements MsgPackFactory<WifiConfig> {
		@Override
		public WifiConfig factory() {
			return new WifiConfig();
		}
	}
	
	/**
	 * Overridden only to narrow the return type so valueOf and callers can chain into the typed
	 * accessors; parsing of rawData happens in MsgPackBase.
	 */
	@Override
	public WifiConfig with(byte[] rawData) throws IOException {
		return (WifiConfig) super.with(rawData);
	}
	
	/**
	 * Same narrowing for input that is already a decoded map; the map is handed to the base
	 * unchanged.
	 */
	@Override
	public WifiConfig with(Map map) {
		return (WifiConfig)super.with(map);
	}
	
	@Override
	public byte[] getRawData() {
		return super.getRawData();
	}
	
	/**
	 * Like most accessors here, it looks the option up by its string key; a few others pass the
	 * WifiConfigOption constant itself, which reaches a different base-class method.
	 */
	public boolean getInitialSetupNetworkEnabled() {
		return getBooleanValue(WifiConfigOption.InitialSetupNetworkEnabled.getValueAsString());
	}
	
	public boolean getInternalNetworkEnabled() {
		return getBooleanValue(WifiConfigOption.InternalNetworkEnabled.getValueAsString());
	}
	
	/**
	 * Passes the option constant instead of its string key, unlike the guest and internal getters
	 * beside it.
	 */
	public boolean getUserNetworkEnabled() {
		return getBooleanValue(WifiConfigOption.UserNetworkEnabled);
	}
	
	/**
	 * Unlike setGuestNetworkEnabled below, this uses the constant form of the key; both take a
	 * primitive, so there is no null case and every call writes.
	 */
	public void setUserNetworkEnabled(boolean enable) {
		setBooleanValue(WifiConfigOption.UserNetworkEnabled, enable);
	}
	
	public boolean getGuestNetworkEnabled() {
		return getBooleanValue(WifiConfigOption.GuestNetworkEnabled.getValueAsString());
	}
	
	public void setGuestNetworkEnabled(boolean enable) {
		setBooleanValue(WifiConfigOption.GuestNetworkEnabled.getValueAsString(), enable);
	}
	
	/**
	 * Ssid, InternalSsid and GuestSsid are three separate keys; only Ssid and GuestSsid have
	 * setters in this class, so the internal SSID is read-only here.
	 */
	public String getSsid() {
		return getStringValue(WifiConfigOption.Ssid.getValueAsString());
	}
	
	/**
	 * A null ssid is handed straight to setStringValue; what ends up stored is decided by the
	 * base.
	 */
	public void setSsid(String ssid) {
		setStringValue(WifiConfigOption.Ssid.getValueAsString(), ssid);
	}
	
	public String getInternalSsid() {
		return getStringValue(WifiConfigOption.InternalSsid.getValueAsString());
	}
	
	public String getGuestSsid() {
		return getStringValue(WifiConfigOption.GuestSsid.getValueAsString());
	}
	
	public void setGuestSsid(String ssid) {
		setStringValue(WifiConfigOption.GuestSsid.getValueAsString(), ssid);
	}
	
	/**
	 * Passwords follow the same split as the SSIDs: the user and guest passwords are writable, the
	 * internal one is read-only.
	 */
	public String getPassword() {
		return getStringValue(WifiConfigOption.Password.getValueAsString());
	}
	
	public void setPassword(String password) {
		setStringValue(WifiConfigOption.Password.getValueAsString(), password);
	}
	
	public String getInternalPassword() {
		return getStringValue(WifiConfigOption.InternalPassword.getValueAsString());
	}
	
	public String getGuestPassword() {
		return getStringValue(WifiConfigOption.GuestPassword.getValueAsString());
	}
	
	public void setGuestPassword(String password) {
		setStringValue(WifiConfigOption.GuestPassword.getValueAsString(), password);
	}
	
	/**
	 * The key stores an integer code; WifiEncryption.valueOf turns it back into the enum, and
	 * setEncryption writes getValue(), so both directions go through the same code.
	 */
	public WifiEncryption getEncryption() {
		return WifiEncryption.valueOf(getIntegerValue(WifiConfigOption.Encryption.getValueAsString()));
	}

	/**
	 * A null encryption is ignored, leaving the stored code as it was rather than clearing it.
	 */
	public void setEncryption(WifiEncryption encryption) {
		if (encryption != null) {
			setIntegerValue(WifiConfigOption.Encryption.getValueAsString(), encryption.getValue());
		}
	}
	
	public WifiEncryption getInternalEncryption() {
		return WifiEncryption.valueOf(getIntegerValue(WifiConfigOption.InternalEncryption.getValueAsString()));
	}
	
	public WifiEncryption getGuestEncryption() {
		return WifiEncryption.valueOf(getIntegerValue(WifiConfigOption.GuestEncryption.getValueAsString()));
	}
	
	/**
	 * No null guard here: encryption.getValue() is called directly, so callers must pass a
	 * non-null value, unlike with setEncryption.
	 */
	public void setGuestEncryption(WifiEncryption encryption) {
		setIntegerValue(WifiConfigOption.GuestEncryption.getValueAsString(), encryption.getValue());
	}
	
	public boolean getBandSteering() {
		return getBooleanValue(WifiConfigOption.BandSteering.getValueAsString());
	}
	
	/**
	 * The boxed Boolean lets null mean "leave unchanged"; the same guard appears in every setter
	 * here that takes Boolean.
	 */
	public void setBandSteering(Boolean bandSteering) {
		if (bandSteering != null) {
			setBooleanValue(WifiConfigOption.BandSteering.getValueAsString(), bandSteering);
		}
	}
	
	public boolean getRouterSteering() {
		return getBooleanValue(WifiConfigOption.RouterSteering.getValueAsString());
	}
	
	public void setRouterSteering(Boolean routerSteering) {
		if (routerSteering != null) {
			setBooleanValue(WifiConfigOption.RouterSteering.getValueAsString(), routerSteering);
		}
	}
	
	/**
	 * The band is stored as an integer code and mapped back through WifiBand.valueOf, mirroring
	 * the encryption accessors.
	 */
	public WifiBand getActiveBand() {
		return WifiBand.valueOf(getIntegerValue(WifiConfigOption.ActiveBand));
	}
	
	/**
	 * Null is the one case that removes a key through clearValue, unlike the Boolean setters,
	 * which skip null.
	 */
	public void setActiveBand(WifiBand band) {
		if (band != null) {
			setIntegerValue(WifiConfigOption.ActiveBand, band.getValue());
		} else {
			clearValue(WifiConfigOption.ActiveBand);
		}
	}
	
	public boolean getSingleRadio() {
		return getBooleanValue(WifiConfigOption.SingleRadio.getValueAsString());
	}
	
	public String getCountry() {
		return getStringValue(WifiConfigOption.Country.getValueAsString());
	}
	
	public void setCountry(String country) {
		setStringValue(WifiConfigOption.Country.getValueAsString(), country);
	}
	
	/**
	 * Configured channel values; the Runtime getters further down read separate keys and have no
	 * setters.
	 */
	public int getChannel24Ghz() {
		return getIntegerValue(WifiConfigOption.Channel_2_4GHz.getValueAsString());
	}
	
	/**
	 * The channel is stored as given; no range check is made here.
	 */
	public void setChannel24Ghz(int channel) {
		setIntegerValue(WifiConfigOption.Channel_2_4GHz.getValueAsString(), channel);
	}
	
	public int getChannel5Ghz() {
		return getIntegerValue(WifiConfigOption.Channel_5GHz.getValueAsString());
	}
	
	public void setChannel5Ghz(int channel) {
		setIntegerValue(WifiConfigOption.Channel_5GHz.getValueAsString(), channel);
	}
	
	public boolean getInternalNetworkHidden() {
		return getBooleanValue(WifiConfigOption.InternalNetworkHidden.getValueAsString());
	}
	
	public boolean getUserNetworkHidden() {
		return getBooleanValue(WifiConfigOption.UserNetworkHidden.getValueAsString());
	}
	
	public void setUserNetworkHidden(Boolean hidden) {
		if (hidden != null) {
			setBooleanValue(WifiConfigOption.UserNetworkHidden.getValueAsString(), hidden);
		}
	}
	
	public boolean getGuestNetworkHidden() {
		return getBooleanValue(WifiConfigOption.GuestNetworkHidden.getValueAsString());
	}
	
	public void setGuestNetworkHidden(Boolean hidden) {
		if (hidden != null) {
			setBooleanValue(WifiConfigOption.GuestNetworkHidden.getValueAsString(), hidden);
		}
	}
	
	/**
	 * Read-only counterparts of country and the two channels, kept under their own runtime keys
	 * with no setter in this class.
	 */
	public String getRuntimeCountry() {
		return getStringValue(WifiConfigOption.RuntimeCountry.getValueAsString());
	}
	
	public int getRuntimeChannel24() {
		return getIntegerValue(WifiConfigOption.RuntimeChannel_2_4GHz.getValueAsString());
	}
	
	public int getRuntimeChannel5() {
		return getIntegerValue(WifiConfigOption.RuntimeChannel_5GHz.getValueAsString());
	}
	
	// manage device specific wifi
	public String getDeviceSpecificSsid() {
		return getStringValue(WifiConfigOption.DeviceSpecificSsid.getValueAsString());
	}
	
	public void setDeviceSpecificSsid(String ssid) {
		setStringValue(WifiConfigOption.DeviceSpecificSsid.getValueAsString(), ssid);
	}
	
	/**
	 * The enabled flag has a setter, while the device-specific hidden flag below is read-only.
	 */
	public boolean getDeviceSpecificNetworkEnabled() {
		return getBooleanValue(WifiConfigOption.DeviceSpecificNetworkEnabled.getValueAsString());
	}
	
	public void setDeviceSpecificNetworkEnabled(boolean enabled) {
		setBooleanValue(WifiConfigOption.DeviceSpecificNetworkEnabled.getValueAsString(), enabled);
	}
	
	public boolean getDeviceSpecificNetworkHidden() {
		return getBooleanValue(WifiConfigOption.DeviceSpecificNetworkHidden.getValueAsString());
	}
	
	// manage multiple hops
	public boolean getMultipleHopsEnabled() {
		return getBooleanValue(WifiConfigOption.MultipleHopsEnabled);
	}
	
	public void setMultipleHopsEnabled(boolean enabled) {
		setBooleanValue(WifiConfigOption.MultipleHopsEnabled, enabled);
	}
	
	// manage relay mode
	public boolean getRelayModeEnabled() {
		return getBooleanValue(WifiConfigOption.RelayModeEnabled);
	}
	
	/**
	 * Relay setters take Boolean and skip null, whereas setMultipleHopsEnabled above takes a
	 * primitive and writes on every call.
	 */
	public void setRelayModeEnabled(Boolean enabled) {
		if (enabled != null) {
			setBooleanValue(WifiConfigOption.RelayModeEnabled, enabled);
		}
	}
	
	public boolean getRelayNetworkEnabled() {
		return getBooleanValue(WifiConfigOption.RelayNetworkEnabled);
	}
	
	public void setRelayNetworkEnabled(Boolean enabled) {
		if (enabled != null) {
			setBooleanValue(WifiConfigOption.RelayNetworkEnabled, enabled);
		}
	}
	
	public String getRelaySsid() {
		return getStringValue(WifiConfigOption.RelaySsid);
	}
	
	public void setRelaySsid(String ssid) {
		setStringValue(WifiConfigOption.RelaySsid, ssid);
	}
	
	public String getRelayPassword() {
		return getStringValue(WifiConfigOption.RelayPassword);
	}
	
	public void setRelayPassword(String password) {
		setStringValue(WifiConfigOption.RelayPassword, password);
	}

	/**
	 * Same integer-code mapping as getEncryption, read from the relay key.
	 */
	public WifiEncryption getRelayEncryption() {
		return WifiEncryption.valueOf(getIntegerValue(WifiConfigOption.RelayEncryption));
	}

	/**
	 * Like setGuestEncryption, this calls encryption.getValue() without a null check.
	 */
	public void setRelayEncryption(WifiEncryption encryption) {
		setIntegerValue(WifiConfigOption.RelayEncryption, encryption.getValue());
	}
	
	// 11b and ethernet
	public boolean getLegacy11bEnabled() {
		return getBooleanValue(WifiConfigOption.Legacy11bEnabled);
	}
	
	public void setLegacy11bEnabled(boolean legacy) {
		setBooleanValue(WifiConfigOption.Legacy11bEnabled, legacy);
	}
	
	public boolean getEthernetBackbone() {
		return getBooleanValue(WifiConfigOption.EthernetBackbone);
	}
	
	public void setEthernetBackbone(Boolean enabled) {
		if (enabled != null) {
			setBooleanValue(WifiConfigOption.EthernetBackbone, enabled);
		}
	}
	
	// manage device specific wifi 2.4GHz and 5GHz
	public boolean getDeviceSpecificNetworkEnabled_2_4GHz() {
		return getBooleanValue(WifiConfigOption.DeviceSpecificNetworkEnabled_2_4GHz);
	}
	
	public void setDeviceSpecificNetworkEnabled_2_4GHz(boolean enabled) {
		setBooleanValue(WifiConfigOption.DeviceSpecificNetworkEnabled_2_4GHz, enabled);
	}
	
	public boolean getDeviceSpecificNetworkEnabled_5GHz() {
		return getBooleanValue(WifiConfigOption.DeviceSpecificNetworkEnabled_5GHz);
	}
	
	public void setDeviceSpecificNetworkEnabled_5GHz(boolean enabled) {
		setBooleanValue(WifiConfigOption.DeviceSpecificNetworkEnabled_5GHz, enabled);
	}
	
	// manage set/get per radio configs.
	public List<String> getPerRadioUserSsid() { 
		return getListValue(WifiConfigOption.PerRadioUserSsid.getValueAsString()); 
	}
	
	public void setPerRadioUserSsid(List<String> ssidList) {
		setListValue(WifiConfigOption.PerRadioUserSsid, ssidList);
	}
	
	/**
	 * One integer holds all per-radio enable flags; Util.intToBooleans expands it to an array and
	 * the setter packs one back with Util.booleansToInt, so array length and bit order are
	 * whatever Util defines.
	 */
	public boolean[] getPerRadioUserNetworkEnabled() {
		int encoded = getIntegerValue(WifiConfigOption.PerRadioUserNetworkEnabled);
		return Util.intToBooleans(encoded);
	}
	
	public void setPerRadioUserNetworkEnabled(boolean[] enableList) {
		int encoded = Util.booleansToInt(enableList);
		setIntegerValue(WifiConfigOption.PerRadioUserNetworkEnabled, encoded);
	}
	
	public List<String> getPerRadioDeviceSpecificSsid() {
		return getListValue(WifiConfigOption.PerRadioDeviceSpecificSsid.getValueAsString());
	}
	
	public void setPerRadioDeviceSpecificSsid(List<String> ssidList) {
		setListValue(WifiConfigOption.PerRadioDeviceSpecificSsid, ssidList);
	}
	
	public boolean[] getPerRadioDeviceSpecificNetworkEnabled() {
		int net = getIntegerValue(WifiConfigOption.PerRadioDeviceSpecificNetworkEnabled);
		return Util.intToBooleans(net);
	}
	
	/**
	 * Same packing as the per-radio user flags, stored under the device-specific key.
	 */
	public void setPerRadioDeviceSpecificNetworkEnabled(boolean[] enableList) {
		int net = Util.booleansToInt(enableList);
		setIntegerValue(WifiConfigOption.PerRadioDeviceSpecificNetworkEnabled, net);
	}

	// manage iot network
	public boolean getIotNetworkEnabled() {
		return getBooleanValue(WifiConfigOption.IotNetworkEnabled);
	}
	
	public void setIotNetworkEnabled(boolean enable) {
		setBooleanValue(WifiConfigOption.IotNetworkEnabled, enable);
	}

	public boolean getIotNetworkHidden() {
		return getBooleanValue(WifiConfigOption.IotNetworkHidden);
	}
	
	public void setIotNetworkHidden(boolean hidden) {
		setBooleanValue(WifiConfigOption.IotNetworkHidden, hidden);
	}
	
	public String getIotSsid() {
		return getStringValue(WifiConfigOption.IotSsid);
	}
	
	public void setIotSsid(String ssid) {
		setStringValue(WifiConfigOption.IotSsid, ssid);
	}
	
	/**
	 * The getter uses the constant form of the key while setIotEncryption uses the string form;
	 * setIotEncryption also dereferences encryption without a null check.
	 */
	public WifiEncryption getIotEncryption() {
		return WifiEncryption.valueOf(getIntegerValue(WifiConfigOption.IotEncryption));
	}

	public void setIotEncryption(WifiEncryption encryption) {
		setIntegerValue(WifiConfigOption.IotEncryption.getValueAsString(), encryption.getValue());
	}
	
	private String[] stringListToArray(List<String> listValue) {
		if (listValue == null || listValue.isEmpty()) {
			return new String[0];
		}
		String[] result = listValue.toArray(new String[listValue.size()]);
		return result;
	}
	
	
	@Override
	public byte[] serializeToMsgPack() {
		return super.serializeToMsgPack();
	}
	
	/**
	 * Builds one "option: value" line per option by calling the getters, so the text reflects
	 * setter changes made since loading. Enums print through their toString, and the per-radio
	 * flag arrays through Arrays.toString. Relay, multiple-hop, legacy 11b and Ethernet-backbone
	 * options are not printed.
	 */
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		
		s.append(WifiConfigOption.InitialSetupNetworkEnabled).append(": ").append(getInitialSetupNetworkEnabled()).append("\n");
		s.append(WifiConfigOption.InternalNetworkEnabled).append(": ").append(getInternalNetworkEnabled()).append("\n");
		s.append(WifiConfigOption.UserNetworkEnabled).append(": ").append(getUserNetworkEnabled()).append("\n");
		s.append(WifiConfigOption.GuestNetworkEnabled).append(": ").append(getGuestNetworkEnabled()).append("\n");
		
		s.append(WifiConfigOption.Ssid).append(": ").append(getSsid()).append("\n");
		s.append(WifiConfigOption.InternalSsid).append(": ").append(getInternalSsid()).append("\n");
		s.append(WifiConfigOption.GuestSsid).append(": ").append(getGuestSsid()).append("\n");
		
		s.append(WifiConfigOption.Password).append(": ").append(getPassword()).append("\n");
		s.append(WifiConfigOption.InternalPassword).append(": ").append(getInternalPassword()).append("\n");
		s.append(WifiConfigOption.GuestPassword).append(": ").append(getGuestPassword()).append("\n");
		
		s.append(WifiConfigOption.Encryption).append(": ").append(getEncryption()).append("\n");
		s.append(WifiConfigOption.InternalEncryption).append(": ").append(getInternalEncryption()).append("\n");
		s.append(WifiConfigOption.GuestEncryption).append(": ").append(getGuestEncryption()).append("\n");
		
		s.append(WifiConfigOption.BandSteering).append(": ").append(getBandSteering()).append("\n");
		s.append(WifiConfigOption.RouterSteering).append(": ").append(getRouterSteering()).append("\n");
		
		s.append(WifiConfigOption.ActiveBand).append(": ").append(getActiveBand()).append("\n");
		s.append(WifiConfigOption.SingleRadio).append(": ").append(getSingleRadio()).append("\n");
		
		s.append(WifiConfigOption.Country).append(": ").append(getCountry()).append("\n");
		s.append(WifiConfigOption.Channel_2_4GHz).append(": ").append(getChannel24Ghz()).append("\n");
		s.append(WifiConfigOption.Channel_5GHz).append(": ").append(getChannel5Ghz()).append("\n");
		
		s.append(WifiConfigOption.InternalNetworkHidden).append(": ").append(getInternalNetworkHidden()).append("\n");
		s.append(WifiConfigOption.UserNetworkHidden).append(": ").append(getUserNetworkHidden()).append("\n");
		s.append(WifiConfigOption.GuestNetworkHidden).append(": ").append(getGuestNetworkHidden()).append("\n");
		
		s.append(WifiConfigOption.RuntimeCountry).append(": ").append(getRuntimeCountry()).append("\n");
		s.append(WifiConfigOption.RuntimeChannel_2_4GHz).append(": ").append(getRuntimeChannel24()).append("\n");
		s.append(WifiConfigOption.RuntimeChannel_5GHz).append(": ").append(getRuntimeChannel5()).append("\n");
		
		s.append(WifiConfigOption.DeviceSpecificSsid).append(": ").append(getDeviceSpecificSsid()).append("\n");
		s.append(WifiConfigOption.DeviceSpecificNetworkEnabled).append(": ").append(getDeviceSpecificNetworkEnabled()).append("\n");
		
		s.append(WifiConfigOption.DeviceSpecificNetworkEnabled_2_4GHz).append(": ").append(getDeviceSpecificNetworkEnabled_2_4GHz()).append("\n");
		s.append(WifiConfigOption.DeviceSpecificNetworkEnabled_5GHz).append(": ").append(getDeviceSpecificNetworkEnabled_5GHz()).append("\n");
		
		s.append(WifiConfigOption.DeviceSpecificNetworkHidden).append(": ").append(getDeviceSpecificNetworkHidden()).append("\n");
		
		s.append(WifiConfigOption.PerRadioUserNetworkEnabled).append(": ").append(Arrays.toString(getPerRadioUserNetworkEnabled())).append("\n");
		s.append(WifiConfigOption.PerRadioUserSsid).append(": ").append(getPerRadioUserSsid()).append("\n");
		
		s.append(WifiConfigOption.PerRadioDeviceSpecificNetworkEnabled).append(": ").append(Arrays.toString(getPerRadioDeviceSpecificNetworkEnabled())).append("\n");
		s.append(WifiConfigOption.PerRadioDeviceSpecificSsid).append(": ").append(getPerRadioDeviceSpecificSsid()).append("\n");
		
		s.append(WifiConfigOption.IotNetworkEnabled).append(": ").append(getIotNetworkEnabled()).append("\n");
		s.append(WifiConfigOption.IotNetworkHidden).append(": ").append(getIotNetworkHidden()).append("\n");
		s.append(WifiConfigOption.IotSsid).append(": ").append(getIotSsid()).append("\n");
		s.append(WifiConfigOption.IotEncryption).append(": ").append(getIotEncryption()).append("\n");
		
		return s.toString();
	}
}
