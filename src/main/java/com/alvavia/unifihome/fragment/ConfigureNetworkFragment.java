/*
 * Edits a router's WAN settings (connection type, bridge mode, UPnP, VLAN tag, MAC clone, IPv6 and
 * hardware NAT) and saves them back to the router. When the bus delivers SessionConnected,
 * loadData reads feature flags from the router's protocol version, may request HomeKit status, and
 * requests the network settings. Each result is stored in mRouterDataNetwork, and fillData pushes
 * it into the views. Listeners registered in setupUi show and hide sections as switches and
 * spinners change, and most of them do nothing until data has loaded. save runs validate and asks
 * for confirmation; performActualSave then sends what getData builds from the views, first
 * disabling HomeKit when bridge mode is on and HomeKit is enabled.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.METValidator;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.network.json.Changed;
import com.alvavia.unifihome.network.json.HomeKit;
import com.alvavia.unifihome.network.msgpack.ProtocolVersion;
import com.alvavia.unifihome.network.msgpack.option.NetProtocol;
import com.alvavia.unifihome.util.Constants;
import com.alvavia.unifihome.util.Dialog;
import com.alvavia.unifihome.util.Validator;
import com.alvavia.unifihome.view.UbntSpinner;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ConfigureNetworkFragment extends SavableConfigureFragment
{
	@BindView(R.id.fragment_configure_content)
	ViewGroup mContent;

	@BindView(R.id.fragment_configure_network_bridge)
	SwitchCompat mBridge;

	@BindView(R.id.fragment_configure_network_upnp)
	SwitchCompat mUpnp;

	@BindView(R.id.fragment_configure_network_vlan)
	SwitchCompat mVlan;

	@BindView(R.id.fragment_configure_network_vlan_id)
	MaterialEditText mVlanId;

	@BindView(R.id.fragment_configure_network_vlan_id_container)
	ViewGroup mVlanIdContainer;

	@BindView(R.id.fragment_configure_network_hw_nat)
	SwitchCompat mHwNat;

	@BindView(R.id.hw_nat_container)
	ViewGroup mHwNatContainer;

	@BindView(R.id.fragment_configure_network_type)
	UbntSpinner mNetworkType;

	@BindView(R.id.fragment_configure_network_address)
	MaterialEditText mNetworkAddress;

	@BindView(R.id.fragment_configure_network_mask)
	MaterialEditText mNetworkMask;

	@BindView(R.id.fragment_configure_network_gateway)
	MaterialEditText mNetworkGateway;

	@BindView(R.id.fragment_configure_network_dns1)
	MaterialEditText mNetworkDns1;

	@BindView(R.id.fragment_configure_network_dns2)
	MaterialEditText mNetworkDns2;

	@BindView(R.id.fragment_configure_network_mac_clone)
	SwitchCompat mCloneMac;

	@BindView(R.id.mac_address)
	MaterialEditText mMacAddress;

	@BindView(R.id.fragment_configure_network_pppoe_user)
	MaterialEditText mPppoeUser;

	@BindView(R.id.fragment_configure_network_pppoe_password_show)
	SwitchCompat mShowPassword;

	@BindView(R.id.fragment_configure_network_pppoe_password)
	MaterialEditText mPppoePassword;

	@BindView(R.id.fragment_configure_network_inet_container)
	ViewGroup mInetContainer;

	@BindView(R.id.fragment_configure_network_pppoe_container)
	ViewGroup mPPPoEContainer;

	@BindView(R.id.fragment_configure_network_ip_container)
	ViewGroup mIpContainer;

	@BindView(R.id.mac_address_container)
	ViewGroup mMacAddressContainer;

	@BindView(R.id.fragment_configure_network_ipv6_container)
	ViewGroup mIPv6Container;

	@BindView(R.id.fragment_configure_network_ipv6)
	SwitchCompat mIPv6Enabled;

	@BindView(R.id.fragment_configure_network_ipv6_client_id)
	MaterialEditText mIPv6ClientId;

	@BindView(R.id.fragment_configure_network_ipv6_client_id_container)
	ViewGroup mIPv6ClientIdContainer;

	@BindView(R.id.fragment_configure_network_ipv6_type)
	UbntSpinner mIPv6Type;

	@BindView(R.id.fragment_configure_network_ipv6_type_container)
	ViewGroup mIPv6TypeContainer;

	@BindString(R.string.validation_rule_invalid_value)
	String mInvalidValue;

	/**
	 * Last settings received from the router. It stays null until the first load, and the fill
	 * methods, the spinner listeners and the DNS watchers do nothing while it is null. getData
	 * reads its DNS values outside static mode, so it assumes a load has happened.
	 */
	private Router.RouterDataNetwork mRouterDataNetwork;

	/**
	 * Feature flags set in loadData from the router's protocol version. They decide which sections
	 * fillData shows and which fields validate checks and getData sends.
	 */
	private boolean mSupportsVlan;
	private boolean mSupportsIPv6;
	private boolean mSupportsBridgedIPv6;
	private boolean mSupportsHwNAT;

	/**
	 * Kept so that save can return early while a confirmation is already on screen, instead of
	 * stacking a second dialog.
	 */
	private MaterialDialog wifiRestartWarning;
	private HomeKitBottomSheet homeKitBottomSheet;
	@BindView(R.id.overlay)
	View overlay;
	private boolean supportsHomeKit;
	/**
	 * Remains null until the HomeKit status request delivers. Until then, neither the bridge
	 * warning nor the HomeKit disable in performActualSave can trigger.
	 */
	private HomeKit homeKitStatus;
	/**
	 * True only around the programmatic mBridge.setChecked in fillData. This lets the bridge
	 * listener tell loaded values from user taps and skip the HomeKit warning for loaded values.
	 */
	private boolean initialFillData = false;

	public static ConfigureNetworkFragment newInstance(Bundle args)
	{
		ConfigureNetworkFragment fragment = new ConfigureNetworkFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A retained instance keeps fields such as mRouterDataNetwork and the feature flags across
		// activity recreation, while onCreateView rebinds fresh views.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Timber.d("onCreateView " + this + " " + savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_configure_network, container, false);

		// Binding must happen before setupUi, because setupUi registers listeners and validators
		// on the bound views.
		mUnbinder = ButterKnife.bind(this, view);
		setupUi();
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		homeKitBottomSheet = view.findViewById(R.id.homekit_bottom_sheet);
		overlay = view.findViewById(R.id.overlay);
		// The overlay is hidden whenever the bottom sheet is dismissed.
		homeKitBottomSheet.setOnDismissedListener(() -> overlay.setVisibility(View.GONE));
		homeKitBottomSheet.setOnHomeKitDisableListener(() -> {

		});
	}

	/**
	 * Returns null when the fragment is detached or when the host activity does not implement
	 * RouterActivityInterface.
	 */
	private RouterActivityInterface getRouterActivity()
	{
		FragmentActivity activity = getActivity();
		if (activity == null)
		{
			return null;
		}
		if (activity instanceof RouterActivityInterface)
		{
			return (RouterActivityInterface)activity;
		}
		return null;
	}

	private void setupUi()
	{
		// The adapters are attached before any data exists. Their selection listeners return early
		// until mRouterDataNetwork is set, so an initial selection event changes nothing.
		createNetworkAdapter();
		createIPv6Adapter();

		// With MAC cloning on, both validators run through mMacAddress.validate() in validate.
		mMacAddress.addValidator(Validator.MAC_ADDRESS_VALIDATOR);
		mMacAddress.addValidator(Validator.MAC_ADDRESS_MULTICAST_VALIDATOR);
		// Turning cloning on reveals and focuses the address field. Turning it off hides the
		// container and moves focus onto it.
		mCloneMac.setOnCheckedChangeListener((buttonView, isChecked) -> {
			mMacAddressContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
			if (isChecked)
			{
				mMacAddress.requestFocus();
			}
			else
			{
				mMacAddressContainer.requestFocus();
			}
		});

		mVlan.setOnCheckedChangeListener((buttonView, isChecked) -> {
			mVlanIdContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
			if (isChecked)
			{
				mVlanId.requestFocus();
			}
			else
			{
				mMacAddressContainer.requestFocus();
			}
		});

		// Accepts only whole numbers from 2 to 4094 inclusive: "10" passes, while "1" and "4095"
		// fail. Empty or non-numeric text makes Integer.valueOf throw NumberFormatException, which
		// also fails.
		mVlanId.addValidator((new METValidator(mInvalidValue)
		{
			@Override
			public boolean isValid(CharSequence text, boolean isEmpty)
			{
				String value = text.toString();
				int vlan = 0;
				try
				{
					vlan = Integer.valueOf(value);
					if(vlan < 2 || vlan > 4094) {
						return false;
					}
					else {
						return true;
					}
				}
				catch (NumberFormatException e)
				{
					return false;
				}
			}
		}));

		// Only a user-driven change to on, with HomeKit support and HomeKit administratively
		// enabled, shows the warning. In bridge mode the Internet section is hidden. If the router
		// supports bridged IPv6, the IPv6 section stays visible and only the type row follows
		// bridge and IPv6 state. Otherwise the whole IPv6 section disappears when bridged.
		// Example: bridged with mSupportsBridgedIPv6 false gives both containers GONE.
		mBridge.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if(!initialFillData) {
				if(isChecked && supportsHomeKit && homeKitStatus!= null && homeKitStatus.administrativelyEnabled()) {
					showHomeKitWarningDialog();
				}
			}

			mInetContainer.setVisibility(isChecked ? View.GONE : View.VISIBLE);
			if (mSupportsBridgedIPv6)
			{
				mIPv6Container.setVisibility(View.VISIBLE);
				mIPv6TypeContainer.setVisibility(!isChecked && mIPv6Enabled.isChecked() ? View.VISIBLE : View.GONE);
			}
			else
			{
				mIPv6Container.setVisibility(!isChecked && mSupportsIPv6 ? View.VISIBLE : View.GONE);
				mIPv6TypeContainer.setVisibility(!isChecked && mIPv6Enabled.isChecked() && mSupportsIPv6 ? View.VISIBLE : View.GONE);
			}
		});

		mIPv6ClientId.addValidator(Validator.HEX_STRING_VALIDATOR);

		// While bridged on a router with bridged IPv6, the type row stays hidden whatever this
		// switch says. Otherwise the row follows the switch, but only if IPv6 is supported.
		mIPv6Enabled.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (mBridge.isChecked() && mSupportsBridgedIPv6)
			{
				mIPv6TypeContainer.setVisibility(View.GONE);
			}
			else
			{
				mIPv6TypeContainer.setVisibility(isChecked && mSupportsIPv6 ? View.VISIBLE : View.GONE);
			}
		});

		// Runs on every change, including the setText calls in fillDns, and recolours the field
		// against the loaded configured and runtime values.
		mNetworkDns1.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{
				if (mRouterDataNetwork != null)
				{
					colorDns(
							mNetworkDns1,
							mRouterDataNetwork.runtimeDns1(),
							mRouterDataNetwork.dns1(),
							s.toString()
					);
				}
			}
		});

		mNetworkDns2.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{
				if (mRouterDataNetwork != null)
				{
					colorDns(
							mNetworkDns2,
							mRouterDataNetwork.runtimeDns2(),
							mRouterDataNetwork.dns2(),
							s.toString()
					);
				}
			}
		});
	}

	@OnCheckedChanged(R.id.fragment_configure_network_pppoe_password_show)
	public void onShowUserPasword(boolean checked)
	{
		// HideReturnsTransformationMethod shows the password as plain text, and
		// PasswordTransformationMethod masks it.
		TransformationMethod method = checked ?
				HideReturnsTransformationMethod.getInstance() :
				PasswordTransformationMethod.getInstance();
		mPppoePassword.setTransformationMethod(method);

		// Set cursor to last character
		if (mPppoePassword.isFocused())
		{
			mPppoePassword.setSelection(mPppoePassword.length());
		}
	}

	/**
	 * Returns null only when detached; otherwise it casts the host activity straight to
	 * RouterActivityInterface.
	 */
	private Router getRouter()
	{
		FragmentActivity activity = getActivity();
		if (activity == null)
		{
			return null;
		}
		return ((RouterActivityInterface)activity).getRouter();
	}

	/**
	 * Proceed leaves bridge on. Cancel unchecks it, which reruns the bridge listener with false
	 * and brings back the Internet section.
	 */
	private void showHomeKitWarningDialog()
	{
		Dialog.ubntDialog(getContext())
				.title(R.string.homekit_dialog_title)
				.content(R.string.homekit_dialog_subtitle)
				.positiveText(R.string.all_action_proceed)
				.onPositive((dialog, which) -> {
					mBridge.setChecked(true);
				})
				.negativeText(R.string.all_action_cancel)
				.onNegative((dialog, which) -> {
					mBridge.setChecked(false);
				})
				.show();
	}

	private void loadData(SessionConnected connected)
	{
		Router router = getRouter();
		if (router == null)
		{
			return;
		}

		// Each flag is true when the router's protocol version reaches the given level: VLAN 25,
		// IPv6 26, bridged IPv6 73, hardware NAT 35, HomeKit 129.
		mSupportsVlan = ProtocolVersion.supports(router.protocolVersion(), 25);
		mSupportsIPv6 = ProtocolVersion.supports(router.protocolVersion(), 26);
		mSupportsBridgedIPv6 = ProtocolVersion.supports(router.protocolVersion(), 73);
		mSupportsHwNAT = ProtocolVersion.supports(router.protocolVersion(), 35);
		supportsHomeKit = ProtocolVersion.supports(router.protocolVersion(), 129);

		// These platforms never get the hardware NAT row, whatever their protocol version.
		if (router.device().platform().isInstantRouter() ||
				router.device().platform().isInstantGamingRouter() ||
				router.device().platform().isAxRouter())
		{
			mSupportsHwNAT = false;
		}

		// This request runs alongside the network request, so homeKitStatus may still be null when
		// the form fills or the user toggles bridge. Errors are only logged and leave it null.
		if (supportsHomeKit)
		{
			router
					.observeGetHomeKitStatus()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.compose(bindToLifecycle())
					.subscribe(new Subscriber<HomeKit>()
					{
						@Override
						public void onCompleted()
						{
							Timber.d("onCompleted");

						}

						@Override
						public void onError(Throwable e)
						{
							Timber.e("onError" + e);
						}

						@Override
						public void onNext(HomeKit home)
						{
							homeKitStatus = home;
						}
					});
		}

		// bindToLifecycle ends the subscription with the fragment. Each delivered value replaces
		// the stored data and refills the whole form on the main thread. An error is only logged,
		// so mContent, made visible only in fillData, is not shown.
		router
				.observeGetNetwork()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindToLifecycle())
				.subscribe(new Subscriber<Router.RouterDataNetwork>()
				{
					@Override
					public void onCompleted()
					{
						Timber.d("onCompleted");
					}

					@Override
					public void onError(Throwable e)
					{
						Timber.d("onError");
					}

					@Override
					public void onNext(Router.RouterDataNetwork data)
					{
						mRouterDataNetwork = data;
						fillData();
					}
				});
	}

	/**
	 * Order matters here. The IPv6 switch and the bridge switch are set programmatically, which
	 * fires their listeners. The last type-specific fill must also come before fillHardwareNat,
	 * because that method reads the PPPoE container's visibility.
	 */
	private void fillData()
	{
		if (mRouterDataNetwork == null)
		{
			return;
		}

		// VLAN
		if (mSupportsVlan)
		{
			mVlan.setVisibility(View.VISIBLE);
			// A VLAN value of -1 means no tag, and getData writes -1 back when the switch is off.
			if (mRouterDataNetwork.vlan() != -1)
			{
				mVlanIdContainer.setVisibility(View.VISIBLE);
				mVlanId.setText(String.valueOf(mRouterDataNetwork.vlan()));
				mVlan.setChecked(true);
			}
			else
			{
				mVlanIdContainer.setVisibility(View.GONE);
				mVlan.setChecked(false);
			}
		}
		else
		{
			mVlan.setVisibility(View.GONE);
			mVlanIdContainer.setVisibility(View.GONE);
			mVlan.setChecked(false);
		}

		// IPv6
		fillIPv6();
		if (mSupportsIPv6)
		{
			mIPv6Container.setVisibility(View.VISIBLE);
		}
		else
		{
			mIPv6Container.setVisibility(View.GONE);
		}

		mInetContainer.setVisibility(mRouterDataNetwork.bridge() ? View.GONE : View.VISIBLE);
		mContent.setVisibility(View.VISIBLE);

		selectNetworkItem();

		// Only Dhcp, Static and PPPoE fill fields; any other type leaves the IP and PPPoE sections
		// as they were.
		switch (mRouterDataNetwork.networkType())
		{
			case Dhcp:
				fillDhcp();
				break;
			case Static:
				fillStatic();
				break;
			case PPPoE:
				fillPPPoE();
		}
		// Suppress the HomeKit warning while applying the loaded bridge state
		initialFillData = true;
		mBridge.setChecked(mRouterDataNetwork.bridge());
		initialFillData = false;
		mUpnp.setChecked(mRouterDataNetwork.upnp());

		String mac = mRouterDataNetwork.mac();
		mMacAddress.setText(mac);
		// Cloning counts as on exactly when a MAC is stored, and the switch's listener then
		// reveals the address field.
		mCloneMac.setChecked(!TextUtils.isEmpty(mac));

		// The type-specific fields are written once more, after bridge, UPnP and MAC are applied.
		switch (mRouterDataNetwork.networkType())
		{
			case Dhcp:
				fillDhcp();
				break;
			case Static:
				fillStatic();
				break;
			case PPPoE:
				fillPPPoE();
		}

		fillHardwareNat();
	}

	/**
	 * The row appears only with hardware NAT support and a non-PPPoE type. For example, switching
	 * the spinner to PPPoE hides it, and getData then leaves hwNat out.
	 */
	private void fillHardwareNat()
	{
		if (mSupportsHwNAT && mPPPoEContainer.getVisibility() != View.VISIBLE)
		{
			mHwNatContainer.setVisibility(View.VISIBLE);
			mHwNat.setChecked(mRouterDataNetwork.hwNat());
		}
		else
		{
			mHwNatContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Spinner positions are read as 0 DHCP, 1 static, 2 PPPoE here, in selectNetworkItem,
	 * getNetworkTypeByIndex, validate, getData and colorDns.
	 */
	private void createNetworkAdapter()
	{
		ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.view_spinner_item, Constants.NETWORK_TYPE_ITEMS);
		mNetworkType.setAdapter(adapter);
		mNetworkType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				Timber.d("onItemSelected " + position);
				if (mRouterDataNetwork == null)
				{
					return;
				}
				// Switching type reloads that type's fields from the stored data, replacing
				// anything typed into them. The hardware NAT row is re-evaluated afterwards
				// because PPPoE visibility may have changed.
				switch (position)
				{
					case 2:
						fillPPPoE();
						break;
					case 1:
						fillStatic();
						break;
					case 0:
						fillDhcp();
				}
				fillHardwareNat();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{

			}
		});
	}

	/**
	 * Position 0 is DHCPv6, which shows the client ID row; position 1 is 6to4, which hides it.
	 */
	private void createIPv6Adapter()
	{
		ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.view_spinner_item, Constants.IPV6_TYPE_ITEMS);
		mIPv6Type.setAdapter(adapter);
		mIPv6Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				Timber.d("onItemSelected " + position);
				if (mRouterDataNetwork == null)
				{
					return;
				}
				switch (position)
				{
					case 1:
						mIPv6ClientIdContainer.setVisibility(View.GONE);
						break;
					case 0:
						mIPv6ClientIdContainer.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{

			}
		});
	}

	private void selectNetworkItem()
	{
		if (mRouterDataNetwork == null)
		{
			return;
		}

		int position = 0;
		switch (mRouterDataNetwork.networkType())
		{
			case Dhcp:
				position = 0;
				break;
			case Static:
				position = 1;
				break;
			case PPPoE:
				position = 2;
		}

		mNetworkType.setPosition(position);
	}

	private void selectIPv6Item()
	{
		if (mRouterDataNetwork == null)
		{
			return;
		}

		int position = 0;
		// Every protocol except _6to4, including None, selects DHCPv6 and shows the client ID row.
		switch (mRouterDataNetwork.wan6Protocol())
		{
			case Dhcp6:
			default:
				position = 0;
				mIPv6ClientIdContainer.setVisibility(View.VISIBLE);
				break;
			case _6to4:
				position = 1;
				mIPv6ClientIdContainer.setVisibility(View.GONE);
		}

		mIPv6Type.setPosition(position);
	}

	/**
	 * DHCP shows the addresses the router currently holds (runtime values) as read-only.
	 */
	private void fillDhcp()
	{
		if (mRouterDataNetwork == null)
		{
			return;
		}
		mIpContainer.setVisibility(View.VISIBLE);
		mPPPoEContainer.setVisibility(View.GONE);
		fillIp(mRouterDataNetwork.runtimeIpAddress());
		fillMask(mRouterDataNetwork.runtimeMask());
		fillGw(mRouterDataNetwork.runtimeGateway());
		mNetworkMask.setEnabled(false);
		mNetworkAddress.setEnabled(false);
		mNetworkGateway.setEnabled(false);
		fillDns();
	}

	/**
	 * Static shows the configured addresses and makes them editable.
	 */
	private void fillStatic()
	{
		if (mRouterDataNetwork == null)
		{
			return;
		}
		mIpContainer.setVisibility(View.VISIBLE);
		mPPPoEContainer.setVisibility(View.GONE);
		fillIp(mRouterDataNetwork.ipAddress());
		fillMask(mRouterDataNetwork.mask());
		fillGw(mRouterDataNetwork.gateway());
		mNetworkMask.setEnabled(true);
		mNetworkAddress.setEnabled(true);
		mNetworkGateway.setEnabled(true);
		fillDns();
	}

	/**
	 * PPPoE hides the IP section and shows the stored credentials; the DNS fields stay in use.
	 */
	private void fillPPPoE()
	{
		if (mRouterDataNetwork == null)
		{
			return;
		}
		mIpContainer.setVisibility(View.GONE);
		mPPPoEContainer.setVisibility(View.VISIBLE);
		fillUser(mRouterDataNetwork.username());
		fillPassword(mRouterDataNetwork.password());
		fillDns();
	}

	/**
	 * Null and empty values both clear the field, so stale text from an earlier fill never
	 * remains.
	 */
	private void fillIp(String ip)
	{
		if (ip == null || ip.isEmpty())
		{
			mNetworkAddress.setText("");
		}
		else
		{
			mNetworkAddress.setText(ip);
		}
	}

	private void fillMask(String mask)
	{
		if (mask == null || mask.isEmpty())
		{
			mNetworkMask.setText("");
		}
		else
		{
			mNetworkMask.setText(mask);
		}
	}

	private void fillGw(String gw)
	{
		if (gw == null || gw.isEmpty())
		{
			mNetworkGateway.setText("");
		}
		else
		{
			mNetworkGateway.setText(gw);
		}
	}

	private void fillDns()
	{
		if (mRouterDataNetwork == null)
		{
			return;
		}
		fillDns(
				mNetworkDns1,
				mRouterDataNetwork.runtimeDns1(),
				mRouterDataNetwork.dns1()
		);
		fillDns(
				mNetworkDns2,
				mRouterDataNetwork.runtimeDns2(),
				mRouterDataNetwork.dns2()
		);
	}

	private void fillDns(MaterialEditText editText, String runtimeDns, String configuredDns)
	{
		String dns;
		if (configuredDns != null && !configuredDns.isEmpty())
		{
			dns = configuredDns;
		}
		else if (runtimeDns != null && !runtimeDns.isEmpty())
		{
			dns = runtimeDns;
		}
		else
		{
			dns = "";
		}
		editText.setText(dns);

	}

	private void colorDns(MaterialEditText editText, String runtimeDns, String configuredDns, String value)
	{
		if (mNetworkType.getPosition() == 0)
		{

			if (value != null && !value.isEmpty())
			{
				if (configuredDns != null && !configuredDns.isEmpty())
				{
					editText.setTextColor(ContextCompat.getColor(getContext(), R.color.ubnt_new3_black));
				}
				else if (value.equals(runtimeDns))
				{
					editText.setTextColor(ContextCompat.getColor(getContext(), R.color.ubnt_new3_gray6));
				}
				else
				{
					editText.setTextColor(ContextCompat.getColor(getContext(), R.color.ubnt_new3_black));
				}
			}
			else if (configuredDns != null && !configuredDns.isEmpty())
			{
				editText.setTextColor(ContextCompat.getColor(getContext(), R.color.ubnt_new3_gray6));
			}
			else
			{
				editText.setTextColor(ContextCompat.getColor(getContext(), R.color.ubnt_new3_black));
			}
		}
		else
		{
			editText.setTextColor(ContextCompat.getColor(getContext(), R.color.ubnt_new3_black));
		}
	}

	private void fillUser(String user)
	{
		if (user == null || user.isEmpty())
		{
			mPppoeUser.setText("");
		}
		else
		{
			mPppoeUser.setText(user);
		}
	}

	private void fillPassword(String pass)
	{
		if (pass == null || pass.isEmpty())
		{
			mPppoePassword.setText("");
		}
		else
		{
			mPppoePassword.setText(pass);
		}
	}

	/**
	 * The client ID row is set by selectIPv6Item before the switch changes, and setChecked then
	 * fires the IPv6 listener to show or hide the type row. A null client ID becomes an empty
	 * field.
	 */
	private void fillIPv6()
	{
		if (mRouterDataNetwork == null)
		{
			return;
		}

		selectIPv6Item();
		switch (mRouterDataNetwork.wan6Protocol())
		{
			case Dhcp6:
			case _6to4:
				mIPv6Enabled.setChecked(true);
				break;
			case None:
			default:
				mIPv6Enabled.setChecked(false);
		}

		mIPv6ClientId.setText(mRouterDataNetwork.wan6ClientId() == null ? "" : mRouterDataNetwork.wan6ClientId());
	}

	/**
	 * Positions outside 0 to 2, such as -1, map to Unknown.
	 */
	private NetProtocol getNetworkTypeByIndex(int type)
	{
		switch (type)
		{
			case 0:
				return NetProtocol.Dhcp;
			case 1:
				return NetProtocol.Static;
			case 2:
				return NetProtocol.PPPoE;
			default:
				return NetProtocol.Unknown;
		}
	}

	/**
	 * Nothing happens if validation fails or the router is gone. Only Proceed continues to
	 * performActualSave; Cancel just closes the dialog.
	 */
	@Override
	public void save()
	{
		if (validate())
		{
			Router router = getRouter();
			if (router != null)
			{
				if (wifiRestartWarning != null && wifiRestartWarning.isShowing()) {
					return;
				}

				wifiRestartWarning = Dialog.ubntDialog(getContext())
						.title(R.string.all_attention_android)
						.content(R.string.wifi_reconnect_warning_text)
						.positiveText(R.string.all_action_proceed)
						.negativeText(R.string.all_action_cancel)
						.onPositive((dialog, which) -> {
							performActualSave(router);
						})
						.show();
			}
		}
	}

	private void performActualSave(Router router)
	{
		showProgress();
		// Disabling HomeKit and saving are subscribed independently, so neither waits for the
		// other, and a failure to disable HomeKit is only logged.
		if(mBridge.isChecked() && supportsHomeKit && homeKitStatus != null && homeKitStatus.administrativelyEnabled()) {
			router
					.observeDisableHomeKit()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.compose(bindToLifecycle())
					.subscribe(new Subscriber<Changed>() {
						@Override
						public void onCompleted() {
							Timber.d("onCompleted");

						}

						@Override
						public void onError(Throwable e) {
							Timber.e("onError%s", e);
						}

						@Override
						public void onNext(Changed changed) {
							Timber.e("onNext disabling HomeKit%s", changed);
						}
					});
		}

		// getData runs right here on the main thread, before subscribeOn moves the request to io,
		// so reading the views is done on the UI thread. Progress is hidden when the save
		// completes or fails.
		router
				.observeSaveNetwork(getData())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindToLifecycle())
				.subscribe(new Subscriber<Boolean>()
				{
					@Override
					public void onCompleted()
					{
						Timber.d("onCompleted");
						hideProgress();
					}

					@Override
					public void onError(Throwable e)
					{
						Timber.e(e, "onError");
						hideProgress();
					}

					@Override
					public void onNext(Boolean aBoolean)
					{
						Timber.d("onNext " + aBoolean);
					}
				});
	}

	/**
	 * Every check runs instead of stopping at the first failure, so each field gets validated.
	 * Only static mode requires a primary DNS; in the other modes DNS is optional. Position -1
	 * defers to validateNetworkType, and any other position outside 0 to 2 is invalid.
	 */
	public boolean validate()
	{
		boolean valid = true;
		Timber.d(mNetworkType.getPosition() + "");
		switch (mNetworkType.getPosition())
		{
			case 2:
                if (!Validator.validatePPPoEUsername(mPppoeUser)) {
                    valid = false;
                }
                if (!Validator.validatePPPoEPassword(mPppoePassword)) {
                    valid = false;
                }
                if (!Validator.validateDns(mNetworkDns1)) {
                    valid = false;
                }
                if (!Validator.validateDns(mNetworkDns2)) {
                    valid = false;
                }
                break;
			case 1:
                if (!Validator.validateIpAddress(mNetworkAddress))
                {
                    valid = false;
                }
                if (!Validator.validateMask(mNetworkMask))
                {
                    valid = false;
                }
                if (!Validator.validateGateway(mNetworkGateway))
                {
                    valid = false;
                }
                if (!Validator.validateDnsMandatory(mNetworkDns1))
                {
                    valid = false;
                }
                if (!Validator.validateDns(mNetworkDns2))
                {
                    valid = false;
                }
                break;
			case 0:
                if (!Validator.validateDns(mNetworkDns1))
                {
                    valid = false;
                }
                if (!Validator.validateDns(mNetworkDns2))
                {
                    valid = false;
                }
                break;
			case -1:
				if (Validator.validateNetworkType(mNetworkType))
				{
					valid = true;
				}
				else valid = false;
				break;
			default:
				valid = false;
		}

		// The extra checks are combined with &=, so any one of them can turn a valid form invalid.
		if (mCloneMac.isChecked())
		{
			valid &= mMacAddress.validate();
		}
		if (mSupportsVlan && mVlan.isChecked())
		{
			valid &= mVlanId.validate();
		}
		// This check depends only on the IPv6 type position, not on whether the IPv6 switch is on.
		if (mSupportsIPv6 && mIPv6Type.getPosition() == 0)
		{
			valid &= mIPv6ClientId.validate();
		}
		return valid;
	}

	public Router.RouterDataNetwork getData()
	{
		Router.RouterDataNetwork network = new Router.RouterDataNetwork()
				.networkType(getNetworkTypeByIndex(mNetworkType.getPosition()));

		String dns1 = mNetworkDns1.getText().toString();
		String dns2 = mNetworkDns2.getText().toString();

		// Check if is need to fill at least one DNS
		boolean fillDns1 = false;
		boolean fillDns2 = false;
		boolean manualMode = mNetworkType.getPosition() == 1;
		boolean isDns1present = !TextUtils.isEmpty(dns1);
		boolean isDns2present = !TextUtils.isEmpty(dns2);
		// Outside static mode, a typed DNS is sent only when the router already has a configured
		// value, or when the text differs from the runtime value. This keeps an automatically
		// obtained server from being saved as a configured one.
		if (isDns1present)
		{
			if (manualMode)
			{
				fillDns1 = true;
			}
			else
			{
				if (
						!TextUtils.isEmpty(mRouterDataNetwork.dns1()) ||
								!dns1.equals(mRouterDataNetwork.runtimeDns1()))
				{
					fillDns1 = true;
				}
			}
		}
		if (isDns2present)
		{
			if (manualMode)
			{
				fillDns2 = true;
			}
			else
			{
				if (
						!TextUtils.isEmpty(mRouterDataNetwork.dns2()) ||
								!dns2.equals(mRouterDataNetwork.runtimeDns2()))
				{
					fillDns2 = true;
				}
			}
		}

		if (fillDns1 && fillDns2)
		{
			network.dns1(dns1)
					.dns2(dns2);
		}
		else if (fillDns1 && !fillDns2)
		{
			network.dns1(dns1);
		}
		else if (!fillDns1 && fillDns2)
		{
			network.dns1(dns2);
		}

		// Address fields are sent only for static mode and credentials only for PPPoE; DHCP sends
		// neither.
		switch (mNetworkType.getPosition())
		{
			case 1:
				network.ipAddress(mNetworkAddress.getText().toString())
						.mask(mNetworkMask.getText().toString())
						.gateway(mNetworkGateway.getText().toString());
				break;
			case 2:
				network.username(mPppoeUser.getText().toString())
						.password(mPppoePassword.getText().toString());
				break;
		}
		network.bridge(mBridge.isChecked());
		network.upnp(mUpnp.isChecked());

		if (mCloneMac.isChecked())
		{
			network.mac(mMacAddress.getText().toString());
		}
		else
		{
			// A null MAC is sent whenever cloning is off.
			network.mac(null);
		}

		if (mSupportsVlan)
		{
			if (mVlan.isChecked())
			{
				// This relies on validate having passed. Otherwise empty or non-numeric text
				// throws NumberFormatException.
				network.vlan(Integer.valueOf(mVlanId.getText().toString()));
			}
			else
			{
				network.vlan(-1);
			}
		}

		// IPv6 fields are sent only when the router supports IPv6, and the client ID only for
		// DHCPv6.
		if (mSupportsIPv6)
		{
			if (mIPv6Enabled.isChecked())
			{
				switch (mIPv6Type.getPosition()) {
					case 1:
						network.wan6Protocol(NetProtocol._6to4);
						break;
					case 0:
						network.wan6Protocol(NetProtocol.Dhcp6);
						network.wan6ClientId(mIPv6ClientId.getText().toString());
				}
			}
			else
			{
				network.wan6Protocol(NetProtocol.None);
			}
		}

		// hwNat is included only when its row is visible, which fillHardwareNat ties to support
		// and a non-PPPoE type.
		if (mSupportsHwNAT && mHwNatContainer.getVisibility() == View.VISIBLE)
		{
			network.hwNat(mHwNat.isChecked());
		}

		return network;
	}
	
	/**
	 * The Otto bus calls this, and every SessionConnected event triggers a full reload of features
	 * and settings.
	 */
	@Subscribe
	public void onSessionConnected(SessionConnected event) {
		loadData(event);
	}
}
