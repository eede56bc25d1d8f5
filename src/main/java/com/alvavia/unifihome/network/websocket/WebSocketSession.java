/*
 * Runs an AllJoyn session over an OkHttp WebSocket to one device, shared per IP address through a
 * static SessionManager that keeps up to three. connect enqueues the socket call with this object
 * as listener; onOpen stores the socket and starts authentication, which checks whether initial
 * setup is done, authenticates if so and saves the returned password hash, then sends peer
 * capabilities and hands the session to mSubscriber before starting a 10-second ping. Incoming
 * text frames, and binary frames once decrypted, go to onResponseMessage with their arrival time
 * and size. After setSessionKey, outgoing JSON requests are encrypted and sent as binary instead
 * of text.
 */
package com.alvavia.unifihome.network.websocket;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ws.WebSocket;
import com.squareup.okhttp.ws.WebSocketListener;
import com.alvavia.unifihome.data.PasswordManager;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.json.JsonHelper;
import com.alvavia.unifihome.network.websocket.encryption.BinaryFrameHeader;
import com.alvavia.unifihome.network.websocket.encryption.EncryptionHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSource;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class WebSocketSession extends AllJoynSession<WebSocketSession> implements WebSocketListener {

  /**
   * Null until setSessionKey; once set, sending switches to encrypted binary and encrypted
   * incoming frames can be read.
   */
  private EncryptionHelper encryptionHelper = null;
  private final UbntDevice mDevice;
  private final PasswordManager passwordManager;
  private final LazySodiumAndroid sodiumAndroid;

  /**
   * Static, so every session in the process shares one cache; a fourth device address evicts, and
   * so closes, the least recently used session.
   */
  private static final SessionManager<WebSocketSession> sSessionManager =
      new SessionManager<>(3);

  private WebSocket mWebSocket;

  private Scheduler.Worker mHearthBeatWorker;


  public static Observable<WebSocketSession> observeSession(UbntDevice device, PasswordManager passwordManager,
                                                            LazySodiumAndroid sodiumAndroid) {
    // The cache key is the IP address, so subscribers to the same address share one socket.
    return sSessionManager.observeSession(device.ipAddress(), new WebSocketSessionFactory(device, passwordManager, sodiumAndroid));
  }

  private static class WebSocketSessionFactory implements SessionManager.AllJoynSessionFactory<WebSocketSession> {

    private final UbntDevice mDevice;
    private final PasswordManager passwordManager;
    private final LazySodiumAndroid sodiumAndroid;

    public WebSocketSessionFactory(UbntDevice device, PasswordManager passwordManager, LazySodiumAndroid sodiumAndroid) {
      mDevice = device;
      this.passwordManager = passwordManager;
      this.sodiumAndroid = sodiumAndroid;
    }

    @Override
    public WebSocketSession newInstance() {
      return new WebSocketSession(mDevice, passwordManager, sodiumAndroid);
    }
  }

  public WebSocketSession(final UbntDevice device, PasswordManager passwordManager,
                          LazySodiumAndroid sodiumAndroid) {
    super(device.ipAddress());
    this.passwordManager = passwordManager;
    this.sodiumAndroid = sodiumAndroid;
    mDevice = device;
  }

  /**
   * One-shot: a second call throws instead of replacing the key mid-session.
   */
  public void setSessionKey(byte[] sessionKey) {
    if (encryptionHelper != null) {
      throw new IllegalStateException("Encryption is already enabled");
    }
    encryptionHelper = new EncryptionHelper(sessionKey, sodiumAndroid);
  }

  private void authenticate() {
    observeAuthenticate()
        .concatMap(session -> getClusterNodeInterface().setPeerCaps()
            .onErrorReturn(e -> {
              Timber.w(e, "SetPeerCaps failed");
              return null;
            })
            .map(v -> session)
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(session -> {
          // The subscriber may have left while the chain ran on the io thread; then nothing is
          // emitted and no ping is started.
          if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
            mSubscriber.onNext(session);
            startHearthBeat();
          }
        }, e -> {
          if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
            mSubscriber.onError(e);
          }
        }, () -> {
        });
  }

  private void startHearthBeat() {
    mHearthBeatWorker = Schedulers.io().createWorker();
    // First ping after 10 seconds, then every 10; send failures are printed and the schedule keeps
    // running.
    mHearthBeatWorker.schedulePeriodically(() -> {
      try {
        mWebSocket.sendPing(null);
      } catch (IOException e) {
        e.printStackTrace();
      } catch (IllegalStateException e) {
        e.printStackTrace();
      }
    }, 10, 10, TimeUnit.SECONDS);
  }

  @Override
  public void onOpen(WebSocket webSocket, Response response) {
    mWebSocket = webSocket;
    // The socket is stored even when nobody listens, so closeConnection can still close it.
    if (mSubscriber.isUnsubscribed()) {
      return;
    }
    authenticate();
  }

  @Override
  public void onFailure(IOException e, Response response) {
    if (mSubscriber.isUnsubscribed()) {
      return;
    }
    mSubscriber.onError(e);
  }

  @Override
  public void onMessage(BufferedSource payload, WebSocket.PayloadType type) throws IOException {

    // Taken before any parsing or decryption, so the timestamp marks arrival.
    long receivedTimestamp = System.currentTimeMillis();
    switch (type) {
      case TEXT:
        parseTextMessage(payload, receivedTimestamp);
        break;
      case BINARY:
        parseBinary(payload, receivedTimestamp);
        break;
    }
    payload.close();
  }

  @Override
  public void onPong(Buffer payload) {
    if (payload != null) {
      payload.close();
    }
  }

  @Override
  public void onClose(int code, String reason) {
    if (mSubscriber.isUnsubscribed()) {
      return;
    }
    // 1000 is the normal closure code of the WebSocket standard; any other code, such as 1001,
    // reaches the subscriber as an error whose message is the code.
    if (code == 1000) {
      mSubscriber.onCompleted();
    } else {
      mSubscriber.onError(new Throwable(String.valueOf(code)));
    }
  }

  private void parseBinary(BufferedSource payload, long timestamp) {
    byte[] binary = null;
    try {
      binary = payload.readByteArray();
    } catch (IOException e) {
      Timber.w(e, "WebSocket binary message parsing issue");
    }
    // A read failure drops the frame after logging.
    if (binary == null) {
      return;
    }

    // A leading 1 marks an encrypted frame
    if (binary[0] == BinaryFrameHeader.HEADER_V1) {
      if (encryptionHelper == null) {
        // Thrown from the listener callback rather than sent to mSubscriber.
        throw new IllegalStateException("Got encrypted binary on not encrypted session");
      }
      byte[] decrypted = encryptionHelper.decrypt(binary);

      // A failed decryption ends the session's stream with an error.
      if (decrypted == null) {
        mSubscriber.onError(new IllegalStateException("Failed to decrypt binary message"));
        return;
      }

      Buffer decryptedBuffer = new Buffer();
      decryptedBuffer.write(decrypted);
      parseTextMessage(decryptedBuffer, timestamp);
    }
  }

  private void parseTextMessage(BufferedSource payload, long timestamp) {
    // Measured before reading, since reading drains the buffer; for decrypted frames this is the
    // plaintext size.
    long received = payload.getBuffer().size();
    String message = null;
    try {
      // Decoded with the platform default charset, not a fixed one.
      message = payload.readString(Charset.defaultCharset());
    } catch (IOException e) {
      Timber.w(e, "WebSocket message parsing issue");
    }
    if (message == null) {
      return;
    }

    onResponseMessage(message, timestamp, received);
  }

  private Buffer writeJson(Object object) throws IOException {
    Buffer buffer = new Buffer();
    OutputStream outputStream = buffer.outputStream();
    JsonHelper.getObjectMapper().writeValue(outputStream, object);
    return buffer;
  }

  @Override
  protected void sendMessage(RequestDescriptor requestDescriptor) throws IOException {
    try {
      Buffer message = writeJson(requestDescriptor.allJoynRequest());
      WebSocket.PayloadType payloadType = WebSocket.PayloadType.TEXT;

      if (encryptionHelper != null) {
        // readByteArray drains the buffer, so writing the ciphertext back leaves only the
        // encrypted bytes to send.
        byte[] binary = message.readByteArray();
        byte[] encryptedBytes = encryptionHelper.encrypt(binary);
        if (encryptedBytes == null) {
          throw new IllegalStateException("Unable to encrypt message");
        }
        message.write(encryptedBytes);
        payloadType = WebSocket.PayloadType.BINARY;
      }
      // Stamped after serialization and encryption, just before the frame is handed to the socket.
      requestDescriptor.startTime(System.currentTimeMillis());
      requestDescriptor.transport(RequestDescriptor.Transport.WS);
      requestDescriptor.bytesSent(message.size());

      mWebSocket.sendMessage(payloadType, message);
    } catch (IllegalStateException | IOException e) {
      // An encryption failure and a closed socket both reach the caller as the same IOException.
      throw new IOException("The socket is closed", e);
    }
  }

  @Override
  protected void closeConnection() {

    // Stopped first so no ping is attempted on a socket being closed.
    if (mHearthBeatWorker != null) {
      mHearthBeatWorker.unsubscribe();
    }
    if (mWebSocket != null) {
      try {
        Timber.d("call unsubscribe " + Thread.currentThread() + " " + this);
        mWebSocket.close(1000, "Unsubscribe");
      } catch (Exception e) {
        Timber.w(e, "Error during socket disconnect");
      }
    }
  }

  @Override
  protected void connect() {
    // Asynchronous; the outcome arrives through onOpen or onFailure on this listener.
    WebSocketUtil.getWebSocketCall(mDevice.ipAddress()).enqueue(this);
  }

  private Observable<WebSocketSession> observeAuthenticate() {
    return Observable.create(subscriber -> {
      getUnsecureInterface().getInitialSetupDone()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<Boolean>() {
            // Set once authentication starts, so completion or error of the setup query no longer
            // reaches the outer subscriber and authenticate alone drives the stream.
            boolean done;

            @Override
            public void onCompleted() {
              if (!done) {
                subscriber.onCompleted();
              }
            }

            @Override
            public void onError(Throwable e) {
              Timber.d("onError " + e);
              if (!done) {
                subscriber.onError(e);
              }
            }

            @Override
            public void onNext(Boolean done) {
              Timber.d("onNext " + done);
              // Setup not done: the session is emitted without authenticating.
              if (!done) {
                subscriber.onNext(WebSocketSession.this);
              } else {
                this.done = true;
                authenticate(subscriber);
              }
            }
          });
    });
  }

  private void authenticate(Subscriber<? super WebSocketSession> subscriber) {
    getAuthInterface().authenticate(mDevice).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
      @Override
      public void onCompleted() {
        Timber.d("authenticate onCompleted");
        // Completion of authentication, not a value, emits the session; on this path the outer
        // stream never gets onCompleted.
        subscriber.onNext(WebSocketSession.this);
      }

      @Override
      public void onError(Throwable e) {
        Timber.d("authenticate onError");
        subscriber.onError(e);
      }

      @Override
      public void onNext(String passwordHash) {
        Timber.d("authenticate onNext");
        if (passwordHash != null) {
          // Stored under the device MAC address, while the session itself is keyed by IP.
          passwordManager.putHash(mDevice.macAddress(), passwordHash);
        }
      }
    });
  }
}
