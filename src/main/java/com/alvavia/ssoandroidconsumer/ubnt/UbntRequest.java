/*
 * Runs one HTTP call through two subclass hooks: buildRequest on the caller's thread, then
 * parseResponse on OkHttp's thread once the response arrives. Each call ends in one callback,
 * either onSuccess with the parsed value or onError.
 */
package com.alvavia.ssoandroidconsumer.ubnt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * One call to the sign-in service: a subclass builds the request and turns the response into its
 * result. The call runs asynchronously on OkHttp's thread, so the callback runs there too.
 */
public abstract class UbntRequest<T> {

  public interface Callback<T> {
    void onSuccess(T result);

    void onError(Throwable ex);
  }

  protected abstract Request buildRequest();

  /**
   * Runs on OkHttp's thread; the response is closed afterwards. Whatever this throws reaches the
   * callback's onError.
   */
  protected abstract T parseResponse(Response response) throws Throwable;

  public void execute(OkHttpClient client, final Callback<T> callback) {
    final Request request;
    try {
      request = buildRequest();
    } catch (Exception e) {
      callback.onError(e);
      return;
    }

    client.newCall(request).enqueue(new okhttp3.Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        Timber.w(e, "%s failed", getClass().getSimpleName());
        callback.onError(e);
      }

      @Override
      public void onResponse(Call call, Response response) {
        T result;
        try {
          result = parseResponse(response);
        } catch (Throwable t) {
          callback.onError(t);
          return;
        } finally {
          // Closing in finally releases the body even when parsing throws. onSuccess runs after
          // the close, so the result must not read the body later; a null result also goes to
          // onSuccess.
          response.close();
        }
        callback.onSuccess(result);
      }
    });
  }
}
