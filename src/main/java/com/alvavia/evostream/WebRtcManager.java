/*
 * Static bridge to the native library "native-lib" for NAT traversal connections.
 * createNatTraversalConnection returns a long handle, which the other calls take as their
 * connection argument. init hands over the WebRtcObserver that receives the callbacks.
 */
package com.alvavia.evostream;

public class WebRtcManager {
    public static native void init(WebRtcObserver observer);

    /**
     * Overrides the directory path for dumping the debug files
     * @param path  The new directory path
     */
    public static native void setDebugDir(String path);

    /**
     * Dumps information about a connection.
     * @param connection    Connection to show the info for.
     */
    public static native void showDebugInfo(long connection);

    /**
     * Creates a connection for the NAT traversal to the remote device.
     * @param stuns         A collection of stun servers to gather candidates.
     * @param attrs         A collection of attributes to set for local device.
     * @param isInitiating  True if we want to be the initiator of the connection.
     * @return The created connection.
     */
    public static native long createNatTraversalConnection(WebRtcStun[] stuns, WebRtcAttr[] attrs, boolean isInitiating);

    /**
     * Create a new local SDP blob to send to the peering device.
     */
    public static native void createLocalSdp(long connection);

    /**
     * Passes the remote side's SDP answer, as a string, for the given connection handle.
     */
    public static native void receiveSdpAnswer(long connection, String sdpAnswer);

    /**
     * The candidate is a long id of the same kind that WebRtcObserver.udpCandidateFound reports.
     */
    public static native void nominateCandidate(long connection, long candidate);

    /**
     * Shuts down an existing NatTraversal connection.
     * @param connection    The connection to close.
     */
    public static native void closeConnection(long connection);

    static {
        // Runs when the class is initialised, so the library is loaded before any native method
        // here can be called; if it cannot be found, loadLibrary throws UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }
}
