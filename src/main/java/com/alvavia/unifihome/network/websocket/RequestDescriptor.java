/*
 * Carries the state of one outgoing request: the request body, the callback target, the transport
 * and interface used, timing and byte counts, and an optional timeout subscription. Lombok
 * generates fluent, chained accessors named without the m prefix, so WebSocketSession reads
 * allJoynRequest() and sets startTime(...), transport(...) and bytesSent(...) just before sending.
 * ASubscriber lets response delivery use one onNext/onError/onCompleted shape whether the caller
 * subscribed through an Observable or a Single.
 */
package com.alvavia.unifihome.network.websocket;

import com.alvavia.unifihome.network.websocket.data.AllJoynRequest;
import com.alvavia.unifihome.network.websocket.interf.AllJoynInterface;
import com.alvavia.unifihome.network.websocket.interf.MessageType;

import lombok.Data;
import lombok.experimental.Accessors;

import rx.Subscriber;
import rx.Subscription;

@Data
@Accessors(fluent = true, chain = true, prefix = "m")
public class RequestDescriptor {

  public enum Transport { WS, WebRTC }

  private AllJoynRequest mAllJoynRequest;

  private ASubscriber mSubscriber;

  private Transport mTransport;

  private AllJoynInterface mWsInterface;

  private MessageType mMessageType;

  private Enum mProperty;

  private Enum mMethod;

  private Subscription mTimeout;

  /**
   * Milliseconds from System.currentTimeMillis, set by WebSocketSession.sendMessage right before
   * the frame goes to the socket.
   */
  private long mStartTime;

  private long mEndTime;

  /**
   * Size of the frame as sent, so on an encrypted session it counts the ciphertext rather than the
   * JSON.
   */
  private long mBytesSent;

  private long mBytesReceived;

  public void cancelTimeout() {
    // Does nothing when no timeout was set or it already ended, so it may be called more than
    // once.
    if (mTimeout != null && !mTimeout.isUnsubscribed()) {
      mTimeout.unsubscribe();
    }
  }

  public static abstract class ASubscriber {

    public abstract void onNext(Object value);

    public abstract void onError(Throwable e);

    public abstract void onCompleted();

    public static ASubscriber from(Subscriber subscriber) {
      return new ObservableSubscriber(subscriber);
    }

    public static ASubscriber from(rx.SingleSubscriber subscriber) {
      return new SingleSubscriber(subscriber);
    }

    private static class ObservableSubscriber extends ASubscriber {

      private final Subscriber subscriber;

      public ObservableSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
      }

      @Override
      public void onNext(Object value) {
        subscriber.onNext(value);
      }

      @Override
      public void onError(Throwable e) {
        subscriber.onError(e);
      }

      @Override
      public void onCompleted() {
        subscriber.onCompleted();
      }
    }

    private static class SingleSubscriber extends ASubscriber {

      private final rx.SingleSubscriber subscriber;


      public SingleSubscriber(rx.SingleSubscriber subscriber) {
        this.subscriber = subscriber;
      }

      @Override
      public void onNext(Object value) {
        // A Single takes exactly one value, so the single response value becomes its success
        // signal.
        subscriber.onSuccess(value);
      }

      @Override
      public void onError(Throwable e) {
        subscriber.onError(e);
      }

      // A Single has no completion signal; success is delivered through onNext.
      @Override
      public void onCompleted() {

      }
    }
  }
}
