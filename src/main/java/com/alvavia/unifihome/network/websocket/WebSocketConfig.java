/*
 * Constants for opening the device WebSocket: default port, plain and TLS URL schemes, subprotocol
 * name, TLS keystore settings, and connect, read and write timeouts with their units.
 */
package com.alvavia.unifihome.network.websocket;

import com.alvavia.unifihome.R;

import java.util.concurrent.TimeUnit;

public class WebSocketConfig {

  public static final int WEB_SOCKET_DEFAULT_PORT = 9016;

  public static final String WEB_SOCKET_SCHEME_INSECURE = "ws://";

  public static final String WEB_SOCKET_SCHEME_SECURE = "wss://";

  public static final String WEB_SOCKET_PROTOCOL = "uh-ws-proto";

  public static final String SSL_CONTEXT_PROTOCOL = "TLS";

  public static final String KEYSTORE_TYPE = "BKS";

  public static final int KEYSTORE_RESOURCE = R.raw.keystore;

  private static final String KEYSTORE_PASSWORD_STRING = "KEYSTORE_PASSWORD_PLACEHOLDER";

  /**
   * A char array because KeyStore.load takes its password as char[].
   */
  public static final char[] KEYSTORE_PASSWORD = KEYSTORE_PASSWORD_STRING.toCharArray();

  /**
   * Connect waits 5 seconds; read and write wait 60 seconds each, all in the matching TIME_UNIT
   * constants below.
   */
  public static final int TIMEOUT_CONNECT = 5;

  public static final int TIMEOUT_READ = 60;

  public static final int TIMEOUT_WRITE = 60;

  public static final TimeUnit TIMEOUT_CONNECT_TIME_UNIT = TimeUnit.SECONDS;

  public static final TimeUnit TIMEOUT_READ_TIME_UNIT = TimeUnit.SECONDS;

  public static final TimeUnit TIMEOUT_WRITE_TIME_UNIT = TimeUnit.SECONDS;
}
