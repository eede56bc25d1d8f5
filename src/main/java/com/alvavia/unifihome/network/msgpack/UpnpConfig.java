/*
 * Typed view over a port-mapping configuration decoded from MessagePack bytes. valueOf fills an
 * instance through with. The two protocol flags and the port are then read and written under the
 * string keys of UpnpConfigOption, and getPojo copies them into a PojoUpnpConfig.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.option.UpnpConfigOption;
import com.alvavia.unifihome.network.pojo.PojoUpnpConfig;

import java.io.IOException;

public class UpnpConfig extends MsgPackBase implements MsgPackByteArray {

    // CONSTRUCTOR
    public UpnpConfig () {
    }

    // ACCESS GETTERS
    public static UpnpConfig valueOf (byte[] pRawData) throws IOException {

        return new UpnpConfig().with(pRawData);
    }

    @Override
    public UpnpConfig with (byte[] pRawData) throws IOException {

        return (UpnpConfig) super.with(pRawData);
    }

    // ATTRIBUTES
    public boolean getUpnpEnabled () {

        return getBooleanValue(UpnpConfigOption.UpnpEnabled.getValueAsString());
    }

    public void setUpnpEnabled (boolean pValue) {

        setBooleanValue(UpnpConfigOption.UpnpEnabled.getValueAsString(), pValue);
    }

    public boolean getNatPmpEnabled () {

        return getBooleanValue(UpnpConfigOption.NatPmpEnabled.getValueAsString());
    }

    public void setNatPmpEnabled (boolean pValue) {

        setBooleanValue(UpnpConfigOption.NatPmpEnabled.getValueAsString(), pValue);
    }

    public int getPort () {

        return getIntegerValue(UpnpConfigOption.Port.getValueAsString());
    }

    public void setPort (int pValue) {

        // The port is stored as any int; this class does not check the 0 to 65535 range.
        setIntegerValue(UpnpConfigOption.Port.getValueAsString(), pValue);
    }

    /* POJO */
    public PojoUpnpConfig getPojo () {

        // The arguments are positional: UPnP flag, then NAT-PMP flag, then port. Any reordering
        // must match the PojoUpnpConfig constructor.
        return new PojoUpnpConfig(getUpnpEnabled(),
                                  getNatPmpEnabled(),
                                  getPort());
    }

    // MISC
    @Override
    public String toString () {

        StringBuilder sb = new StringBuilder();

        // Prints the three entries, one per line, with no newline after the port.
        sb.append(UpnpConfigOption.UpnpEnabled) .append(": ")  .append(getUpnpEnabled()).append("\n");
        sb.append(UpnpConfigOption.NatPmpEnabled) .append(": ") .append(getNatPmpEnabled()).append("\n");
        sb.append(UpnpConfigOption.Port) .append(": ") .append(getPort());

        return sb.toString();
    }
}
