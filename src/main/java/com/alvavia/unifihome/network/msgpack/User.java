/*
 * Typed view over one user record kept as a MessagePack map. It is filled from raw bytes through
 * valueOf or with(byte[]). UsersConfig.getUserByName also fills it through with(Map), using the
 * nested map stored under a user name. The getters read the name, role and credential fields under
 * the string keys of UserConfigOption, and UserFactory supplies empty instances for generic
 * MsgPack code.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackFactory;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackMap;
import com.alvavia.unifihome.network.msgpack.option.UserConfigOption;
import com.alvavia.unifihome.network.msgpack.option.UserRole;

import java.io.IOException;
import java.util.Map;

public class User extends MsgPackBase implements MsgPackByteArray, MsgPackMap {

    // CONSTRUCTOR
    public User () {
    }

    public static User valueOf (byte[] pRawData) throws IOException {

        return new User().with(pRawData);
    }

    @Override
    public User with (byte[] pRawData) throws IOException {

        return (User) super.with(pRawData);
    }

    /**
     * UsersConfig uses this overload for each user entry, so no byte decoding happens for users
     * taken from a users map.
     */
    @Override
    public User with (Map pData) {

        return (User) super.with(pData);
    }

    // ATTRIBUTES
    public String getName () {

        return getStringValue(UserConfigOption.Name.getValueAsString());
    }

    public UserRole getRole () {

        // The role is stored as an integer and converted by the int overload of UserRole.valueOf
        // into a role constant.
        return UserRole.valueOf(getIntegerValue(UserConfigOption.Role.getValueAsString()));
    }

    public String getPassword () {

        return getStringValue(UserConfigOption.Password.getValueAsString());
    }

    public String getVerifier () {

        return getStringValue(UserConfigOption.Verifier.getValueAsString());
    }

    public String getSalt () {

        return getStringValue(UserConfigOption.Salt.getValueAsString());
    }

    public String getUnixShadowPassword () {

        return getStringValue(UserConfigOption.UnixShadowPassword.getValueAsString());
    }

    public String getPrivateKey () {

        return getStringValue(UserConfigOption.PrivateKey.getValueAsString());
    }

    // MISC
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        // Each line prints an option constant, ": " and a value. The private key line ends the
        // text without a trailing newline.
        sb.append(UserConfigOption.Name) .append(": ") .append(getName()).append("\n");
        sb.append(UserConfigOption.Role) .append(": ") .append(getRawData()).append("\n");
        sb.append(UserConfigOption.Password) .append(": ") .append(getPassword()).append("\n");
        sb.append(UserConfigOption.Verifier) .append(": ") .append(getVerifier()).append("\n");
        sb.append(UserConfigOption.Salt) .append(": ") .append(getSalt()).append("\n");
        sb.append(UserConfigOption.UnixShadowPassword) .append(": ") .append(getUnixShadowPassword()).append("\n");
        sb.append(UserConfigOption.PrivateKey) .append(": ") .append(getPrivateKey());

        return sb.toString();
    }

    // INNER
    public static class UserFactory implements MsgPackFactory<User> {
        /**
         * Returns a new, empty User on each call, to be filled by one of the with methods.
         */
        @Override
        public User factory                          () {

            return new User();
        }
    }

}
