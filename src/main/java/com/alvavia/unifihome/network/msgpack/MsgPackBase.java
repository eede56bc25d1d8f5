package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.option.EnumValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;

/**
 * Base class for classes extracting data from msgpacked java object trees.
 **/
public abstract class MsgPackBase {

    /**
     * Map keeping objects unpacked from msgpack.
     **/
    protected Map<Object, Object> mData = new HashMap<>();

    /**
     * List keeping objects unpacked from msgpack.
     **/
    protected List<Object> mList = new ArrayList<>();

    /**
     * Raw data.
     **/
    protected byte[] mRaw;

    /**
     * Fill this instance with data unpacked from a msgpack encoded byte array.
     *
     * @param raw Msgpack encoded byte array.
     * @return This instance.
     */
    protected MsgPackBase with(byte[] raw) throws IOException {
        // Pass through.
        if (raw == null) {
            return this;
        }

        // Only a top-level map is accepted. Any other decoded type leaves the previous mData and
        // mRaw untouched, and so does the null case above.
        Object obj = MsgPackHelper.unpackMsgPackObject(raw);
        if (obj instanceof Map) {
            // If all went ok we store the reference to unpacked data, as well as raw data.
            mData = (Map) obj;
            // mRaw is set only together with mData, so getRawData() returns bytes only if they
            // decoded to a map.
            mRaw = raw;
        }

        return this;
    }

    /**
     * Fill this instance with msgpack data represented as map.
     *
     * @param data Map containing unpacked msgpack data.
     * @return This instance.
     */
    protected MsgPackBase with(Map<Object, Object> data) {
        // Pass through.
        if (data == null) {
            return this;
        }

        // The caller's map is stored by reference, so later set and clear calls change that same
        // map.
        mData = data;
        return this;
    }

    /**
     * Fill this instance with msgpack data represented by {@link java.util.List}
     *
     * @param objects A list with unpacked/msgpack data.
     * @return This instance.
     */
    protected MsgPackBase with(List<Object> objects) {
        // Pass through.
        if (objects == null) {
            return this;
        }

        // The list is stored by reference, like the map in with(Map).
        mList = objects;
        return this;
    }

    /**
     * Return map with unpacked msgpack data.
     *
     * @return Map with unpacked msgpack data.
     */
    public Map getData() {
        return mData;
    }

    /**
     * Get list.
     *
     * @return List holding msgpacked data.
     */
    protected List<Object> getList() {
        if (mList == null) {
            // The returned empty list is new and is not stored. Adding to it does not change this
            // instance.
            return new ArrayList<>();
        }

        return mList;
    }

    /**
     * Return the raw msgpack data this instance was filled from, if any.
     * Can be used to pass around data without "losing" information when it isn't needed.
     *
     * @return mRaw Raw data.
     */
    protected byte[] getRawData() {
        return mRaw;
    }

    /**
     * Get all keys in internal map as string values.
     *
     * @return Keys as strings.
     */
    protected List<String> getKeysAsStrings() {
        List<String> keys = new ArrayList<>();

        if (mData == null) {
            return keys;
        }

        // Keys that are not Strings, such as decoded integer keys, are left out.
        for (Object key : mData.keySet()) {
            if (key instanceof String) {
                keys.add((String) key);
            }
        }

        return keys;
    }

