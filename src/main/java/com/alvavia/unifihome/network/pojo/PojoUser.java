/*
 * Converts a user account between a loosely typed configuration map and a compact MessagePack map.
 * The static valueOf builds an instance by reading string-keyed entries into fields, and the
 * fluent setters change fields in place. getBloodyMessagePack then writes every non-null field
 * except the name, keyed by the integer code of its option. The name is kept outside the packed
 * map and is set only through valueOf or the setter.
 */
package com.alvavia.unifihome.network.pojo;

import com.alvavia.unifihome.network.msgpack.option.UserConfigOption;
import com.alvavia.unifihome.network.msgpack.option.UserRole;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;

import timber.log.Timber;

/**
 * Holds one user's settings; every field may be null, meaning the option is absent and will not be
 * packed.
 */
public class PojoUser implements BloodyMessagePack {

    /**
     * Takes a raw Map and passes it on as Map<Object, Object> without a checked cast; a null map
     * fails at entrySet.
     */
    public static PojoUser valueOf(String name, Map conf) {
        return new PojoUser().with(name, conf);
    }

    /**
     * Fills fields from the entries one by one, so when two keys map to the same option, the later
     * one in iteration order wins.
     */
    private PojoUser with(String name, Map<Object, Object> conf) {
        this.mName = name;
        for (Map.Entry<Object, Object> entry : conf.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Entries with non-string keys are skipped rather than rejected, so a mixed map still
            // loads its string-keyed options.
            if (!(key instanceof String)) {
                continue;
            }
            // Inbound keys are matched by string name, while packing writes integer codes, so the
            // two formats use different key types.
            UserConfigOption option = UserConfigOption.valueOfString((String) key);
            switch (option){
                case Name:
                    if (value instanceof String){

                    }
                    break;
                case Role:
                    // A role given as Long or another numeric type fails this Integer check and
                    // leaves mRole unchanged.
                    if (value instanceof Integer) {
                        mRole = UserRole.valueOf((Integer) value);
                    }

                    break;
                case Password:
                    if (value instanceof String) {
                        mPassword = (String) value;
                    }

                    break;
                case Verifier:
                    if (value instanceof String) {
                        mVerifier = (String) value;
                    }

                    break;
                case Salt:
                    if (value instanceof String) {
                        mSalt = (String) value;
                    }

                    break;
                case UnixShadowPassword:
                    if (value instanceof String) {
                        mUnixShadowPassword = (String) value;
                    }

                    break;
                case PrivateKey:
                    if (value instanceof String) {
                        mPrivateKey = (String) value;
                    }

                    break;
                // Options without a case here are ignored.
                default:
                    break;
            }
        }
        return this;
    }
    /**
     * Package-private fields; the equals, hashCode and toString methods below read them through
     * the getters.
     */
    String mName;
    UserRole mRole;
    String mPassword;
    String mVerifier;
    String mSalt;
    String mUnixShadowPassword;
    String mPrivateKey;

