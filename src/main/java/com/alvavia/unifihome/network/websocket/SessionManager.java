/*
 * Shares one live session per id among all subscribers, keeping at most maxSize sessions in an LRU
 * cache whose removals close the removed connection. observeSession looks up or creates the
 * session on a single-threaded scheduler, attaches the subscriber, and registers a hook that fires
 * when that subscriber unsubscribes. Each hook schedules a disconnect check 15 seconds later on
 * the same scheduler; if by then every tracked subscription has ended, the whole cache is emptied
 * and each session closed. A new subscription cancels a pending check, so brief gaps between
 * subscribers keep connections open.
 */
package com.alvavia.unifihome.network.websocket;

import android.util.LruCache;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class SessionManager<T extends AllJoynSession<T>> {

  public interface AllJoynSessionFactory<T> {
    T newInstance();
  }

  /**
   * One entry per subscriber of observeSession; an entry is dropped only by the disconnect check
   * once it is unsubscribed.
   */
  private List<Subscription> mSubscriptions = new Vector<>();
  private SessionCache mSessions;
  /**
   * One thread, so connect and disconnect jobs run in the order scheduled and never overlap.
   */
  private Scheduler mScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
  /**
   * Only the latest pending disconnect check is kept, so it can be cancelled by a new subscription
   * or a newer disconnect.
   */
  private Scheduler.Worker mDisconnectWorker;

  private class SessionCache extends LruCache<String, T> {

    private SessionCache(int maxSize) {
      super(maxSize);
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, T oldValue, T newValue) {
      // Runs for size eviction, remove and evictAll alike, so every way an entry leaves the cache
      // closes its connection.
      oldValue.closeConnection();
    }
  }

  public SessionManager(int maxSize) {
    mSessions = new SessionCache(maxSize);
  }

  public Observable<T> observeSession(final String sessionId, final AllJoynSessionFactory<T> factory) {
    return Observable.create(new Observable.OnSubscribe<T>() {
      @Override
      public void call(final Subscriber<? super T> subscriber) {
        Timber.d("observe session: " + sessionId);
        if (mDisconnectWorker != null && !mDisconnectWorker.isUnsubscribed()) {
          mDisconnectWorker.unsubscribe();
        }
        final Scheduler.Worker connectWorker = mScheduler.createWorker();
        // Tying the worker to the subscriber cancels the lookup if the subscriber leaves before it
        // runs.
        subscriber.add(connectWorker);
        connectWorker.schedule(new Action0() {
          @Override
          public void call() {
            T session = mSessions.get(sessionId);
            if (session == null) {
              session = factory.newInstance();
              // The manager's own observer is attached first, so when the session completes or
              // fails it is taken out of the cache.
              observeSession(session);
              mSessions.put(sessionId, session);
            }
            session.subscribe(subscriber);
            printSnapshot();
            Subscription sub = Subscriptions.create(() -> disconnect());
            subscriber.add(sub);
            mSubscriptions.add(sub);
            connectWorker.unsubscribe();
          }
        });
      }
    });
  }

  /**
   * The entry stays cached here; it leaves only if the session then reports completion or error to
   * the observer added at creation.
   */
  public void closeSession(String sessionId) {
    T session = mSessions.get(sessionId);
    if (session != null) {
      session.closeConnection();
    }
  }

  private void observeSession(final T session) {
    session.subscribe(new Subscriber<T>() {
      @Override
      public void onCompleted() {
        Timber.d("observeSession onCompleted: " + session.id());
        releaseSession(session);
      }

      @Override
      public void onError(Throwable e) {
        Timber.w(e, "observeSession onError: " + session.id());
        releaseSession(session);
      }

      @Override
      public void onNext(T session) {
        Timber.d("observeSession onNext: " + session.id());
      }
    });
  }

  private void releaseSession(T session) {
    mSessions.remove(session.id());
  }

  private void disconnect() {
    Timber.d("disconnect");
    if (mDisconnectWorker != null && !mDisconnectWorker.isUnsubscribed()) {
      mDisconnectWorker.unsubscribe();
    }
    Scheduler.Worker disconnectWorker = mScheduler.createWorker();
    disconnectWorker.schedule(new Action0() {
      @Override
      public void call() {
        Iterator<Subscription> it = mSubscriptions.iterator();
        while (it.hasNext()) {
          Subscription sub = it.next();
          if (sub.isUnsubscribed()) {
            it.remove();
          }
        }
        Timber.d("subscribers: " + mSubscriptions.size());
        // Example: with subscribers on two device ids, one unsubscribing leaves one active entry
        // and nothing is evicted; only after both leave are both sessions closed.
        if (mSubscriptions.isEmpty()) {
          mSessions.evictAll();
        }
        disconnectWorker.unsubscribe();
      }
    }, 15, TimeUnit.SECONDS);
    mDisconnectWorker = disconnectWorker;
  }

  private void printSnapshot() {
    String log = "";
    Set<String> keys = mSessions.snapshot().keySet();
    for (String key : keys) {
      log += " " + key;
    }
    Timber.d("cache snapshot:" + log);
  }
}
