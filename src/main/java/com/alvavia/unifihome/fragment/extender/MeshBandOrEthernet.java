/*
 * Three link choices: a 5 GHz or 2.4 GHz band, or Ethernet.
 */
package com.alvavia.unifihome.fragment.extender;

public enum MeshBandOrEthernet {

    GHZ_5, GHZ_2_4, ETHERNET;

}
