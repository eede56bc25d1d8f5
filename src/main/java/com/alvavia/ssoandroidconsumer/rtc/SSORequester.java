/*
 * Wraps the portal's REST API and the UBNT sign-in chain behind static methods that share one
 * OkHttpClient and a persistent cookie jar. initializeRequester or initializeDeviceRequester must
 * run first: each rebuilds the endpoint URLs and the client, and until then the client is null.
 * Portal calls go through request, which enqueues them asynchronously. It turns any JSON object
 * carrying an "error" key into onFailure, and otherwise lets announceResponse pick the response
 * type from the URL and HTTP method. UBNT sign-in chains request objects through nested callbacks:
 * auth cookie, optional push polling, tokens, then authorization.
 */
package com.alvavia.ssoandroidconsumer.rtc;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alvavia.ssoandroidconsumer.entity.broadcast.google.GoogleTokenLoginFailedEvent;
import com.alvavia.ssoandroidconsumer.entity.broadcast.sso.SSODeviceList;
import com.alvavia.ssoandroidconsumer.entity.sso.request.AdoptionKeyRequest;
import com.alvavia.ssoandroidconsumer.entity.sso.request.ConnectDeviceRequest;
import com.alvavia.ssoandroidconsumer.entity.sso.request.CreateGroupRequest;
import com.alvavia.ssoandroidconsumer.entity.sso.request.MlRequestClientAccessRequest;
import com.alvavia.ssoandroidconsumer.entity.sso.request.ModifyGroupRequest;
import com.alvavia.ssoandroidconsumer.entity.sso.request.RegisterDeviceRequest;
import com.alvavia.ssoandroidconsumer.entity.sso.response.AdoptionKeyResponse;
import com.alvavia.ssoandroidconsumer.entity.sso.response.DeviceRegistrationResponse;
import com.alvavia.ssoandroidconsumer.entity.sso.response.GroupCreationResponse;
import com.alvavia.ssoandroidconsumer.entity.sso.response.IceConfig;
import com.alvavia.ssoandroidconsumer.entity.sso.response.MlDeviceInfo;
import com.alvavia.ssoandroidconsumer.entity.sso.response.MlRequestClientAccessResponse;
import com.alvavia.ssoandroidconsumer.entity.sso.response.SSOAnswerResponse;
import com.alvavia.ssoandroidconsumer.entity.sso.response.SSODevice;
import com.alvavia.ssoandroidconsumer.entity.sso.response.SSOGroupsResponse;
import com.alvavia.ssoandroidconsumer.entity.sso.response.SSOSuccessEvent;
import com.alvavia.ssoandroidconsumer.entity.sso.response.SSOUser;
import com.alvavia.ssoandroidconsumer.entity.sso.response.WxAccessTokenResult;
import com.alvavia.ssoandroidconsumer.ubnt.UbntLoginResult;
import com.alvavia.ssoandroidconsumer.ubnt.UbntRequest;
import com.alvavia.ssoandroidconsumer.ubnt.UbntUrls;
import com.alvavia.ssoandroidconsumer.ubnt.amplifitoken.GetAmpliFiTokens;
import com.alvavia.ssoandroidconsumer.ubnt.amplifitoken.GetAmpliFiTokensAfterPush;
import com.alvavia.ssoandroidconsumer.ubnt.amplifitoken.RefreshAmpliFiTokens;
import com.alvavia.ssoandroidconsumer.ubnt.authcookie.GetUbntAuthCookie;
import com.alvavia.ssoandroidconsumer.ubnt.authorize.AuthorizeUser;
import com.alvavia.ssoandroidconsumer.ubnt.mfa.PushPollRequest;
import com.alvavia.ssoandroidconsumer.ubnt.mfa.ResendAuthWithPush;
import com.alvavia.ssoandroidconsumer.ubnt.mfa.ResendMfaPassword;
import com.alvavia.ssoandroidconsumer.util.MediaTypes;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SSORequester {

	/**
	 * Default used when the system property is unset; initializeRequester builds every portal URL
	 * by appending relative paths to it, so it must end with a slash.
	 */
	public static final String API_BASE = "https://client.portal.example/api/";
	private static final String API_BASE_SERVER = "https://device.portal.example/api/";
	/**
	 * System property that points the portal elsewhere (a test points it at a server on this
	 * machine); read when the requester is initialized, with API_BASE as default.
	 */
	public static final String PROPERTY_API_BASE = UbntUrls.PROPERTY_PORTAL_BASE;

	/**
	 * Default endpoint URLs, each reassigned by the initialize methods; the login and profile
	 * prefixes are also what announceResponse and the failure path compare incoming URLs against.
	 */
	private static String GOOGLE_TOKEN_URI = "https://client.portal.example/api/auth/google/token?access_token=";
	private static String FB_TOKEN_URI = "https://client.portal.example/api/auth/facebook/token?access_token=";

	private static String WECHAT_TOKEN_URI = "https://client.portal.example/api/auth/weixin/token?access_token=";
	private static String UBNT_TOKEN_URI = "https://client.portal.example/api/auth/ubnt/token?access_token=";

	private static String PROFILE_URI = "https://client.portal.example/api/user/self";
	private static String GET_DEVICES_URI = "https://client.portal.example/api/devices";
	private static String ICE_CONFIG = "https://client.portal.example/api/iceConfig";
	private static String REGISTER_DEVICE_URI = "https://client.portal.example/api/devices/register";
	public static final String R2R_GROUP_TEMPLATE = "r2r-group-";
	public static final String TELEPORT_GROUP_TEMPLATE = "teleport-group-";

    // Groups stuff
    private static String GROUPS_URI = "https://client.portal.example/api/groups";

	private static String ADOPT_DEVICE_URI = "https://client.portal.example/api/devices/adoption-key";
    /**
     * Prefix for both ML endpoints; a network failure on any URL under it is reported as
     * NETWORK_ERROR rather than as the exception text.
     */
    private static String DEVICE_TOKEN_URI = "https://client.portal.example/api/deviceToken/";
    private static String TOKEN_GET_DEVICE_INFO = DEVICE_TOKEN_URI + "mlGetDeviceInfo";
    private static String TOKEN_REQUEST_CLIENT_ACCESS = DEVICE_TOKEN_URI + "mlRequestClientAccess";

	/**
	 * Shared by every request method; it is null until one of the initialize methods runs, so any
	 * call before that throws a NullPointerException.
	 */
	private static OkHttpClient httpClient;
	/**
	 * Holds session cookies from logins, persisted through SharedPreferences so the session
	 * outlives the process; prepareClientWithTimeout reuses it too.
	 */
	private static ClearableCookieJar cookieJar;

	private final static String TAG = SSORequester.class.getSimpleName();

	/**
	 * HTML escaping is off, so request bodies keep characters such as < > & = literally instead of
	 * as unicode escapes.
	 */
	public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	/**
	 * Builds the same shape of body the server uses for errors, e.g.
	 * composeResponseJson("remote_offline") gives {"success":false,"error":"remote_offline"}; the
	 * value is inserted without escaping, so it suits plain constants like those below.
	 */
	private static String composeResponseJson(String value) {
		return "{\"success\":false,\"error\":\"" + value + "\"}";
	}

	/**
	 * These codes reach SSOAnswerCallback.onFailure: NETWORK_ERROR from failed device-token calls,
	 * the other two from the interceptor's rewritten device-info bodies; callers test them with
	 * the is...Status helpers.
	 */
	public static final String NETWORK_ERROR = "network_error";
	public static final String UPGRADE_REQUIRED = "upgrade_required";
	public static final String REMOTE_OFFLINE = "remote_offline";

	/**
	 * Null or empty gives false; otherwise whitespace is trimmed and case ignored, so "
	 * Network_Error " matches NETWORK_ERROR.
	 */
	private static boolean compareToConstant(String value, String constant) {
		return ! TextUtils.isEmpty(value) && value.trim().equalsIgnoreCase(constant);
	}

	public static boolean isNetworkErrorStatus(String value) {
		return compareToConstant(value, NETWORK_ERROR);
	}

	public static boolean isUpgradeRequiredStatus(String value) {
		return compareToConstant(value, UPGRADE_REQUIRED);
	}

	public static boolean isRemoteOfflineStatus(String value) {
		return compareToConstant(value, REMOTE_OFFLINE);
	}

	/**
	 * Must run before any request; it rebuilds every portal URL from the property or API_BASE,
	 * then creates a fresh cookie jar and client, replacing any earlier ones.
	 */
	public static void initializeRequester(Context context) {
		String base = System.getProperty(PROPERTY_API_BASE, API_BASE);
		GOOGLE_TOKEN_URI = base + "auth/google/token?access_token=";
		FB_TOKEN_URI = base + "auth/facebook/token?access_token=";
		WECHAT_TOKEN_URI = base + "auth/weixin/token?access_token=";
		UBNT_TOKEN_URI = base + "auth/ubnt/token?access_token=";
		PROFILE_URI = base + "user/self";
		GET_DEVICES_URI = base + "devices";
		ICE_CONFIG = base + "iceConfig";
		REGISTER_DEVICE_URI = base + "devices/register";
		GROUPS_URI = base + "groups";
		ADOPT_DEVICE_URI = base + "devices/adoption-key";
		DEVICE_TOKEN_URI = base + "deviceToken/";
		TOKEN_GET_DEVICE_INFO = DEVICE_TOKEN_URI + "mlGetDeviceInfo";
		TOKEN_REQUEST_CLIENT_ACCESS = DEVICE_TOKEN_URI + "mlRequestClientAccess";
		cookieJar =
				new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
		// Ten-second connect and write limits with a sixty-second read limit; as a network
		// interceptor, the rewrite below sees the server's actual status.
		httpClient = new OkHttpClient.Builder()
				.connectTimeout(10, TimeUnit.SECONDS)
				.writeTimeout(10, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS)
				.cookieJar(cookieJar)
				.addNetworkInterceptor(new Interceptor() {
					// Device-info timeouts and gone responses are rewritten into error JSON bodies
					@Override
					public Response intercept(Chain chain) throws IOException {
						// The request goes on unchanged; only the status and body of the answer
						// may be replaced.
						Response response = chain.proceed(chain.request().newBuilder().build());
						if (response.code() == HttpURLConnection.HTTP_CLIENT_TIMEOUT && response.request().url().toString().startsWith(TOKEN_GET_DEVICE_INFO)) {
							// A 408 from device-info becomes a 200 whose JSON has error
							// "upgrade_required", so the error check in request turns it into
							// onFailure(UPGRADE_REQUIRED).
							return response.newBuilder().code(HttpURLConnection.HTTP_OK).body(ResponseBody.create(response.body().contentType(), composeResponseJson(UPGRADE_REQUIRED))).build();
						} else if (response.code() == HttpURLConnection.HTTP_GONE && response.request().url().toString().startsWith(TOKEN_GET_DEVICE_INFO)) {
							// A 410 becomes REMOTE_OFFLINE the same way; the original content type
							// is reused for the new body.
							return response.newBuilder().code(HttpURLConnection.HTTP_OK).body(ResponseBody.create(response.body().contentType(), composeResponseJson(REMOTE_OFFLINE))).build();
						} else {
							return response;
						}
					}
				})
				.build();
	}

	/**
	 * Empties the shared cookie jar, ending the portal session; an initialize method must have run
	 * first.
	 */
	public static void clearSession() {
		cookieJar.clear();
	}

	/**
	 * Points the login, profile and device URLs at the device portal; WECHAT_TOKEN_URI,
	 * ICE_CONFIG, GROUPS_URI and the device-token URLs keep their prior values, and the client is
	 * built without the device-info interceptor.
	 */
	public static void initializeDeviceRequester(Context context) {
		GOOGLE_TOKEN_URI = "https://device.portal.example/api/auth/google/token?access_token=";
		FB_TOKEN_URI = "https://device.portal.example/api/auth/facebook/token?access_token=";
		UBNT_TOKEN_URI = "https://device.portal.example/api/auth/ubnt-stg/token?access_token=";
		PROFILE_URI = "https://device.portal.example/api/user/self";
		REGISTER_DEVICE_URI = "https://device.portal.example/api/devices/register";
		ADOPT_DEVICE_URI = "https://device.portal.example/api/devices/adoption-key";
		GET_DEVICES_URI = "https://device.portal.example/api/devices";

		cookieJar =
				new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
		httpClient = new OkHttpClient.Builder()
				.connectTimeout(10, TimeUnit.SECONDS)
				.writeTimeout(10, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS)
				.cookieJar(cookieJar)
				.build();
	}

	public static void loginWithGoogleToken(String accessToken,
			SSOAnswerCallback callback) {
		// The token is appended to the URL as given, with no encoding; the answer parses as
		// SSOUser by the GOOGLE_TOKEN_URI prefix, and a network failure here also posts
		// GoogleTokenLoginFailedEvent.
		request(new Request.Builder().url(GOOGLE_TOKEN_URI + accessToken).get().build(), callback);
	}

	public static void loginWithFacebookToken(String accessToken,
			SSOAnswerCallback callback) {
		request(new Request.Builder().url(FB_TOKEN_URI + accessToken).get().build(), callback);
	}

	public static void loginWithUbntToken(String accessToken,
										  SSOAnswerCallback callback) {
		// Follows the same path; the answer parses as SSOUser by the UBNT_TOKEN_URI prefix.
		request(new Request.Builder().url(UBNT_TOKEN_URI + accessToken).get().build(), callback);
	}

	public static void loginWithWechatToken(String accessToken,
			String openId,
			SSOAnswerCallback callback) {

		// When openId is empty, or encoding fails and is only logged, the request is still sent
		// without the openid parameter; e.g. openId "a b" adds "&openid=a+b".
		String openIdStr = "";

		try {
			if( ! TextUtils.isEmpty(openId))
				openIdStr = "&openid=" + URLEncoder.encode(openId, "utf-8");
		} catch(Exception e) {
			Log.e(TAG, "Fail to add open id", e);
		}

		request(new Request.Builder().url(WECHAT_TOKEN_URI + accessToken + openIdStr).get()
		.build(), callback);
	}

	/**
	 * multifactorPassword is passed as the code for the auth-cookie request, and
	 * getUbntAuthCookie's callback chain decides the next steps.
	 */
	public static void loginWithUbnt(final String userName, final String password,final String multifactorPassword, final UbntRequest.Callback<UbntLoginResult> clientCallback) {
		getUbntAuthCookie(userName, password, multifactorPassword, clientCallback);
	}

	/**
	 * Resumes a push-approval login with a poller cookie the caller already holds from an earlier
	 * RequiresMfa result, so polling starts directly.
	 */
	public static void loginWithUbntWithPush(final String userName, final String password,final String pollerAuthCookie, final UbntRequest.Callback<UbntLoginResult> clientCallback) {
		getUbntAuthCookieWithPush(userName, password, pollerAuthCookie, clientCallback);
	}

	public static void refreshUbntTokens(String refreshToken,final UbntRequest.Callback<UbntLoginResult> clientCallback) {
		// Runs a single refresh request on the shared client; its result goes straight to
		// clientCallback.
		new RefreshAmpliFiTokens(refreshToken).execute(httpClient, clientCallback);
	}

	private static void getUbntAuthCookie(String userName, String password, String code, final UbntRequest.Callback<UbntLoginResult> clientCallback) {

		// First step of the chain: each later step starts from the previous step's onSuccess, and
		// any onError is forwarded to clientCallback unchanged.
		new GetUbntAuthCookie(userName, password, code).execute(httpClient, new UbntRequest.Callback<UbntLoginResult>() {
			@Override
			public void onSuccess(UbntLoginResult result) {

				// An auth cookie means no second factor was needed, so the chain goes on to fetch
				// tokens.
				if (result instanceof UbntLoginResult.AuthCookie) {
					getAmpliFiTokens((UbntLoginResult.AuthCookie) result, clientCallback);
				} else if (result instanceof UbntLoginResult.RequiresMfa) {
					UbntLoginResult.RequiresMfa requiresMfaResult = (UbntLoginResult.RequiresMfa)result;
					// Only a response whose current MFA is "push" starts polling; other MFA kinds
					// skip it and reach the caller as RequiresMfa.
					if (requiresMfaResult.response != null && requiresMfaResult.response.getCurrentMfa() != null && requiresMfaResult.response.getCurrentMfa().equals("push")) {
						// Polling uses the cookie carried in the RequiresMfa value; once approval
						// yields an auth cookie, the token step continues, and denials or other
						// results go to the caller unchanged.
						pollForPushResult(requiresMfaResult.value, new UbntRequest.Callback<UbntLoginResult>() {
							@Override
							public void onSuccess(UbntLoginResult result) {
								if (result instanceof UbntLoginResult.AuthCookie) {
									getAmpliFiTokensAfterPush((UbntLoginResult.AuthCookie) result, clientCallback);
								} else if (result instanceof UbntLoginResult.DeniedPushLogin) {
									clientCallback.onSuccess(result);
								} else {
									clientCallback.onSuccess(result);
								}
							}

							@Override
							public void onError(Throwable ex) {
								clientCallback.onError(ex);
							}
						});
					}
					// The RequiresMfa result reaches clientCallback right away in every case, so
					// with push the caller hears this first and the outcome of polling later on
					// the same callback.
					clientCallback.onSuccess(result);
				} else {
					clientCallback.onSuccess(result);
				}
			}

			@Override
			public void onError(Throwable ex) {
				clientCallback.onError(ex);
			}
		});
	}

	private static void getUbntAuthCookieWithPush(String userName, String password, final String pollerAuthCookie, final UbntRequest.Callback<UbntLoginResult> clientCallback) {
		// Username and password are not used here; only the poller cookie drives the request.
		pollForPushResult(pollerAuthCookie, new UbntRequest.Callback<UbntLoginResult>() {
			@Override
			public void onSuccess(UbntLoginResult result) {
				if (result instanceof UbntLoginResult.AuthCookie) {
					getAmpliFiTokensAfterPush((UbntLoginResult.AuthCookie) result, clientCallback);
					Timber.e("STG getUbntAuthCookieWithPush onSuccess");
				} else {
					clientCallback.onSuccess(result);
				}
			}

			@Override
			public void onError(Throwable ex) {
				clientCallback.onError(ex);
			}
		});
	}

	/**
	 * Repeats single polls while the server answers PollAgainResult; this method adds no delay or
	 * retry limit of its own, and any other result or an error ends the loop.
	 */
	private static void pollForPushResult(final String pollerAuthCookie, final UbntRequest.Callback<UbntLoginResult> clientCallback) {
		singlePollForPushResult(pollerAuthCookie, new UbntRequest.Callback<UbntLoginResult>() {
			@Override
			public void onSuccess(UbntLoginResult result) {
				if (result instanceof UbntLoginResult.PollAgainResult) {
					// Passing this reuses the same callback, so every reply goes through the same
					// check.
					singlePollForPushResult(pollerAuthCookie, this); // call next poll
				} else if (result instanceof UbntLoginResult.DeniedPushLogin) {
					Timber.e("STG POLL DENIED");
					clientCallback.onSuccess(result);
				} else {
					clientCallback.onSuccess(result);
				}
			}

			@Override
			public void onError(Throwable ex) {
				clientCallback.onError(ex);
			}
		});
	}

	/**
	 * Runs one PushPollRequest on the shared client and relays its outcome unchanged.
	 */
	private static void singlePollForPushResult(String pollerAuthCookie, final UbntRequest.Callback<UbntLoginResult> clientCallback) {
		new PushPollRequest(pollerAuthCookie).execute(httpClient, new UbntRequest.Callback<UbntLoginResult>() {
			@Override
			public void onSuccess(UbntLoginResult result) {
				clientCallback.onSuccess(result);
			}

			@Override
			public void onError(Throwable ex) {
				clientCallback.onError(ex);
			}

		});
	}

	/**
	 * A Tokens result moves on to authorization, whose outcome reaches clientCallback directly;
	 * any other result ends the chain there.
	 */
	private static void getAmpliFiTokens(UbntLoginResult.AuthCookie authCookie, final UbntRequest.Callback<UbntLoginResult> clientCallback) {
		new GetAmpliFiTokens(authCookie).execute(httpClient, new UbntRequest.Callback<UbntLoginResult>() {
			@Override
			public void onSuccess(UbntLoginResult result) {
				if (result instanceof UbntLoginResult.Tokens) {

					authorizeAmpliFiUser(((UbntLoginResult.Tokens) result), clientCallback);
				} else {
					clientCallback.onSuccess(result);
				}
			}
			@Override
			public void onError(Throwable ex) {
				clientCallback.onError(ex);
			}
		});
	}

	/**
	 * Mirrors getAmpliFiTokens but issues the token request used after push approval.
	 */
	private static void getAmpliFiTokensAfterPush(UbntLoginResult.AuthCookie authCookie, final UbntRequest.Callback<UbntLoginResult> clientCallback) {
		new GetAmpliFiTokensAfterPush(authCookie).execute(httpClient, new UbntRequest.Callback<UbntLoginResult>() {
			@Override
			public void onSuccess(UbntLoginResult result) {
				if (result instanceof UbntLoginResult.Tokens) {

					authorizeAmpliFiUser(((UbntLoginResult.Tokens) result), clientCallback);
					Timber.e("STG GetAmpliFiTokensAfterPush onSuccess");
				} else {
					clientCallback.onSuccess(result);
				}
			}

			@Override
			public void onError(Throwable ex) {
				clientCallback.onError(ex);
			}
		});
	}

	/**
	 * Nothing is reported to the caller: success and failure are only logged. The request
	 * constructor receives mfaId before mfaType.
	 */
	public static void resendMfaCodes(String mfaType, String mfaId, String authToken) {
		new ResendMfaPassword(mfaId, mfaType, authToken)
				.execute(httpClient, new UbntRequest.Callback<UbntLoginResult>() {
					@Override
					public void onSuccess(UbntLoginResult result) {
						if (result instanceof UbntLoginResult.CodeResent) {
							Timber.d("Code sent again");
						}
					}

					@Override
					public void onError(Throwable ex) {
						Timber.e(ex, "resendMfaCodes failed");
					}
				});
	}

	/**
	 * Only a PushTokenReceived result reaches clientCallback; any other successful result is
	 * dropped, while errors are logged and forwarded.
	 */
	public static void resendAuthWithPush(String pollerAuthCookie,final UbntRequest.Callback<UbntLoginResult> clientCallback) {
		new ResendAuthWithPush(pollerAuthCookie).execute(httpClient, new UbntRequest.Callback<UbntLoginResult>() {
			@Override
			public void onSuccess(UbntLoginResult result) {
				if (result instanceof UbntLoginResult.PushTokenReceived) {
					clientCallback.onSuccess(result);
				}
			}
			@Override
			public void onError(Throwable ex) {
				Timber.e(ex, "resendAuthWithPush failed");
				clientCallback.onError(ex);
			}
		});
	}

	/**
	 * Final step of the chain: AuthorizeUser reports to the same callback, so its result is the
	 * caller's last answer.
	 */
	private static void  authorizeAmpliFiUser(UbntLoginResult.Tokens tokens,final UbntRequest.Callback<UbntLoginResult> callback) {
		new AuthorizeUser(tokens).execute(httpClient, callback);
	}

	public static void getProfile(SSOAnswerCallback callback) {
		// Relies on the session cookie set by an earlier login; the answer parses as SSOUser
		// because PROFILE_URI is in announceResponse's first branch.
		request(new Request.Builder().url(PROFILE_URI).get().build(), callback);
	}

	public static void getAdoptionKey(String accessKey,
			SSOAnswerCallback callback) {
		// announceResponse matches the exact ADOPT_DEVICE_URI with POST and parses
		// AdoptionKeyResponse.
		request(new Request.Builder().url(ADOPT_DEVICE_URI)
				.post(requestBody(new AdoptionKeyRequest(accessKey)))
				.build(),
				callback);
	}

	public static void removeDevice(String uuid, SSOAnswerCallback callback) {

		// The uuid is inserted into the path as given; announceResponse maps any DELETE under
		// devices/ to SSOSuccessEvent.
		request(new Request.Builder().url(GET_DEVICES_URI + "/" + uuid).delete()
				.build(),
				callback);
	}

	public static void connectToDevice(String deviceUuid, String accessKey, SSOAnswerCallback callback) {

		// POST to devices/{uuid}/connect; isDeviceConnectUrl recognizes the answer, which parses
		// as SSOAnswerResponse.
		request(new Request.Builder().url(GET_DEVICES_URI + "/" + deviceUuid + "/connect")
				.post(requestBody(new ConnectDeviceRequest(accessKey)))
				.build(),
				callback);	}


	public static void registerDevice(String deviceUuid,
			String accessKey,
			SSOAnswerCallback callback) {
		// The answer to a POST on the exact REGISTER_DEVICE_URI parses as
		// DeviceRegistrationResponse.
		request(new Request.Builder().url(REGISTER_DEVICE_URI)
				.post(requestBody(new RegisterDeviceRequest(deviceUuid, accessKey)))
				.build(),
				callback);
	}

	public static void getDevices(SSOAnswerCallback callback) {
		// A GET of the exact list URL yields an SSODeviceList built from a JSON array; an array
		// body also passes request's error check, since only a JSON object can carry "error".
		request(new Request.Builder().url(GET_DEVICES_URI).get().build(),
				callback);
	}

	public static void getDeviceByUUID(String deviceUUID,
			SSOAnswerCallback callback) {
		// A GET under devices/ parses a single SSODevice.
		request(new Request.Builder().url(GET_DEVICES_URI + "/" + deviceUUID)
				.get()
				.build(),
				callback);
	}

	public static void getIceConfig(SSOAnswerCallback<IceConfig[]> callback) {
		// The answer is a JSON array parsed to IceConfig[].
		request(new Request.Builder().url(ICE_CONFIG).get().build(), callback);
	}


    /** GROUP section */

    public static void getGroups(SSOAnswerCallback callback) {
        // A GET of the exact GROUPS_URI parses SSOGroupsResponse.
        request(new Request.Builder().url(GROUPS_URI).get().build(), callback);
    }

    public static void registerGroup(String groupName, SSOAnswerCallback callback) {
        // The name goes unchanged into CreateGroupRequest; the POST answer parses as
        // GroupCreationResponse.
        request(new Request.Builder().url(GROUPS_URI)
                .post(requestBody(new CreateGroupRequest(groupName)))
                .build(),
                callback);
    }

    public static void registerGroupWithExactName(String groupName, SSOAnswerCallback callback) {
        // Sends exactly the same request as registerGroup.
        request(new Request.Builder().url(GROUPS_URI)
                        .post(requestBody(new CreateGroupRequest(groupName)))
                        .build(),
                callback);
    }

    public static void removeGroup(String id, SSOAnswerCallback callback) {

        // The deletion answer's success flag is copied into a GroupCreationResponse, so callers
        // get one type for create, update and delete.
        request(new Request.Builder().url(GROUPS_URI + "/" + id).delete()
                .build(),
                callback);
    }

    public static void updateGroup(String id, ArrayList<String> networkIds, SSOAnswerCallback callback) {
        // Copies the list to an array for ModifyGroupRequest; a null list throws here, and an
        // empty one sends an empty array.
        String[] networks = networkIds.toArray(new String[networkIds.size()]);
        request(new Request.Builder().url(GROUPS_URI + "/" + id).patch(requestBody(new ModifyGroupRequest(networks)))
                .build(),
                callback);    }
    /** End of GROUP section */


    /** Face/net section */

    private static String H_DEVICE_TOKEN = "X-DEVICETOKEN";

    public static void mlGetDeviceInfo(String deviceToken, SSOAnswerCallback callback) {
        // POST with an empty body and the device token in the X-DEVICETOKEN header; when
        // initializeRequester built the client, 408 and 410 answers arrive as
        // onFailure(UPGRADE_REQUIRED) or onFailure(REMOTE_OFFLINE).
        request(new Request
                .Builder()
                .url(TOKEN_GET_DEVICE_INFO)
                .header(H_DEVICE_TOKEN, deviceToken)
                .post(emptyRequestBody())
                .build(), callback);
    }

    public static void mlRequestClientAccess(String deviceToken, String phone, SSOAnswerCallback callback) {
        // Sends the phone in a JSON body with the same device-token header; the answer parses as
        // MlRequestClientAccessResponse.
        request(new Request
                .Builder()
                .url(TOKEN_REQUEST_CLIENT_ACCESS)
                .header(H_DEVICE_TOKEN, deviceToken)
                .post(requestBody(new MlRequestClientAccessRequest(phone)))
                .build(), callback);
    }

	public static RequestBody requestBody(Object payload) {
		// Serializes any payload with the shared GSON and labels it with MediaTypes.JSON.
		return RequestBody.create(MediaTypes.JSON,
				GSON.toJson(payload));
	}

    /** End of Face/net section */

    public static RequestBody emptyRequestBody() {
        // Zero-length body with no content type, for POST calls that carry no payload, since
        // OkHttp requires a body for POST.
        return RequestBody.create(null, new byte[0]);
    }

	private static String WECHAT_API_BASE_URL = "https://api.weixin.qq.com/";
	/**
	 * announceResponse matches this prefix to parse WxAccessTokenResult.
	 */
	private static String WECHAT_API_TOKEN_URL = WECHAT_API_BASE_URL + "sns/oauth2/access_token";

	public static void getWechatAccessToken(String appId,
			String secret,
			String code,
			String grantType,
			SSOAnswerCallback callback
	) {
		// Calls the WeChat API directly with the shared client; the answer is routed by the
		// WECHAT_API_TOKEN_URL prefix.
		request(new Request.Builder().url(getWechatApiTokenUrl(appId, secret, code, grantType))
				.get().build(), callback);
	}

	private static HttpUrl getWechatApiTokenUrl(String appId,
			String secret,
			String code,
			String grantType) {
		// addEncodedQueryParameter takes values as already encoded, so callers must pass URL-safe
		// strings; the four parameters are added in this order.
		return HttpUrl
				.parse(WECHAT_API_TOKEN_URL)
				.newBuilder()
				.addEncodedQueryParameter("appid", appId)
				.addEncodedQueryParameter("secret", secret)
				.addEncodedQueryParameter("code", code)
				.addEncodedQueryParameter("grant_type", grantType)
				.build();
	}

	private static OkHttpClient prepareClientWithTimeout(long timeoutSeconds) {
		// Uses one limit for connect, write and read, and shares the session cookie jar, so calls
		// on this client carry the same cookies.
		return new OkHttpClient.Builder()
				.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
				.writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
				.readTimeout(timeoutSeconds, TimeUnit.SECONDS)
				.cookieJar(cookieJar).build();
	}

	public static void request(final Request request) {
		// Without a callback the response is still logged, and a failed Google token call still
		// posts its event, but nothing else reacts.
		request(request, null);
	}

	public static void request(final Request request,
			final SSOAnswerCallback callback) {
		// Uses the shared client, which one of the initialize methods must have set.
		request(SSORequester.httpClient, request, callback);
	}

	/**
	 * Middle callback interface
	 */
	public static interface SSOAnswerCallback<T> {
		/**
		 * Receives the parsed object whose type announceResponse picks from URL and method.
		 */
		void onSuccess(T success);

		/**
		 * Receives a server "error" string, one of the status constants, a network error message,
		 * or a parse error message followed by the raw body.
		 */
		void onFailure(String error);
	}

	// Query strings carry access tokens and secrets, so they are left out of logs
	private static String loggableUrl(String url) {
		// Text that does not parse as a URL is returned as it is.
		HttpUrl parsed = HttpUrl.parse(url);
		return parsed == null ? url : parsed.newBuilder().query(null).build().toString();
	}

	public static void request(OkHttpClient client,
			final Request request,
			final SSOAnswerCallback callback) {

		// The call is enqueued, so the callbacks below run later on OkHttp's worker threads, not
		// on the caller's thread.
		Timber.d("requesting: " + request.method() + " " + loggableUrl(request.url().toString()));

		client.newCall(request)
		.enqueue(new Callback() {
			@Override
			public void onFailure(final Call call,
					final IOException e) {

				Timber.w(e, "onFailure: " + loggableUrl(request.url().toString()));

				// Posted even when no callback was given, so listeners on the default EventBus
				// learn of the failed Google login.
				if (request.url()
				.toString()
				.startsWith(GOOGLE_TOKEN_URI)) {
					EventBus.getDefault().post(new GoogleTokenLoginFailedEvent());
				}

				if (callback != null) {
					// Device-token calls report the fixed NETWORK_ERROR code that
					// isNetworkErrorStatus recognizes; other calls get
					// guessErrorMessageByException's text.
					if (request.url().toString().startsWith(DEVICE_TOKEN_URI))
						callback.onFailure(NETWORK_ERROR);
					else
						callback.onFailure(guessErrorMessageByException(e));
				}
			}

			@Override
			public void onResponse(final Call call,
					final Response response) throws IOException {

				String responseText;
				ResponseBody responseBody = response.body();
				try {
					// The whole body is read into a string before parsing and is closed in
					// finally, so the connection is released even if reading throws.
					responseText = responseBody.string();
				} finally {
					responseBody.close();
				}

				Timber.d("onResponse from [" + loggableUrl(request.url().toString()) +"]: " + responseText);

				//Catching errorResponse
				boolean hasError=false;
				// Any JSON object with an "error" key counts as a failure whatever the HTTP
				// status; e.g. {"success":false,"error":"x"} gives onFailure("x") and no announce.
				// An array, a non-JSON body, or an object without "error" throws JSONException and
				// falls through to announceResponse.
				try {
					JSONObject object = new JSONObject(responseText);
					String err = object.getString("error");
					if (err != null) {
						Timber.w(" Error value: '"+err+"'");
						if (callback != null)
							callback.onFailure(err);
						hasError=true;
					}
				} catch (JSONException e) {}

				// The body is parsed and delivered only when no error was found and a callback
				// exists.
				if ( ! hasError && callback != null) {
					announceResponse(request.url().toString(),
							request.method(),
							responseText,
							callback);
				}
			}
		});
	}

	/**
	 * ConnectException maps to "connection error"; any other exception gives its message, which
	 * may be null; a null exception gives "".
	 */
	private static String guessErrorMessageByException(IOException e) {
		if (e != null) {
			if (e instanceof ConnectException) {
				return "connection error";
			} else {
				return e.getMessage();
			}
		}
		return "";
	}

	/**
	 * Branch order matters because several URLs share prefixes: e.g. POST devices/abc/connect
	 * starts with devices/ but skips the GET and DELETE branches and fails the exact adoption and
	 * register checks before isDeviceConnectUrl matches it. Any exception thrown while parsing or
	 * inside the callback ends in onFailure.
	 */
	private static void announceResponse(String url, String method,
									String json,
									SSOAnswerCallback callback) {

		try {
			// Prefix matching is needed here because tokens and query parameters follow these
			// URLs.
			if (url.startsWith(GOOGLE_TOKEN_URI) || url.startsWith(FB_TOKEN_URI)|| url.startsWith(UBNT_TOKEN_URI) || url.startsWith(PROFILE_URI) || url.startsWith(WECHAT_TOKEN_URI)) {
				callback.onSuccess(GSON.fromJson(json, SSOUser.class));

			} else if (url.equals(GET_DEVICES_URI) && method.equals("GET")) {

				{
					// Only the bare list URL with GET reaches this branch; the parsed array is
					// wrapped in an SSODeviceList.
					SSODevice[] deviceArray = new Gson().fromJson(json, SSODevice[].class);
					callback.onSuccess(new SSODeviceList(Arrays.asList(deviceArray)));
				}

			} else if (url.startsWith(GET_DEVICES_URI + "/") && method.equals("GET")) {
				callback.onSuccess(new Gson().fromJson(json, SSODevice.class));
			} else if (url.startsWith(GET_DEVICES_URI + "/") && method.equals("DELETE")) {
				callback.onSuccess(GSON.fromJson(json, SSOSuccessEvent.class));
			} else if (url.equals(ADOPT_DEVICE_URI) && method.equals("POST")) {
				callback.onSuccess(GSON.fromJson(json, AdoptionKeyResponse.class));
			} else if (url.equals(REGISTER_DEVICE_URI) && method.equals("POST")) {
				callback.onSuccess(GSON.fromJson(json,
						DeviceRegistrationResponse.class));
			} else if (method.equals("POST") && isDeviceConnectUrl(url)) {
				callback.onSuccess(GSON.fromJson(json,
                        SSOAnswerResponse.class));
			} else if (url.equals(ICE_CONFIG) && method.equals("GET")) {
				callback.onSuccess(GSON.fromJson(json, IceConfig[].class));
			} else if (url.startsWith(WECHAT_API_TOKEN_URL)) {
				callback.onSuccess(GSON.fromJson(json, WxAccessTokenResult.class));
			}  else if (url.equals(GROUPS_URI) && method.equals("GET")) {
                callback.onSuccess(GSON.fromJson(json,
                        SSOGroupsResponse.class));
			} else if (url.equals(GROUPS_URI) && method.equals("POST")) {
                callback.onSuccess(GSON.fromJson(json,
                        GroupCreationResponse.class));
			} else if (url.startsWith(GROUPS_URI) && method.equals("PATCH")) {
                callback.onSuccess(GSON.fromJson(json,
                        GroupCreationResponse.class));
			} else if (url.startsWith(GROUPS_URI) && method.equals("DELETE")) {
                SSOSuccessEvent response = GSON.fromJson(json,
                        SSOSuccessEvent.class);
                // Only the success flag carries over into the new GroupCreationResponse.
                callback.onSuccess((new GroupCreationResponse()).success(response.success));
				//Face/net
            } else if (url.startsWith(TOKEN_GET_DEVICE_INFO)) {
                // Device-info bodies rewritten by the interceptor carry "error" and stop in
                // request, so only actual device info reaches this parse.
                callback.onSuccess(GSON.fromJson(json,
                        MlDeviceInfo.class));
            } else if (url.startsWith(TOKEN_REQUEST_CLIENT_ACCESS)) {
                callback.onSuccess(GSON.fromJson(json,
                        MlRequestClientAccessResponse.class));
            } else {
				// No callback method is called for an unmatched URL, so the caller never gets an
				// answer.
				Timber.w("Unknown response type: " + json);
			}
		} catch (Exception e) {
			Timber.w(e, "Error when parsing response of '" + loggableUrl(url) + "'.\n Response value: " + json);
			// The message is followed by the raw body, so the caller can see what failed to parse.
			callback.onFailure(e.getMessage()+" "+json);
		}
	}

	/**
	 * Matches paths whose last segment is "connect" and third-from-last is "devices"; e.g.
	 * /api/devices/abc/connect gives segments [api, devices, abc, connect], with "devices" at
	 * index 1, so true. Fewer than three segments gives false.
	 */
	private static boolean isDeviceConnectUrl(String url) {
		Uri uri = Uri.parse(url);
		ArrayList<String> pathSegments = new ArrayList<>();
		pathSegments.addAll(uri.getPathSegments());

		String lastSegment;

        if (pathSegments.size() >= 3) {
            lastSegment = pathSegments.get(pathSegments.size() - 1);

            String devicesSegment = pathSegments.get(pathSegments.size() - 3);
            if (lastSegment.equals("connect") && devicesSegment.equals("devices"))
                return true;
        }

		return false;
	}

	/**
	 * Posts the given object to the default EventBus.
	 */
	private static void announce(Object event) {
		EventBus.getDefault().post(event);
	}

}
