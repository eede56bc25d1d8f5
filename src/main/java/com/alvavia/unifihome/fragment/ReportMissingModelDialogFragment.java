/*
 * Sends a user-entered device vendor and model to a cloud endpoint as a JSON trace. The
 * full-screen dialog pre-fills the vendor from the vendor id argument and opens the keyboard on
 * start. Saving from the button or the keyboard's Done action validates both fields, disables the
 * button, builds the envelope in composeJSON and sends it with PUT. If the response has no errors,
 * a success block appears and the dialog closes two seconds later. If the request fails, the
 * button is re-enabled.
 */
package com.alvavia.unifihome.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.trello.rxlifecycle.components.support.RxDialogFragment;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.db.DevicelistImportModel;
import com.alvavia.unifihome.db.Vendor;
import com.alvavia.unifihome.network.json.JsonHelper;
import com.alvavia.unifihome.util.Constants;
import com.alvavia.unifihome.util.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ReportMissingModelDialogFragment extends RxDialogFragment {

  private static final String TRACE_REPORT_ERRORS_KEY = "errors";
  private static final String PARAMETER_MAC = "mac";
  private static final String PARAMETER_VENDOR_ID = "vendor_id";

  @BindView(R.id.report_missing_model) EditText modelInput;
  @BindView(R.id.report_missing_vendor) EditText vendorInput;
  @BindView(R.id.report_missing_icon) ImageView icon;
  @BindView(R.id.report_missing_save) TextView saveButton;
  @BindView(R.id.report_missing_success_block) ViewGroup reportMissingSuccessBlock;
  /**
   * One client per dialog instance; each save builds a new call from it.
   */
  OkHttpClient httpClient = new OkHttpClient();

  /**
   * getInt yields 0 when the argument is absent.
   */
  private Integer vendorId;

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Context context = getActivity();
    LayoutInflater inflater = getActivity().getLayoutInflater();
    View view = inflater.inflate(R.layout.dialog_report_missing_model, null);

    ButterKnife.bind(this, view);
    vendorId = getArguments().getInt(PARAMETER_VENDOR_ID);
    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.UBNT_Dialog_SSO);
    builder.setView(view);
    AlertDialog dialog = builder.create();
    dialog.getWindow()
        .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    setupUI();
    return dialog;
  }

  @Override public void onStart() {
    super.onStart();

    showKeyboard(vendorInput);
  }

  private void showKeyboard(View v) {
    InputMethodManager imm =
        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
  }

  /**
   * Both fields need more than two non-space characters and must be visible. For example, " ab "
   * trims to length 2 and fails, while "abc" passes; a hidden field fails whatever its text.
   */
  private boolean validate() {
    boolean isVendorValid =
        vendorInput.getText().toString().trim().length() > 2 && vendorInput.getVisibility() == View.VISIBLE;
    boolean isModelValid = modelInput.getText().toString().trim().length() > 2
        && modelInput.getVisibility() == View.VISIBLE;

    return isVendorValid && isModelValid;
  }

  /**
   * Only the Done action is handled; returning false for other actions leaves the keyboard's
   * default behaviour.
   */
  @OnEditorAction(R.id.report_missing_model) protected boolean onFormSubmit(int actionId) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      if (!validate()) {
        showToast(R.string.error_fields_not_filled_in);
        return false;
      } else {
        onSave();
        return true;
      }
    }

    return false;
  }

  private void setupUI() {
    // Pre-fills the vendor name only when the id matches a vendor in the local database.
    if (vendorId != null) {
      Vendor v = DevicelistImportModel.getVendor(vendorId);
      if (v != null) {
        vendorInput.setText(v.title());
      }
    }
  }

  @OnClick(R.id.report_missing_save) public void onSave() {
    if (!validate()) {
      showToast(R.string.error_fields_not_filled_in);
      return;
    }
    String vendor = vendorInput.getText().toString();
    String model = modelInput.getText().toString();

    // Disabled before sending so repeated taps cannot send duplicate reports; the error paths
    // re-enable it.
    saveButton.setEnabled(false);
    performUnknownModelSend(vendor, model);
  }

  private void performUnknownModelSend(String vendor, String model) {
    // Map vendor and model to a JSON payload and send it to the cloud
    ObjectNode json = composeJSON(vendor, model);
    // A serialisation failure is logged and leaves body null, so no request is made.
    String body = null;
    try {
      body = JsonHelper.getObjectMapper().writeValueAsString(json);
    } catch (Exception e) {
      Timber.w(e, "Failed to make a body");
    }

    if (body != null) {
      MediaType mediaType =
          MediaType.parse("application/json; charset=utf-8");
      RequestBody requestBody;
      requestBody = RequestBody.create(mediaType, body);
      Request request = new Request.Builder().url(Constants.getReportMissingModelURL())
          .put(requestBody)
          .build();
      Timber.d("Will send JSON: '" + body + "'");
      // OkHttp delivers the result on its own threads, so observeOn moves handling to the main
      // thread. bindToLifecycle drops the subscription as the fragment's lifecycle winds down, so
      // views are not touched after teardown.
      makeRequest(request).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(this.bindToLifecycle())
          .subscribe(response -> {
            int statusCode = response.code();
            String responseBody;
            try {
              // string() reads the whole body. A read failure is treated as an empty body, and the
              // finally block closes the body either way.
              responseBody = response.body().string();
            } catch (IOException e) {
              Timber.d(e, "Exception while parsing response; " + e.getMessage());
              responseBody = "";
            } finally {
              response.body().close();
            }
            JSONArray errors = getResponseErrors(statusCode, responseBody);
            // The status code is not checked here. For example, a body of {"errors":[]} or an
            // unparsable body counts as success, but {"errors":["x"]} does not.
            if (errors == null || errors.length() == 0) {
              // NOTE: No errors means we are success
              showSuccessBlock();
              // Wait 2 seconds while displaying success message and then close window
              Observable.timer(2, TimeUnit.SECONDS)
                  .observeOn(AndroidSchedulers.mainThread())
                  .compose(this.bindToLifecycle())
                  .subscribe(val -> this.dismiss(), error -> {
                    Logger.logException(error);
                    showToast(R.string.all_generic_error_message_android);
                    saveButton.setEnabled(true);
                  });
            }
          }, error -> {
            showToast(R.string.all_generic_error_message_android);
            Logger.logException(error);
            saveButton.setEnabled(true);
          });
    }
  }

  private void showToast(int message) {
    if (getActivity() != null) {
      Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Wraps an asynchronous OkHttp call. Each subscription enqueues a new call, a network failure
   * goes to onError, and any HTTP response, whatever its status, is emitted once and then
   * completed.
   */
  private Observable<Response> makeRequest(Request request) {
    return Observable.create(subscriber -> httpClient.newCall(request).enqueue(new Callback() {
      @Override public void onFailure(Call call, IOException e) {
        subscriber.onError(e);
        Timber.w(e, "Failure while putting json");
      }

      @Override public void onResponse(Call call, Response response) {
        subscriber.onNext(response);
        subscriber.onCompleted();
      }
    }));
  }

  /**
   * Returns the "errors" array of the body's JSON object. Returns null when the key is absent or
   * the body, including an empty one, is not a valid JSON object.
   */
  private JSONArray getResponseErrors(int code, String body) {
    Timber.d("Got response code : " + code + ", body: '" + body + "'");
    try {
      JSONObject root = new JSONObject(body);
      if (root.has(TRACE_REPORT_ERRORS_KEY)) {
        return root.getJSONArray(TRACE_REPORT_ERRORS_KEY);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }

  private void showSuccessBlock() {
    reportMissingSuccessBlock.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.report_missing_cancel) public void onCancel() {
    dismiss();
  }

  private ObjectNode newNode() {
    return JsonNodeFactory.instance.objectNode();
  }

  /**
   * Builds {meta: {meta: {namespace, type}}, traces: [trace]}. The single trace carries a
   * namespace, a millisecond timestamp and a payload whose data field holds the vendor and model
   * as a JSON string, not a nested object. For example, vendor V and model M give data
   * {"missingFingerprintIcon":{"devModel":"M","devVendor":"V"}} as text.
   */
  private ObjectNode composeJSON(String vendor, String model) {
    ObjectNode meta = newNode().put("namespace", "unifi:network:event").put("type", "event");

    ObjectNode trace = newNode().put("namespace", "unifi:network:fingerprint")
        .putPOJO("payload", newNode().put("contentType", "application/json")
            .put("data", composePayloadNode(vendor, model).toString()))
        .put("timestamp", System.currentTimeMillis());

    ArrayList<ObjectNode> traces = new ArrayList<>();
    traces.add(trace);

    ObjectNode envelope = newNode();
    // The traces list is stored as a POJO and becomes a JSON array when the ObjectMapper
    // serialises the envelope.
    envelope.putPOJO("meta", newNode().putPOJO("meta", meta)).putPOJO("traces", traces);
    return envelope;
  }

  /**
   * Returned as Object but built as an ObjectNode, whose toString produces the JSON text that
   * composeJSON embeds.
   */
  private Object composePayloadNode(String vendor, String model) {
    return newNode().putPOJO("missingFingerprintIcon",
        newNode().put("devModel", model).put("devVendor", vendor));
  }
}
