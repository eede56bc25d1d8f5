/*
 * Converts between app data and MessagePack bytes in both directions. The pack methods each open a
 * fresh MessagePacker over a ByteArrayOutputStream, write a fixed layout, close the packer and
 * return the bytes. On an IOException they return null, except packClusterNodeTimestamp, which
 * throws. The unpack and parse methods read msgpack-java Value trees or Jackson-decoded objects
 * into pojos, strings and maps, skipping entries of unexpected types. Helpers convert IPv4 and MAC
 * text to and from raw byte arrays, and several parse methods decode a msgpack string that itself
 * holds JSON.
 */
package com.alvavia.unifihome.network.msgpack;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alvavia.unifihome.network.json.JsonHelper;
import com.alvavia.unifihome.network.json.UbusTput;
import com.alvavia.unifihome.network.msgpack.option.DistributedConfigOption;
import com.alvavia.unifihome.network.msgpack.option.EnumValue;
import com.alvavia.unifihome.network.msgpack.option.UserConfigOption;
import com.alvavia.unifihome.network.msgpack.option.UserRole;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.msgpack.option.WifiMode;
import com.alvavia.unifihome.network.pojo.PojoUser;
import com.alvavia.unifihome.network.pojo.PojoUsersConfig;
import com.alvavia.unifihome.network.pojo.PojoWifiClient;
import com.alvavia.unifihome.network.pojo.PojoWifiClientDetails;
import com.alvavia.unifihome.util.Util;
import com.alvavia.unifihome.util.logger.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;
import org.msgpack.core.MessageStringCodingException;
import org.msgpack.core.MessageUnpacker;
import org.msgpack.jackson.dataformat.MessagePackFactory;
import org.msgpack.value.Value;
import org.msgpack.value.ValueType;

import timber.log.Timber;

public class MsgPackHelper {
    /**
     * Jackson mapper backed by MessagePackFactory, so writeValueAsBytes emits MessagePack instead
     * of JSON text; packMsgPack, packNull and both generic unpack methods share this one static
     * instance.
     */
    private static final ObjectMapper mObjectMapper = new ObjectMapper(new MessagePackFactory());

