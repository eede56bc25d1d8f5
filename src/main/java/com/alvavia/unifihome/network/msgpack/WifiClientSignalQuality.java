/*
 * Decodes a MessagePack blob, whose top-level map ties binary MAC keys to per-band maps, into a
 * map from MAC string to WifiClientBandMap. valueOf or with() replace the whole map, and
 * getMacAddresses, getWifiClientBandMapByMac, getPojo and toString only read it. Entries with a
 * non-binary key or a non-map value are skipped. Input that does not start with a map yields an
 * empty result.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.pojo.PojoWifiClientBandMap;
import com.alvavia.unifihome.network.pojo.PojoWifiClientSignalQuality;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;
import org.msgpack.value.ImmutableMapValue;
import org.msgpack.value.MapValue;
import org.msgpack.value.Value;
import org.msgpack.value.ValueType;

public class WifiClientSignalQuality implements MsgPackByteArray {
	
	// private data
	private Map<String, WifiClientBandMap> mData = new HashMap<>();
	
	public static WifiClientSignalQuality valueOf(byte[] bytes) throws IOException {
		return new WifiClientSignalQuality().with(bytes);
	}

	@Override
	public WifiClientSignalQuality with(byte[] bytes) throws IOException {
		MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(
				new ByteArrayInputStream(bytes));
		
		// Built locally and assigned last, so an IOException while unpacking leaves the previous
		// contents in place.
		Map<String, WifiClientBandMap> data = new HashMap<>();
		
		// Only the first value is read; empty bytes or a non-map first value leave data empty, and
		// that empty map then replaces earlier contents.
		if (unpacker.hasNext() && unpacker.getNextFormat().getValueType() == ValueType.MAP) {
			ImmutableMapValue mv = unpacker.unpackValue().asMapValue();
			Map<Value, Value> map = mv.map();
			
			// keys are binary MAC addresses, values are per-band maps
			for (Value key : map.keySet()) {
				if (key.getValueType() == ValueType.BINARY) {
					byte[] binary = key.asBinaryValue().asByteArray();
					
					Value value = map.get(key);
					if (value.getValueType() == ValueType.MAP) {
						MapValue mvSignalQuality = value.asMapValue();
						Map<Value, Value> signalQuality = mvSignalQuality.map();
						
						WifiClientBandMap bandMap = new WifiClientBandMap().with(signalQuality);
						// If two binary keys parse to the same string, the entry put last wins.
						data.put(MsgPackHelper.parseMacAddress(binary), bandMap);
					}
				}
			}
		}
		
		mData = data;
		
		return this;
	}
	
	/**
	 * Returns a new list in HashMap order, so callers may change it without touching mData.
	 */
	public List<String> getMacAddresses() {
		List<String> macList = new ArrayList<>();
		if (mData == null) {
			return macList;
		}
		
		for (String mac : mData.keySet()) {
			macList.add(mac);
		}
		
		return macList;
	}
	
	/**
	 * An unknown MAC gets a fresh empty band map that is never stored, so callers need no null
	 * check.
	 */
	public WifiClientBandMap getWifiClientBandMapByMac(String macAddress) {
		if (mData != null && mData.containsKey(macAddress)) {
			return mData.get(macAddress);
		}
		return new WifiClientBandMap();
	}
	
	public PojoWifiClientSignalQuality getPojo() {
		List<String> macAddresses = getMacAddresses();
		if (macAddresses == null) {
			return new PojoWifiClientSignalQuality(new HashMap<String, PojoWifiClientBandMap>());
		}
		
		Map<String, PojoWifiClientBandMap> macMap = new HashMap<>();
		for (String mac : macAddresses) {
			WifiClientBandMap bandMap = getWifiClientBandMapByMac(mac);
			if (bandMap != null) {
				macMap.put(mac, bandMap.getPojo());
			}
		}
		
		return new PojoWifiClientSignalQuality(macMap);
	}
	
	/**
	 * Output has the shape "[mac:\n<band map>\n...]", with one such pair per MAC in HashMap order.
	 */
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder("[");
		List<String> macs = getMacAddresses();
		for (String mac : macs) {
			s.append(mac).append(":\n");
			s.append(getWifiClientBandMapByMac(mac)).append("\n");
		}
		s.append("]");
		
		return s.toString();
	}
}