    /**
     * Get ALL keys in internal map as integers.
     * They are internally stored as strings,
     * this just converts all the numeric String keys in mData's keyset to integers,
     * and returns them as a new list.
     *
     * @return Keys as integers.
     */
    protected List<Integer> getKeysAsIntegers() {
        List<Integer> keys = new ArrayList<>();

        if (mData == null) {
            return keys;
        }

        // Only String keys that parse as ints are kept. For example, "7" gives 7 and "abc" is
        // dropped. "7" and "07" both give 7, so the result can hold duplicates.
        for (Object key : mData.keySet()) {
            if (key instanceof String) {
                try {
                    keys.add(Integer.valueOf((String) key));
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }
        }

        return keys;
    }

    protected void clearValue(EnumValue enumValue) {
        if (mData == null) {
            return;
        }

        // Removing the key means it is no longer serialized, unlike clearStringValue(), which
        // keeps it.
        if (mData.containsKey(enumValue.getValueAsString())) {
            mData.remove(enumValue.getValueAsString());
        }
    }

    // String methods.

    /**
     * Get a msgpack string value from internal map data.
     *
     * @param key Key to data in map.
     * @return String.
     */
    protected String getStringValue(String key) {
        if (mData == null) {
            // Missing keys, values of the wrong type and a null map all give "", so callers cannot
            // tell them apart from a stored empty string.
            return "";
        }

        if (mData.containsKey(key)) {
            Object obj = mData.get(key);
            if (obj instanceof String) {
                return (String) obj;
            }
        }

        return "";
    }

    protected String getStringValue(EnumValue enumValue) {
        return getStringValue(enumValue.getValueAsString());
    }

    /**
     * Sets a string in the internal map.
     *
     * @param key   Key.
     * @param value Value.
     */
    protected void setStringValue(String key, String value) {
        // Can't set null keys.
        if (key == null || key.isEmpty()) {
            return;
        }

        // Can't set null values.
        if (value == null) {
            return;
        }

        mData.put(key, value);
    }

    protected void setStringValue(EnumValue enumValue, String value) {
        setStringValue(enumValue.getValueAsString(), value);
    }

    // TODO: unskew method flow.
    protected void clearStringValue(EnumValue enumValue) {
        // The key stays in the map with an empty string, so serializeToMsgPack() still writes it.
        // mData is used here without a null check.
        mData.put(enumValue.getValueAsString(), "");
    }


    // StringBytes methods.

    /**
     * Get a msgpack byte array value from internal map data.
     *
     * @param key Key to data in map.
     * @return Byte array.
     */
    protected byte[] getByteArrayValue(String key) {
        if (mData == null) {
            // A new empty array is returned for missing or non-byte[] values, never null.
            return new byte[0];
        }

        if (mData.containsKey(key)) {
            Object obj = mData.get(key);
            if (obj instanceof byte[]) {
                return (byte[]) obj;
            }
        }

        return new byte[0];
    }

    protected byte[] getByteArrayValue(EnumValue enumValue) {
        return getByteArrayValue(enumValue.getValueAsString());
    }

    /**
     * Sets a byte array in the internal map.
     *
     * @param key   Key.
     * @param value Value.
     */
    protected void setByteArrayValue(String key, byte[] value) {
        // Can't set null keys.
        if (key == null || key.isEmpty()) {
            return;
        }

        // Unlike setStringValue(), a null value is stored here. serializeToMsgPack() then skips
        // that entry, because null is not packable.
        mData.put(key, value);
    }

    protected void setByteArrayValue(EnumValue enumValue, byte[] value) {
        setByteArrayValue(enumValue.getValueAsString(), value);
    }


    // Integer methods.

    /**
     * Get a msgpack integer value from internal map data.
     *
     * @param key Key to data in map.
     * @return The integer, or -1 if missing.
     */
    protected int getIntegerValue(String key) {
        if (mData == null) {
            // -1 doubles as the "missing" result, so a stored -1 reads the same as an absent key.
            // Long values are not accepted here, only Integer.
            return -1;
        }

        if (mData.containsKey(key)) {
            Object obj = mData.get(key);
            if (obj instanceof Integer) {
                return ((Integer) obj).intValue();
            }
        }

        return -1;
    }

    protected int getIntegerValue(EnumValue enumValue) {
        return getIntegerValue(enumValue.getValueAsString());
    }

    // Sets an int value.
    protected void setIntegerValue(String key, int value) {
        // Can't set null keys.
        if (key == null || key.isEmpty()) {
            return;
        }

        mData.put(key, value);
    }

    protected void setIntegerValue(EnumValue enumValue, int value) {
        setIntegerValue(enumValue.getValueAsString(), value);
    }


    // Short methods.

    /**
     * Get a msgpack short value (stored as integer) from internal map data.
     *
     * @param key Key to data in map.
     * @return The value, or -1 if missing.
     */
    protected int getShortValue(String key) {
        if (mData == null) {
            return -1;
        }

        if (mData.containsKey(key)) {
            Object obj = mData.get(key);
            // The same Integer check as getIntegerValue(); no Short type is involved.
            if (obj instanceof Integer) {
                return ((Integer) obj).intValue();
            }
        }

        return -1;
    }

    protected int getShortValue(EnumValue enumValue) {
        return getShortValue(enumValue.getValueAsString());
    }


    // Long methods.

    /**
     * Get a msgpack long value (stored as integer or long) from internal map data.
     *
     * @param key Key to data in map.
     * @return The value, or -1 if missing.
     */
    protected long getLongValue(String key) {
        if (mData == null) {
            return -1;
        }

        if (mData.containsKey(key)) {
            Object obj = mData.get(key);
            // Both Integer and Long are accepted, and Integer is widened to long.
            if (obj instanceof Integer) {
                return ((Integer) obj).longValue();
            }

            if (obj instanceof Long) {
                return ((Long) obj).longValue();
            }
        }

        return -1;
        // TODO: throw exception.
    }

    protected long getLongValue(EnumValue enumValue) {
        return getLongValue(enumValue.getValueAsString());
    }

    protected void setLongValue(String key, long value) {
        // Can't set null keys.
        if (key == null || key.isEmpty()) {
            return;
        }

        mData.put(key, value);
    }

    protected void setLongValue(EnumValue enumValue, long value) {
        setLongValue(enumValue.getValueAsString(), value);
    }


    // Boolean methods.

    protected boolean getBooleanValue(String key) {
        if (mData == null) {
            return false;
        }

        if (mData.containsKey(key)) {
            Object obj = mData.get(key);
            // Missing keys, values of the wrong type and a null map all read as false.
            if (obj instanceof Boolean) {
                return ((Boolean) obj).booleanValue();
            }
        }

        return false;
    }

    protected boolean getBooleanValue(EnumValue enumValue) {
        return getBooleanValue(enumValue.getValueAsString());
    }

    protected void setBooleanValue(String key, boolean value) {
        // Can't set null keys.
        if (key == null || key.isEmpty()) {
            return;
        }

        mData.put(key, value);
    }

    protected void setBooleanValue(EnumValue enumValue, boolean value) {
        setBooleanValue(enumValue.getValueAsString(), value);
    }

    /**
     * Sets a msgpackable java list object to msgpack value map.
     *
     * @param key  Map key as string.
     * @param list Java list of data to be msgpacked.
     */
    protected void setListValue(String key, List list) {
        // Can't set null keys.
        if (key == null || key.isEmpty()) {
            return;
        }
        mData.put(key, list);
    }

    /**
     * Sets a msgpackable java list object to msgpack value map.
     *
     * @param enumValue Enum field of a msgpack map key.
     * @param list      Java list of data to be msgpacked.
     */
    protected void setListValue(EnumValue enumValue, List list) {
        setListValue(enumValue.getValueAsString(), list);
    }

    /**
     * Retrieves list from msgpack map.
     *
     * @param key Map key as string.
     * @return The list matching key in msgpack map.
     */
    protected List getListValue(String key) {
        if (mData == null) {
            return new ArrayList<>();
        }

        if (mData.containsKey(key)) {
            Object obj = mData.get(key);
            // The stored list itself is returned, so changes to it change mData. The fallback
            // empty list is new and is not stored.
            if (obj instanceof List) {
                return (List) obj;
            }
        }

        return new ArrayList<>();
    }

    /**
     * Retrieves list from msgpack map.
     *
     * @param enumValue Enum field of a msgpack map key.
     * @return The list matching key in msgpack map.
     */
    protected List getListValue(EnumValue enumValue) {
        return getListValue(enumValue.getValueAsString());
    }

    /**
     * Helper method for extracting lists of byte arrays.
     * A single byte array is returned wrapped in a list.
     *
     * @param key Map key as string.
     * @return The byte arrays matching key in msgpack map.
     */
    protected List<byte[]> getDainisByteArray(String key) {
        if (mData == null) {
            return new ArrayList<>();
        }

        if (mData.containsKey(key)) {
            Object obj = mData.get(key);
            // The list is cast without checking its elements, so entries may not be byte[].
            if (obj instanceof List) {
                // TODO: verify signature.
                return (List<byte[]>) obj;
            }

            // TODO: test it.
            if (obj instanceof byte[]) {
                // Raise the list.
                List<byte[]> list = new ArrayList<>(1);
                list.add((byte[]) obj);
                return list;
            }
        }

        return new ArrayList<>();
    }

    /**
     * Helper method for getting java map structures represented as msgpack.
     *
     * @param key Map key as string.
     * @return The map matching key in msgpack map, or null.
     */
    // TODO: rename this.
    protected Map getMapValue(String key) {
        if (mData == null) {
            // Unlike the other getters, which fall back to empty values, this one returns null
            // when the key is missing or not a map.
            return null;
        }

        if (mData.containsKey(key)) {
            Object obj = mData.get(key);
            if (obj instanceof Map) {
                // TODO: verify signature.
                return (Map) obj;
            }
        }

        return null;
    }

    // Materialization methods.

    /**
     * Method for msgpacking an object. It only magically supports the msgpack types...
     * Objects in java container (map, list) can be regular java object, but are treated as msgpack types.
     *
     * @return msgpacked java data held by this instance. ( In the internal map )
     */
    public byte[] serializeToMsgPack() {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        // The packer writes into this in-memory stream; its bytes are only complete after close()
        // flushes the packer below.
        MessagePacker packer = MessagePack.newDefaultPacker(outputStream);

        try {

            // Counting the number of packable (recursively packable) entries in the internal map.
            // We should only iterate once, or use copies for splitting pack header, and packing object.
            int numSerializableObjects = 0;

            if (mData != null) {
                List<String> keyStrings = getKeysAsStrings();

                for (String sk : keyStrings) {
                    try {
                        Integer.valueOf(sk);
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                        // Incise this key.
                        continue;
                    }

                    Object obj = mData.get(sk);

                    // This type list has to stay identical to isPackable(). Adding a type in one
                    // place only would make the header count differ from the entries actually
                    // written.
                    if (obj instanceof String
                            || obj instanceof Integer
                            || obj instanceof Long
                            || obj instanceof byte[]
                            || obj instanceof Boolean
                            || obj instanceof EnumValue
                            || obj instanceof List
                            || obj instanceof Inet4Address) {
                        // TODO: we need to go recursive on map objects.
                        numSerializableObjects++;
                    }

                }
            }

            // A msgpack map header states its pair count up front, so the count has to be known
            // before any entry is packed.
            packer.packMapHeader(numSerializableObjects);

            List<String> keyStrings = getKeysAsStrings();

            for (String sk : keyStrings) {
                // Skip the same entries that were left out of the header count.
                Integer key;
                try {
                    key = Integer.valueOf(sk);
                } catch (NumberFormatException ex) {
                    continue;
                }
                Object obj = mData.get(sk);
                if (!isPackable(obj)) {
                    continue;
                }
                // Keys go out as msgpack integers, not strings. For example, the key "12" is
                // written as the int 12.
                packer.packInt(key);
                packObject(packer, obj);
            }

            packer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return outputStream.toByteArray();
    }

    /**
     * Whether {@link #packObject(MessagePacker, Object)} writes a value for the object.
     */
    private static boolean isPackable(Object obj) {
        // This must match the branches in packObject() and the type check in serializeToMsgPack().
        // A value that fails here is left out of the output entirely.
        return obj instanceof String
                || obj instanceof Integer
                || obj instanceof Long
                || obj instanceof byte[]
                || obj instanceof Boolean
                || obj instanceof EnumValue
                || obj instanceof List
                || obj instanceof Inet4Address;
    }

    /**
     * Pack java object declared with basic msgpack types.
     *
     * @param packer A {@link MessagePacker} instance.
     * @param obj    An object to be msgpacked.
     * @throws IOException Thrown by the {@link MessagePacker} when writing to {@link ByteArrayOutputStream}.
     */
    private static MessagePacker packObject(MessagePacker packer, Object obj) throws IOException {
        if (obj instanceof String) {
            return packer.packString((String) obj);
        } else if (obj instanceof Integer) {
            return packer.packInt(((Integer) obj).intValue());
        } else if (obj instanceof Long) {
            return packer.packLong(((Long) obj).longValue());
        } else if (obj instanceof byte[]) {
            byte[] byteArr = (byte[]) obj;
            return packer.packBinaryHeader(byteArr.length).writePayload(byteArr);
        } else if (obj instanceof Boolean) {
            return packer.packBoolean((Boolean) obj);
        } else if (obj instanceof EnumValue) {
            // TODO: deduct int or string.
            return packer.packInt(((EnumValue) obj).getValue());
        } else if (obj instanceof List) {
            return packList(packer, (List) obj);
        } else if (obj instanceof Inet4Address) {
            return packIp4Address(packer, (Inet4Address) obj);
        }

        // TODO: should there be a throw if not packer???, Can happen recursively...
        return packer;
    }

    /**
     * Pack a list of objects.
     *
     * @param packer A {@link MessagePacker} instance.
     * @param list   A {@link java.util.List} containing MsgPackable data.
     * @throws IOException Thrown by the {@link MessagePacker} when writing to {@link ByteArrayOutputStream}.
     */
    private static MessagePacker packList(MessagePacker packer, List list) throws IOException {
        if (list == null) {
            // A null list is written as a pre-encoded payload from MsgPackHelper instead of an
            // array header.
            return packer.writePayload(MsgPackHelper.packNull());
        }

        if (list.isEmpty()) {
            return packer.writePayload(MsgPackHelper.packEmptyArray());
        }

        // The array header uses the full list size, and each element is then packed recursively
        // through packObject(); one that it cannot pack goes out as nil, so the count and the
        // positions of the later elements stay as in the list.
        packer.packArrayHeader(list.size());
        for (Object obj : list) {
            if (isPackable(obj)) {
                packObject(packer, obj);
            } else {
                packer.packNil();
            }
        }

        return packer;
    }

    /**
     * Pack an {@link Inet4Address}.
     *
     * @param packer A {@link MessagePacker} instance.
     * @param ip     An {@link Inet4Address}
     * @throws IOException Thrown by the {@link MessagePacker} when writing to {@link ByteArrayOutputStream}.
     */
    private static MessagePacker packIp4Address(MessagePacker packer, Inet4Address ip) throws IOException {
        return packer.packBinaryHeader(4).writePayload(ip.getAddress());
    }

}