    /**
     * Lets Jackson choose the msgpack encoding from the value's runtime type; returns null if
     * serialization throws JsonProcessingException.
     */
    public static byte[] packMsgPack(Object value) {
        Timber.d("packMsgPack " + value);
        byte[] bytes = null;
        try {
            bytes = mObjectMapper.writeValueAsBytes(value);
            Util.logByteArray(bytes);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Jackson writes a null root as a single MessagePack nil value; returns null only if
     * serialization fails.
     */
    public static byte[] packNull() {
        Timber.d("packNull");
        byte[] bytes = null;
        try {
            bytes = mObjectMapper.writeValueAsBytes(null);
            Util.logByteArray(bytes);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Writes only an array header with count 0, giving the one-byte fixarray 0x90; the packArray
     * methods fall back to this for null or empty input.
     */
    public static byte[] packEmptyArray() {
        Timber.d("packEmptyArray");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessagePacker packer = MessagePack.newDefaultPacker(out);

        try {
            packer.packArrayHeader(0);
            packer.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return out.toByteArray();
    }

    /**
     * Produces a two-element array of nils, bytes 0x92 0xc0 0xc0.
     */
    public static byte[] packArrayOfTwoNulls() {
        Timber.d("packArrayOfTwoNulls");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessagePacker packer = MessagePack.newDefaultPacker(out);

        try {
            packer
                    .packArrayHeader(2)
                    .packNil()
                    .packNil();
            packer.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return out.toByteArray();
    }

    /**
     * Packs each row as a nested array, so the outer header count equals the number of rows,
     * including rows that are null or empty.
     */
    public static byte[] packArrayOfArrays(Object[]... values) {
        if (values == null || values.length == 0) {
            return packEmptyArray();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessagePacker packer = MessagePack.newDefaultPacker(out);

        try {
            packer.packArrayHeader(values.length);

            for (Object[] row : values) {
                // A null or empty row is written as nil rather than as an empty array, so the
                // outer count still matches values.length.
                if (row == null || row.length == 0) {
                    packer.packNil();
                    continue;
                }
                packer.packArrayHeader(row.length);
                for (int i = 0; i < row.length; i++) {
                    // Integer and Long values are packed as msgpack integers, and EnumValue
                    // elements are packed through their getValue() int.
                    if (row[i] instanceof Integer) {
                        packer.packInt((int) row[i]);
                    } else if (row[i] instanceof Long) {
                        packer.packLong((long) row[i]);
                    } else if (row[i] instanceof EnumValue) {
                        packer.packInt(((EnumValue) row[i]).getValue());
                    }
                }
            }

            packer.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return out.toByteArray();
    }

    /**
     * Packs a flat int array whose length always equals array.size(); for example, [1, "x", null]
     * becomes [1, 0, 0].
     */
    public static byte[] packArray(List array) {
        if (array == null || array.size() == 0) {
            return packEmptyArray();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessagePacker packer = MessagePack.newDefaultPacker(out);

        try {
            packer.packArrayHeader(array.size());

            for (Object row : array) {
                if (row instanceof Integer) {
                    packer.packInt((int) row);
                } else {
                    // Any element that is not an Integer becomes 0 so the element count stays
                    // equal to the header written above.
                    packer.packInt(0);
                }
            }

            packer.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return out.toByteArray();
    }

    /**
     * Delegates with the text "{}" as the third string.
     */
    public static byte[] packUbusCall(String service, String method) {
        return packUbusCall(service, method, "{}");
    }

    /**
     * Writes three consecutive top-level strings with no enclosing array header, so a reader must
     * unpack three separate values in this order: service, method, params.
     */
    public static byte[] packUbusCall(String service, String method, String params) {
        Timber.d("packUbusCall");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessagePacker packer = MessagePack.newDefaultPacker(out);

        try {
            packer
                    .packString(service)
                    .packString(method)
                    .packString(params);
            packer.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return out.toByteArray();
    }

    /**
     * Returns null when the text fails the checks in ipAddressWithMaskStringToByteArray, before
     * any packing starts.
     */
    public static byte[] packIpAddressWithMask(String ipAddressWithMask) {
        byte[] bytes = ipAddressWithMaskStringToByteArray(ipAddressWithMask);
        if(bytes == null) {
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessagePacker packer = MessagePack.newDefaultPacker(out);

        try {
            // The header length 5 matches the array the converter always returns: four address
            // octets plus the prefix length.
            packer
                    .packBinaryHeader(5)
                    .writePayload(bytes);
            packer.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return out.toByteArray();
    }

    /**
     * Returns null for text that ipAddressStringToByteArray rejects.
     */
    public static byte[] packIpAddress(String ipAddress) {
        byte[] bytes = ipAddressStringToByteArray(ipAddress);
        if(bytes == null) {
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessagePacker packer = MessagePack.newDefaultPacker(out);

        try {
            packer
                    .packBinaryHeader(4)
                    .writePayload(bytes);
            packer.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return out.toByteArray();
    }

    /**
     * Builds a two-element array: the timestamp map from packClusterNodeTimestamp, then a map with
     * the single key "admin" whose value maps the Role option to Admin and the Password option to
     * the given secret.
     */
    public static byte[] packSetUsersConfigCall(String secret) {
        Timber.d("packSetUsersConfigCall");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessagePacker packer = MessagePack.newDefaultPacker(out);

        try {
            // packClusterNodeTimestamp leaves the array one element short, and the user map
            // written next becomes that second element.
            packClusterNodeTimestamp(packer)
                    .packMapHeader(1)
                    .packString("admin")
                    .packMapHeader(2)
                    .packInt(UserConfigOption.Role.getValue())
                    .packInt(UserRole.Admin.getValue())
                    .packInt(UserConfigOption.Password.getValue())
                    .packString(secret);
            packer.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return out.toByteArray();
    }

    /**
     * Wraps an already-encoded value as the second element of a two-element array whose first
     * element is the timestamp map; packedPart must hold exactly one complete msgpack value, or
     * the array count will not match its contents.
     */
    public static byte[] packClusterNode(byte[] packedPart) {
        Timber.d("packClusterNode");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessagePacker packer = MessagePack.newDefaultPacker(out);

        try {
            // The timestamp is milliseconds times 1000, i.e. microseconds; for example, 1,234 ms
            // is written as 1,234,000. writePayload copies packedPart raw, without any header of
            // its own.
            packer
                    .packArrayHeader(2)
                    .packMapHeader(1)
                    .packInt(DistributedConfigOption.LastUpdateTimestamp.getValue())
                    .packLong(System.currentTimeMillis() * 1000)
                    .writePayload(packedPart);
            packer.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return out.toByteArray();
    }

    /**
     * Writes the array header for two elements but only the first element, a one-entry map from
     * LastUpdateTimestamp to the current time in microseconds. The caller must write exactly one
     * more value on the same packer before closing it.
     */
    public static MessagePacker packClusterNodeTimestamp(MessagePacker packer) throws IOException {
        return packer
                .packArrayHeader(2)
                .packMapHeader(1)
                .packInt(DistributedConfigOption.LastUpdateTimestamp.getValue())
                .packLong(System.currentTimeMillis() * 1000);
    }

    /**
     * Packs a one-element array holding the given bytes as a binary value; bytes must be non-null
     * because its length is read for the header.
     */
    public static byte[] packMACInArray(byte[] bytes) {
        Timber.d("packClusterNode");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessagePacker packer = MessagePack.newDefaultPacker(out);

        try {
            packer
                    .packArrayHeader(1)
                    .packBinaryHeader(bytes.length)
                    .writePayload(bytes);
            
            packer.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return out.toByteArray();
    }

    public static byte[] ipAddressWithMaskStringToByteArray(String ipAddress) {
        try {
            if (ipAddress == null || ipAddress.isEmpty()) {
                return null;
            }
            byte[] bytes = new byte[5];

            String[] fields = ipAddress.split("\\.");
            if (fields.length != 4) {
                return null;
            }
            // Only the first three octets are read here; the fourth must first be separated from
            // its mask.
            for (int i = 0; i < 3; i++) {
                int value = Integer.parseInt(fields[i]);
                if (value < 0 || value > 255) {
                    return null;
                }
                bytes[i] = (byte)value;
            }

            fields = fields[3].split("\\/");

            if (fields.length != 2) {
                return null;
            }
            int lastOctet = Integer.parseInt(fields[0]);
            int submask = Integer.parseInt(fields[1]);
            if (lastOctet < 0 || lastOctet > 255) {
                return null;
            }
            bytes[3] = (byte)lastOctet;

            // Prefix lengths above 32 are rejected; 0 to 32 fit in a byte without change.
            if (submask < 0 || submask > 32) {
                return null;
            }
            bytes[4] = (byte)submask;
            return bytes;
        } catch (NumberFormatException e) {
            Timber.d("nfe " + e);
            return null;
        }
    }

    /**
     * Parses four dotted decimal octets, each 0..255, into four bytes; values over 127 are stored
     * as negative bytes, for example 200 as -56. Returns null on null, empty, wrong field count,
     * range or number format failure.
     */
    public static byte[] ipAddressStringToByteArray(String ipAddress) {
        try {
            if (ipAddress == null || ipAddress.isEmpty()) {
                return null;
            }
            byte[] bytes = new byte[4];

            String[] fields = ipAddress.split("\\.");
            if (fields.length != 4) {
                return null;
            }
            for (int i = 0; i < 4; i++) {
                int value = Integer.parseInt(fields[i]);
                if (value < 0 || value > 255) {
                    return null;
                }
                bytes[i] = (byte)value;
            }

            return bytes;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Decodes the whole payload with the shared msgpack mapper; the top-level value must be an
     * array, or Jackson throws an IOException to the caller.
     */
    public static Object[] unpackMsgPackArray(byte[] bytes) throws IOException {
        Util.logByteArray(bytes);
        return mObjectMapper.readValue(bytes, Object[].class);
    }

    /**
     * Jackson picks the Java type from the msgpack value, such as a String for a msgpack string, a
     * List for an array or a Map for a map.
     */
    public static Object unpackMsgPackObject(byte[] bytes) throws IOException {
        Util.logByteArray(bytes);
        return mObjectMapper.readValue(bytes, Object.class);
    }

    /**
     * Expects a map from integer band codes to maps of client MAC to RSSI and returns a map keyed
     * by WifiBand; input that does not start with a map yields an empty result.
     */
    public static Map<WifiBand, List<PojoWifiClient>> unpackWifiClients(byte[] bytes) throws IOException {
        MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(new ByteArrayInputStream(bytes));
        Map<WifiBand, List<PojoWifiClient>> map = new HashMap<>();

        // Only the first top-level value is read; any trailing bytes are ignored.
        if (unpacker.hasNext() && unpacker.getNextFormat().getValueType() == ValueType.MAP) {
            Value value = unpacker.unpackValue();
            Map<Value, Value> root = value.asMapValue().map();
            for (Value bandKey : root.keySet()) {
                if (bandKey.getValueType() != ValueType.INTEGER) {
                    continue;
                }
                // Band keys that are not integers were skipped above; each integer key is
                // converted with WifiBand.valueOf.
                WifiBand band = WifiBand.valueOf((bandKey.asIntegerValue().asInt()));
                Value clientMap = root.get(bandKey);
                // A band whose value is not a map is left out of the result entirely rather than
                // stored with an empty list.
                if (clientMap.getValueType() == ValueType.MAP) {
                    List<PojoWifiClient> wifiClients = unpackWifiClientMap(clientMap.asMapValue().map());
                    map.put(band, wifiClients);
                }
            }
        }

        return map;
    }

    /**
     * Keeps only entries with a binary MAC key and an integer RSSI value; each one becomes a
     * PojoWifiClient with a colon-formatted MAC and a null third field.
     */
    public static List<PojoWifiClient> unpackWifiClientMap(Map<Value, Value> root) {
        List<PojoWifiClient> wifiClients = new ArrayList<>();

        for (Value key : root.keySet()) {
            if (key.getValueType() == ValueType.BINARY) {
                byte[] macAddress = key.asBinaryValue().asByteArray();
                Value value = root.get(key);
                if (value.getValueType() == ValueType.INTEGER) {
                    int rssi = value.asIntegerValue().asInt();
                    wifiClients.add(new PojoWifiClient(parseMacAddress(macAddress), rssi, null));
                }
            }
        }

        return wifiClients;
    }

    /**
     * Builds one PojoWifiClientDetails per binary MAC key whose value is a map, reading integer
     * option codes from that inner map. Unknown codes and values of an unexpected type leave the
     * matching field unset, so a client with no usable options is still returned with only its MAC
     * set.
     */
    public static List<PojoWifiClientDetails> unpackWifiClientInfoMap(Map<Value, Value> map) {
        Timber.d("unpackWifiClientInfoMap");
        List<PojoWifiClientDetails> wifiClients = new ArrayList<>();

        for (Value key : map.keySet()) {
            if (key.getValueType() != ValueType.BINARY) {
                continue;
            }
            byte[] macAddressByte = key.asBinaryValue().asByteArray();
            Value value = map.get(key);
            if (value.getValueType() != ValueType.MAP) {
                continue;
            }
            Map<Value, Value> infoMap = value.asMapValue().map();
            // asMapValue().map() is checked for null here before the inner option keys are read.
            if(infoMap == null) {
                continue;
            }

            PojoWifiClientDetails details = new PojoWifiClientDetails();
            details.macAddress(parseMacAddress(macAddressByte));

            // Option keys that are not integers are skipped; the switch below maps each known code
            // to one setter on details.
            for (Value infoKey : infoMap.keySet()) {
                if (infoKey.getValueType() != ValueType.INTEGER) {
                    continue;
                }
                int option = infoKey.asIntegerValue().asInt();
                Value infoValue;
                // Each case re-reads its value and checks its msgpack type before converting it,
                // so one malformed option does not stop the others from being read.
                switch (option) {
                    case 2:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.wifiMode(WifiMode.valueOf(infoValue.asIntegerValue().asInt()));
                        break;
                    case 3:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.quality(infoValue.asIntegerValue().asLong());
                        break;
                    case 5:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.rx(infoValue.asIntegerValue().asLong());
                        break;
                    case 6:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.tx(infoValue.asIntegerValue().asLong());
                        break;
                    case 7:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.rxBytes_5sec(infoValue.asIntegerValue().asLong());
                        break;
                    case 8:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.txBytes_5sec(infoValue.asIntegerValue().asLong());
                        break;
                    case 9:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.rxBytes_15sec(infoValue.asIntegerValue().asLong());
                        break;
                    case 10:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.txBytes_15sec(infoValue.asIntegerValue().asLong());
                        break;
                    case 11:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.rxBytes_30sec(infoValue.asIntegerValue().asLong());
                        break;
                    case 12:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.txBytes_30sec(infoValue.asIntegerValue().asLong());
                        break;
                    case 13:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.rxBytes_60sec(infoValue.asIntegerValue().asLong());
                        break;
                    case 14:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.txBytes_60sec(infoValue.asIntegerValue().asLong());
                        break;
                    case 15:
                        infoValue = infoMap.get(infoKey);
                        // Only a binary value is converted, and it needs exactly four bytes to
                        // give an address string; any other length gives "".
                        if(infoValue.getValueType() == ValueType.BINARY) {
                            details.ipAddress(parseIpAddress(infoValue.asBinaryValue().asByteArray()));
                        }
                        // falls through to the lease validity check
                    case 16:
                        // When reached from key 15, this re-reads that same value, so a binary
                        // address fails the integer test and leaves leaseValidity unchanged; only
                        // an integer stored under 15 or 16 sets it.
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.leaseValidity(infoValue.asIntegerValue().asInt());
                        break;
                    case 17:
                        // Non-string or undecodable hostnames become null through the default
                        // argument.
                        details.hostname(extractMsgPackString(infoMap.get(infoKey), null));
                        break;
                    case 18:
                        details.description(extractMsgPackString(infoMap.get(infoKey), null));
                        break;
                    case 19:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        // Divides by 1000 with integer truncation; for example, 866,700 becomes
                        // 866. The tx bitrate below uses the same conversion.
                        details.rxBitrate(infoValue.asIntegerValue().asLong() / 1000);
                        break;
                    case 20:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.txBitrate(infoValue.asIntegerValue().asLong() / 1000);
                        break;
                    case 21:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.rxMcs(infoValue.asIntegerValue().asInt());
                        break;
                    case 22:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.txMcs(infoValue.asIntegerValue().asInt());
                        break;
                    case 23:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.rxMhz(infoValue.asIntegerValue().asInt());
                        break;
                    case 24:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.txMhz(infoValue.asIntegerValue().asInt());
                        break;
                    case 25:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.maxSpatialStream(infoValue.asIntegerValue().asInt());
                        break;
                    case 26:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.maxBandwidth(infoValue.asIntegerValue().asInt());
                        break;
                    case 27:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.happinessScore(infoValue.asIntegerValue().asInt());
                        break;
                    case 28:
                        infoValue = infoMap.get(infoKey);
                        if(infoValue.getValueType() != ValueType.INTEGER) {
                            break;
                        }
                        details.radioMode(WifiMode.valueOf(infoValue.asIntegerValue().asInt()));
                        break;
                }
            }
            // Added whether or not any option was recognized, so the list has one entry per
            // qualifying MAC key.
            wifiClients.add(details);
        }

        return wifiClients;
    }

    /**
     * Returns the decoded string only for a STRING value; a non-string value or one whose bytes
     * fail string decoding gives def, and the decoding failure is also logged.
     */
    public static String extractMsgPackString(Value value, String def) {
        if(value.getValueType() == ValueType.STRING) {
            try {
                return value.asStringValue().asString();
            } catch (MessageStringCodingException e) {
                Logger.logCrashlytics("Can't decode WiFi client hostname: '" + value + "'");
                Logger.logException(e);
            }
        }
        return def;
    }

    /**
     * Formats exactly six bytes as lowercase colon-separated hex, for example {0x0A, 0xBB, 0, 1,
     * 2, 3} as "0a:bb:00:01:02:03"; any other length or null gives "".
     */
    public static String parseMacAddress(byte[] bytes) {
        if(bytes == null || bytes.length != 6) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        // Formatter's %x prints a negative byte as its unsigned value, so (byte) 0xBB prints "bb",
        // not a sign-extended value.
        builder.append(String.format("%02x", bytes[0]));
        for(int i = 1; i < bytes.length; i += 1) {
            builder.append(String.format(":%02x", bytes[i]));
        }
        return builder.toString();
    }

    /**
     * Reads six hex fields separated by ':', '.' or '-', so "AA-bb-01-02-03-04" gives {0xAA, 0xBB,
     * 1, 2, 3, 4}. Null input gives null; the text must contain at least six fields, each valid
     * hex.
     */
    public static byte[] parseMacAddress(String macAddress) {
        byte[] bytes = new byte[6];

        if(macAddress == null) {
            return null;
        }
        // A MAC written with any mix of the three separators splits into the same fields.
        String[] fields = macAddress.split("[:\\.\\-]");

        // parseInt returns 170 for "AA", and byteValue keeps the low eight bits, giving the byte
        // 0xAA (-86).
        for (int i = 0; i < 6; i++) {
            bytes[i] = Integer.valueOf(Integer.parseInt(fields[i], 16)).byteValue();
        }
        return bytes;
    }

    public static String parseIpAddressWithMask(byte[] bytes) {
        if(bytes == null || bytes.length != 5) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        // Masking with 0xFF undoes Java's signed bytes, so the stored -56 prints as 200.
        builder.append(bytes[0] & 0xFF);
        for(int i = 1; i < 4; i += 1) {
            builder.append(".");
            builder.append(bytes[i] & 0xFF);
        }
        // The prefix byte is appended unmasked; prefixes from 0 to 32 are non-negative, so they
        // print unchanged.
        builder.append("/").append(bytes[4]);
        return builder.toString();
    }

    /**
     * Formats four bytes as unsigned dotted decimal; null or any other length gives "".
     */
    public static String parseIpAddress(byte[] bytes) {
        if(bytes == null || bytes.length != 4) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        builder.append(bytes[0] & 0xFF);
        for(int i = 1; i < 4; i += 1) {
            builder.append(".");
            builder.append(bytes[i] & 0xFF);
        }
        return builder.toString();
    }

    /**
     * Converts each byte[] element of a Jackson-decoded list to dotted text, dropping elements of
     * other types and byte arrays that are not four bytes long, since those format as "".
     */
    public static List<String> parseIpAddresses(List list) {
        List<String> parsed = new ArrayList<>();

        if (list == null || list.isEmpty()) {
            return parsed;
        }

        for (Object obj : list) {
            if (obj instanceof byte[]) {
                String ipAddress = parseIpAddress((byte[]) obj);
                if (ipAddress != null && !ipAddress.isEmpty()) {
                    parsed.add(ipAddress);
                }
            }
        }

        return parsed;
    }

    /**
     * The msgpack payload must decode to a string holding JSON. That string is read first as a map
     * of names to UbusTput, and if that fails, as a single UbusTput. Returns null when the msgpack
     * decode fails, the value is not a string, or neither JSON shape parses.
     */
    public static Map<String, UbusTput> parseUbusTput(byte[] bytes) {
        Object object;
        try {
            object = unpackMsgPackObject(bytes);
        } catch (IOException e) {
            Timber.e(e, "Can't parse ubus");
            return null;
        }

        // A non-string top-level value, such as a map or nil, is not treated as JSON and gives
        // null.
        if (object instanceof String) {
            ObjectMapper jsonObjectMapper = new ObjectMapper();

            try {
                return jsonObjectMapper.readValue((String) object, new TypeReference<Map<String, UbusTput>>() {});
            } catch (IOException e) {
                // a single entry instead of a map is stored as "port-0"
                try {
                    UbusTput data = jsonObjectMapper.readValue((String) object, UbusTput.class);
                    HashMap<String, UbusTput> hashMap = new HashMap<>();
                    hashMap.put("port-0", data);
                    return hashMap;
                } catch (IOException e1) {
                    Timber.e(e, "Can't parse ubus");
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Decodes a msgpack string holding a JSON object of device to MAC list, for example {"dev1":
     * ["aa", "bb"]}, and inverts it to {"aa": "dev1", "bb": "dev1"}. Never returns null; a decode
     * or JSON failure, a non-string payload or a non-object JSON value gives an empty map.
     */
    public static Map<String, String> parseUbusMacMap(byte[] bytes) {
        Map<String, String> macToDeviceMap = new HashMap<>();
        try {
            Object root = unpackMsgPackObject(bytes);
            if (root instanceof String) {
                if (TextUtils.isEmpty((String) root)) {
                    // an empty table
                    return macToDeviceMap;
                }
                Object innerObject = JsonHelper.getObjectMapper().readValue((String) root, Object.class);
                if (!(innerObject instanceof Map)) {
                    return macToDeviceMap;
                }
                // Entries whose key is not a string or whose value is not a list are skipped, as
                // are non-string MACs inside a list.
                for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) innerObject).entrySet()) {
                    Object device = entry.getKey();
                    Object macs = entry.getValue();
                    if (device instanceof String && macs instanceof List) {
                        for (Object mac : (List) macs) {
                            if (mac instanceof String) {
                                // A MAC listed under two devices keeps whichever device the map
                                // iteration reaches last.
                                macToDeviceMap.put((String) mac, (String) device);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            Timber.e(e, "Can't parse ubus");
        }
        return macToDeviceMap;
    }

    /**
     * Changes the given config in place and returns the same instance: every user whose role is
     * ClusterAdmin has privateKey set to null, and other users are left untouched.
     */
    public static PojoUsersConfig oneLinerToStripPrivateKeyFromClusterAdmin(PojoUsersConfig pojo) {
        for (PojoUser pojoUser : pojo.getUsers()) {
            if(pojoUser.role() == UserRole.ClusterAdmin) {
                pojoUser.privateKey(null);
            }
        }
        return pojo;
    }

    /**
     * Takes the current epoch milliseconds modulo Integer.MAX_VALUE, so the result lies in 0 to
     * Integer.MAX_VALUE - 1 and is never negative; for example, 2,147,483,650 ms gives 3. Calls
     * within the same millisecond return the same number.
     */
    public static int generateRandomSignedInt() {
        long id = System.currentTimeMillis() % Integer.MAX_VALUE;

        return (int)id;
    }

    public static String generateRandomSignedIntAsString() {
        return String.valueOf(generateRandomSignedInt());
    }

    /**
     * Appends a dot and the time-based number to id, for example "7" becomes "7.12345".
     */
    public static String generateProfileRuleIdString(String id) {
        return id + "." + generateRandomSignedIntAsString();
    }

    /**
     * Parses decimal text and unboxes the Integer; text that is not a plain decimal int throws
     * NumberFormatException.
     */
    public static int convertProfileIdFromStringToInt(String id) {
        return Integer.valueOf(id);
    }
}
