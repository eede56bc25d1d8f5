/*
 * Read-only view of a board description decoded from MessagePack bytes. valueOf builds an empty
 * instance and fills it through with; getName and getRevision then look up their entries by the
 * string keys of SystemBoardInfoOption.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.option.SystemBoardInfoOption;

import java.io.IOException;

public class SystemBoardInfo extends MsgPackBase implements MsgPackByteArray {

    // CONSTRUCTOR
    public SystemBoardInfo () {
    }

    // ACCESS GETTERS
    public static SystemBoardInfo valueOf (byte[] pRawData) throws IOException {

        return new SystemBoardInfo().with(pRawData);
    }

    @Override
    public SystemBoardInfo with (byte[] pRawData) throws IOException {

        return (SystemBoardInfo) super.with(pRawData);
    }

    // ATTRIBUTES
    public String getName() {

        return getStringValue(SystemBoardInfoOption.Name.getValueAsString());
    }

    public int    getRevision() {

        return getIntegerValue(SystemBoardInfoOption.Revision.getValueAsString());
    }

    // MISC
    @Override
    public String toString () {

        StringBuilder sb = new StringBuilder();

        // Prints the option constant and its decoded value, one entry per line, with no newline
        // after the revision.
        sb.append(SystemBoardInfoOption.Name) .append(": ") .append(getName()).append("\n");
        sb.append(SystemBoardInfoOption.Revision) .append(": ") .append(getRevision());

        return sb.toString();
    }
}
