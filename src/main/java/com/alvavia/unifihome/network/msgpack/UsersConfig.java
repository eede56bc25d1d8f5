/*
 * View over a map from user names to nested user maps, decoded from MessagePack bytes or adopted
 * as a map. getUsers returns the top-level keys. getUserByName wraps the nested map under one key
 * in a new User through User.with(Map). toString walks the keys and prints each user in turn, and
 * getPojo passes the whole map to PojoUsersConfig.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackFactory;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackMap;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackRaw;
import com.alvavia.unifihome.network.pojo.PojoUsersConfig;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class UsersConfig extends MsgPackBase implements MsgPackByteArray, MsgPackMap, MsgPackRaw {

    // CONSTRUCTOR
    public UsersConfig() {
    }

    // ACCESS GETTERS
    public static UsersConfig valueOf(byte[] pRaw) throws IOException {

        UsersConfig out = new UsersConfig();

        return out.with(pRaw);
    }

    @Override
    public UsersConfig with(byte[] pRaw) throws IOException {

        return (UsersConfig) super.with(pRaw);
    }

    @Override
    public UsersConfig with(Map pMap) {

        return (UsersConfig) super.with(pMap);
    }

    // ATTRIBUTES
    @Override
    public byte[] getRawData() {

        return super.getRawData();
    }
    
    public List<String> getUsers() {

        // The top-level keys of the map are the user names, so their order follows what
        // getKeysAsStrings returns.
        return getKeysAsStrings();
    }

    public User getUserByName(String pUserName) {

        // A name with no map entry yields null instead of an empty User. Callers must check the
        // result before using it.
        Map userMap = getMapValue(pUserName);

        if (userMap != null) {
            return new User().with(userMap);
        }
        else {
            return null;
        }
    }

    /* POJO */
    public PojoUsersConfig getPojo () {

        // Passes the stored map mData itself to the POJO factory.
        return PojoUsersConfig.Companion.valueOf(mData);
    }

    // MISC
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        // For each name, prints the name, then the User text and a blank line. If getUserByName
        // returns null, StringBuilder appends the text "null".
        for (String userName: getUsers()) {

            sb.append(userName).append("\n");
            sb.append(getUserByName(userName)).append("\n\n");
        }

        return sb.toString();
    }

    // INNER
    public static class UsersConfigFactory implements MsgPackFactory<UsersConfig> {
        @Override public UsersConfig factory() {

            return new UsersConfig();
        }
    }

}