    /**
     * Returns null when packing throws IOException, so callers must handle a null array.
     */
    @Override
    public byte[] getBloodyMessagePack() {
        Timber.d("getBloodyMessagePack");
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Create a MessagePacker
        MessagePacker packer = MessagePack.newDefaultPacker(output);
        // The map header must state its entry count before any entries are written, so non-null
        // fields are counted first. For example, with only role and salt set, mapSize is 2. The
        // checks below must stay in step with these, or the header will not match the entries that
        // follow.
        int mapSize = 0;
        if (mRole != null) mapSize++;
        if (mPassword != null) mapSize++;
        if (mVerifier != null) mapSize++;
        if (mSalt != null) mapSize++;
        if (mUnixShadowPassword != null) mapSize++;
        if (mPrivateKey != null) mapSize++;
        try {
            packer.packMapHeader(mapSize);
            if (mRole != null) {
                // Each entry is an integer option code followed by its value; the role is sent as
                // its integer value, and the other fields as strings.
                packer.packInt(UserConfigOption.Role.getValue()).packInt(mRole.getValue());
            }
            if (mPassword != null) {
                packer.packInt(UserConfigOption.Password.getValue()).packString(mPassword);
            }
            if (mVerifier != null) {
                packer.packInt(UserConfigOption.Verifier.getValue()).packString(mVerifier);
            }
            if (mSalt != null) {
                packer.packInt(UserConfigOption.Salt.getValue()).packString(mSalt);
            }
            if (mUnixShadowPassword != null) {
                packer.packInt(UserConfigOption.UnixShadowPassword.getValue()).packString(mUnixShadowPassword);
            }
            if (mPrivateKey != null) {
                packer.packInt(UserConfigOption.PrivateKey.getValue()).packString(mPrivateKey);
            }
            // Closing the packer flushes its buffered bytes into output; reading the array before
            // this could return an incomplete message.
            packer.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // With every packed field null, this is just an empty map header.
        return output.toByteArray();
    }

    /**
     * Plain getters; each returns the field as stored, possibly null.
     */
    @java.lang.SuppressWarnings("all")
    public String name() {
        return this.mName;
    }

    @java.lang.SuppressWarnings("all")
    public UserRole role() {
        return this.mRole;
    }

    @java.lang.SuppressWarnings("all")
    public String password() {
        return this.mPassword;
    }

    @java.lang.SuppressWarnings("all")
    public String verifier() {
        return this.mVerifier;
    }

    @java.lang.SuppressWarnings("all")
    public String salt() {
        return this.mSalt;
    }

    @java.lang.SuppressWarnings("all")
    public String unixShadowPassword() {
        return this.mUnixShadowPassword;
    }

    @java.lang.SuppressWarnings("all")
    public String privateKey() {
        return this.mPrivateKey;
    }

    /**
     * Fluent setters return this so calls can be chained, for example new
     * PojoUser().name(n).role(r).
     */
    @java.lang.SuppressWarnings("all")
    public PojoUser name(final String name) {
        this.mName = name;
        return this;
    }

    @java.lang.SuppressWarnings("all")
    public PojoUser role(final UserRole role) {
        this.mRole = role;
        return this;
    }

    @java.lang.SuppressWarnings("all")
    public PojoUser password(final String password) {
        this.mPassword = password;
        return this;
    }

    @java.lang.SuppressWarnings("all")
    public PojoUser verifier(final String verifier) {
        this.mVerifier = verifier;
        return this;
    }

    @java.lang.SuppressWarnings("all")
    public PojoUser salt(final String salt) {
        this.mSalt = salt;
        return this;
    }

    @java.lang.SuppressWarnings("all")
    public PojoUser unixShadowPassword(final String unixShadowPassword) {
        this.mUnixShadowPassword = unixShadowPassword;
        return this;
    }

    @java.lang.SuppressWarnings("all")
    public PojoUser privateKey(final String privateKey) {
        this.mPrivateKey = privateKey;
        return this;
    }

    /**
     * Compares all seven fields, the name included, treating two nulls as equal.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PojoUser)) return false;
        final PojoUser other = (PojoUser) o;
        // The canEqual check keeps equality symmetric when a subclass overrides canEqual to refuse
        // plain PojoUser instances.
        if (!other.canEqual(this)) return false;
        final java.lang.Object this$mName = this.name();
        final java.lang.Object other$mName = other.name();
        if (this$mName == null ? other$mName != null : !this$mName.equals(other$mName)) return false;
        final java.lang.Object this$mRole = this.role();
        final java.lang.Object other$mRole = other.role();
        if (this$mRole == null ? other$mRole != null : !this$mRole.equals(other$mRole)) return false;
        final java.lang.Object this$mPassword = this.password();
        final java.lang.Object other$mPassword = other.password();
        if (this$mPassword == null ? other$mPassword != null : !this$mPassword.equals(other$mPassword)) return false;
        final java.lang.Object this$mVerifier = this.verifier();
        final java.lang.Object other$mVerifier = other.verifier();
        if (this$mVerifier == null ? other$mVerifier != null : !this$mVerifier.equals(other$mVerifier)) return false;
        final java.lang.Object this$mSalt = this.salt();
        final java.lang.Object other$mSalt = other.salt();
        if (this$mSalt == null ? other$mSalt != null : !this$mSalt.equals(other$mSalt)) return false;
        final java.lang.Object this$mUnixShadowPassword = this.unixShadowPassword();
        final java.lang.Object other$mUnixShadowPassword = other.unixShadowPassword();
        if (this$mUnixShadowPassword == null ? other$mUnixShadowPassword != null : !this$mUnixShadowPassword.equals(other$mUnixShadowPassword))
            return false;
        final java.lang.Object this$mPrivateKey = this.privateKey();
        final java.lang.Object other$mPrivateKey = other.privateKey();
        if (this$mPrivateKey == null ? other$mPrivateKey != null : !this$mPrivateKey.equals(other$mPrivateKey))
            return false;
        return true;
    }

    @java.lang.SuppressWarnings("all")
    protected boolean canEqual(final Object other) {
        return other instanceof PojoUser;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public int hashCode() {
        // Mixes fields in the same order as equals, so equal objects hash alike. A null field adds
        // 43; for example, a null name gives 1 * 59 + 43 = 102 after the first step.
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $mName = this.name();
        result = result * PRIME + ($mName == null ? 43 : $mName.hashCode());
        final java.lang.Object $mRole = this.role();
        result = result * PRIME + ($mRole == null ? 43 : $mRole.hashCode());
        final java.lang.Object $mPassword = this.password();
        result = result * PRIME + ($mPassword == null ? 43 : $mPassword.hashCode());
        final java.lang.Object $mVerifier = this.verifier();
        result = result * PRIME + ($mVerifier == null ? 43 : $mVerifier.hashCode());
        final java.lang.Object $mSalt = this.salt();
        result = result * PRIME + ($mSalt == null ? 43 : $mSalt.hashCode());
        final java.lang.Object $mUnixShadowPassword = this.unixShadowPassword();
        result = result * PRIME + ($mUnixShadowPassword == null ? 43 : $mUnixShadowPassword.hashCode());
        final java.lang.Object $mPrivateKey = this.privateKey();
        result = result * PRIME + ($mPrivateKey == null ? 43 : $mPrivateKey.hashCode());
        return result;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public String toString() {
        // Shows every field, including the password, verifier, salt and private key strings, in
        // plain text.
        return "PojoUser(mName=" + this.name() + ", mRole=" + this.role() + ", mPassword=" + this.password() + ", mVerifier=" + this.verifier() + ", mSalt=" + this.salt() + ", mUnixShadowPassword=" + this.unixShadowPassword() + ", mPrivateKey=" + this.privateKey() + ")";
    }
}
