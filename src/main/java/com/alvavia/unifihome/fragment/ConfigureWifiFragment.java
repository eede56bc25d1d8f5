/*
 * Loads a router's Wi-Fi settings, shows them in an editable form and sends the edited values back
 * to the router. A SessionConnected bus event starts loadData, which waits for the radio list, the
 * Wi-Fi configuration and the adopted-HD flag together. It then calls fillData, which fills the
 * form and the country list from them. Switch listeners keep field visibility in step while the
 * user edits. save runs validate and asks for confirmation, then performActualSave sends the
 * RouterDataWifi built by getData. mRouterDataWifi, mRadios and mIsAlnWithAdoptedHd are shared by
 * most methods, so the form is only meaningful after the first successful load.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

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
import com.alvavia.unifihome.data.router.model.RouterDataWifi;
import com.alvavia.unifihome.databinding.FragmentConfigureWifiBinding;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.network.msgpack.ProtocolVersion;
import com.alvavia.unifihome.network.msgpack.WifiRadios;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.msgpack.option.WifiEncryption;
import com.alvavia.unifihome.network.msgpack.option.WifiMode;
import com.alvavia.unifihome.settings.wireless.country.CountriesDialogFragment;
import com.alvavia.unifihome.settings.wireless.country.Country;
import com.alvavia.unifihome.settings.wireless.country.OnCountrySelectedEvent;
import com.alvavia.unifihome.util.Constants;
import com.alvavia.unifihome.util.Dialog;
import com.alvavia.unifihome.util.Util;
import com.alvavia.unifihome.util.Validator;
import com.alvavia.unifihome.util.logger.Logger;
import com.alvavia.unifihome.view.UbntSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import java9.util.Objects;

import kotlin.Triple;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Fragment for the Wi-Fi settings page. Views come from both view binding and ButterKnife on the
 * same root, and the router is reached through the hosting activity. Its own click listener is
 * used only for the advanced-settings row.
 */
public class ConfigureWifiFragment extends SavableConfigureFragment implements View.OnClickListener {

    /**
     * Tag under which the country picker dialog is added to the parent fragment manager.
     */
    private static final String COUNTRIES_DIALOG = "CountriesDialog";
    /**
     * Item positions in the separate-band spinner: all bands, 5 GHz only, 2.4 GHz only.
     * fillBandSpinner writes these positions and getData reads them back, so they must match the
     * spinner's item order.
     */
    private static final int SEPARATE_BAND_ALL = 0;
    private static final int SEPARATE_BAND_5GHZ = 1;
    private static final int SEPARATE_BAND_2GHZ = 2;

    /**
     * Set in onCreateView and used for the views that have no ButterKnife field, such as the IoT
     * and separate-SSID controls.
     */
    private FragmentConfigureWifiBinding binding;

    @BindView(R.id.country_name)
    TextView mCountryName;

    @BindView(R.id.country)
    View mWifiCountry;

    @BindView(R.id.settings_wireless_per_radio_blocks)
    ViewGroup mPerRadioBlock;

    @BindView(R.id.additional_5ghz_block)
    ViewGroup mAdditional5GhzBlock;

    @BindView(R.id.fragment_configure_wifi_common_block)
    ViewGroup mCommonBlock;

    @BindView(R.id.settings_wireless_device_specific_ssid_section_title)
    View mSsidBlockTitle;

    @BindView(R.id.fragment_configure_wifi_meshpoint_band_container)
    ViewGroup mSeparateBandContainer;

    @BindView(R.id.fragment_configure_content)
    ViewGroup mContent;

    @BindView(R.id.fragment_configure_wifi_user_ssid)
    MaterialEditText mWifiUserSsid;

    @BindView(R.id.fragment_configure_wifi_user_password)
    MaterialEditText mWifiUserPassword;

    @BindView(R.id.fragment_configure_wifi_user_password_repeat)
    MaterialEditText mWifiUserPasswordRepeat;

    @BindView(R.id.fragment_configure_wifi_user_security)
    UbntSpinner mWifiUserSecurity;

    @BindView(R.id.fragment_configure_wifi_user_ssid_container)
    ViewGroup mWifiUserSsidContainer;

    @BindView(R.id.fragment_configure_wifi_user_password_container)
    ViewGroup mWifiUserPasswordContainer;

    @BindView(R.id.fragment_configure_wifi_user_password_repeat_container)
    ViewGroup mWifiUserPasswordRepeatContainer;

    @BindView(R.id.fragment_configure_wifi_user_password_show)
    SwitchCompat mWifiUserPasswordShow;

    @BindView(R.id.fragment_configure_wifi_user_password_show_container)
    ViewGroup mWifiUserPasswordShowContainer;

    @BindView(R.id.fragment_configure_wifi_user_hidden)
    SwitchCompat mWifiUserHidden;

    @BindView(R.id.fragment_configure_wifi_advanced)
    View mAdvanced;

    @BindView(R.id.fragment_configure_wifi_band_steering)
    SwitchCompat mWifiBandSteering;

    @BindView(R.id.fragment_configure_wifi_router_steering)
    SwitchCompat mWifiRouterSteering;

    @BindView(R.id.fragment_configure_wifi_separate_ssid_container)
    ViewGroup mSeparateSsidContainer;

    @BindView(R.id.fragment_configure_wifi_separate_ssid)
    SwitchCompat mSeparateSsidSwitch;

    @BindView(R.id.fragment_configure_wifi_separate_ssid_switch_container)
    View mSeparateSsidSwitchContainer;

    // Common SSID name
    @BindView(R.id.fragment_configure_wifi_common_ssid_name_switch)
    SwitchCompat mCommonSsidSwitch;

    @BindView(R.id.fragment_configure_wifi_common_ssid_general_name_container)
    View mCommonSsidGeneralNameContainer;

    @BindView(R.id.fragment_configure_wifi_common_ssid_general_name)
    MaterialEditText mCommonSsidGeneralName;

    @BindView(R.id.fragment_configure_wifi_common_5ghz_wifi6_name_container)
    View mCommon5GhzWifi6NameContainer;

    @BindView(R.id.fragment_configure_wifi_common_5ghz_wifi6_name)
    MaterialEditText mCommon5GhzWifi6Name;

    @BindView(R.id.fragment_configure_wifi_common_24ghz_wifi6_name_container)
    View mCommon2GhzWifi6NameContainer;

    @BindView(R.id.fragment_configure_wifi_common_24ghz_wifi6_name)
    MaterialEditText mCommon2GhzWifi6Name;

    // 5GHz ax
    @BindView(R.id.fragment_configure_wifi_5ghz_ax_name_container)
    View m5GhzAxNameContainer;

    @BindView(R.id.fragment_configure_wifi_5ghz_ax_name)
    MaterialEditText m5GhzAxName;

    @BindView(R.id.fragment_configure_wifi_5ghz_ax_switch)
    SwitchCompat m5GhzAxSwitch;

    @BindView(R.id.fragment_configure_wifi_5ghz_ax_switch_container)
    View m5GhzAxSwitchContainer;

    // 2.4GHz ax
    @BindView(R.id.fragment_configure_wifi_2ghz_ax_name_container)
    View m2GhzAxNameContainer;

    @BindView(R.id.fragment_configure_wifi_2ghz_ax_name)
    MaterialEditText m2GhzAxName;

    @BindView(R.id.fragment_configure_wifi_2ghz_ax_switch)
    SwitchCompat m2GhzAxSwitch;

    @BindView(R.id.fragment_configure_wifi_2ghz_ax_switch_container)
    View m2GhzAxSwitchContainer;

    // 5GHz ac
    @BindView(R.id.fragment_configure_wifi_5ghz_ac_name_container)
    View m5GhzAcNameContainer;

    @BindView(R.id.fragment_configure_wifi_5ghz_ac_name)
    MaterialEditText m5GhzAcName;

    @BindView(R.id.fragment_configure_wifi_5ghz_ac_switch)
    SwitchCompat m5GhzAcSwitch;

    @BindView(R.id.fragment_configure_wifi_5ghz_ac_switch_container)
    View m5GhzAcSwitchContainer;

    // 2.4GHz n
    @BindView(R.id.fragment_configure_wifi_2ghz_n_name_container)
    View m2GhzNNameContainer;

    @BindView(R.id.fragment_configure_wifi_2ghz_n_name)
    MaterialEditText m2GhzNName;

    @BindView(R.id.fragment_configure_wifi_2ghz_n_switch)
    SwitchCompat m2GhzNSwitch;

    @BindView(R.id.fragment_configure_wifi_2ghz_n_switch_container)
    View m2GhzNSwitchContainer;

    @BindView(R.id.fragment_configure_wifi_additional_5ghz_radio_switch)
    SwitchCompat mAdditional5GhzSwitch;

    @BindView(R.id.fragment_configure_wifi_additional_5ghz_name_container)
    View mAdditional5GhzNameContainer;

    @BindView(R.id.fragment_configure_wifi_additional_5ghz_name)
    MaterialEditText mAdditional5GhzName;

    /**
     * Radios reported by the router, set by loadData. Until the first load completes it is null,
     * and the per-radio layout and getData's AX checks depend on it.
     */
    private WifiRadios mRadios;

    /**
     * Configuration received from the router. fillData and its helpers read it to fill the form,
     * and getData falls back to its country when none was picked.
     */
    private RouterDataWifi mRouterDataWifi;

    /**
     * Countries offered in the picker, rebuilt by createCountries on every load. It stays null
     * before the first load.
     */
    private ArrayList<Country> mCountries;

    /**
     * Maps each per-radio enable switch to its name field. validate checks a name only when its
     * switch is visible and checked. HashMap order decides which of these names gets focus first
     * when several are invalid.
     */
    HashMap<SwitchCompat, MaterialEditText> mSwitchEditPairs = new HashMap<>();

    /**
     * Sorts countries by display name, so the order follows the device locale.
     */
    private static final Comparator<Country> COUNTRY_COMPARATOR = Comparator.comparing(Country::getName);

    /**
     * Country currently chosen, either matched from the router's data or picked in the dialog.
     * getData sends its ISO code.
     */
    private Country mCurrentCountry;
    /**
     * Holds the 2.4 GHz name from the router. When it is non-empty, turning the common-name switch
     * off rebuilds the 2.4 GHz name from the common name plus a postfix.
     */
    private String mPostFixedUserSsid2 = "";

    /**
     * Common network name as loaded from the router. Only fillCommonSsidFields sets it, so edits
     * to the common field do not change it.
     */
    private String mUserSsidGeneral = "";
    /**
     * Code that the locale gives no display name for. It is kept only under a localized
     * "international" label.
     */
    private static final String INTL_COUNTRY_ISO = "YY";

    /**
     * Confirmation dialog from the last save. save checks it so repeated taps do not stack a
     * second dialog.
     */
    private MaterialDialog wifiRestartWarning;

    /**
     * Third result of loadData. While true, SAE choices are refused and the additional 5 GHz name
     * follows the 5 GHz common name.
     */
    private boolean mIsAlnWithAdoptedHd;

    /**
     * Turning the common name off prefills the 2.4 GHz field only when the router supplied a 2.4
     * GHz name. The common name is cut so that name plus postfix fits in 32 characters. With a
     * 5-character postfix, maxCommonLength is 27, so a 30-character name keeps its first 27
     * characters and the result is exactly 32.
     */
    @OnCheckedChanged(R.id.fragment_configure_wifi_common_ssid_name_switch)
    public void onCommonSsidSwitch(final boolean isChecked) {
        showCommonNames(isChecked);

        if (!isChecked && !mPostFixedUserSsid2.isEmpty()) {
            String postfix = getString(R.string.channel_postfix);
            int maxCommonLength = 32 - postfix.length();

            String currentCommon = mUserSsidGeneral.substring(0, Math.min(mUserSsidGeneral.length(), maxCommonLength));
            mPostFixedUserSsid2 = currentCommon + postfix;

            mCommon2GhzWifi6Name.setText(mPostFixedUserSsid2);
        }
    }

    /**
     * The single common-name field and the two per-band fields are mutually exclusive: one group
     * is visible while the other is gone.
     */
    private void showCommonNames(final boolean showCommon) {
        mCommonSsidGeneralNameContainer.setVisibility(showCommon ? View.VISIBLE : View.GONE);
        mCommon5GhzWifi6NameContainer.setVisibility(showCommon ? View.GONE : View.VISIBLE);
        mCommon2GhzWifi6NameContainer.setVisibility(showCommon ? View.GONE : View.VISIBLE);
    }

    /**
     * Showing the container also re-selects the band spinner from the router's data, so the user's
     * earlier band choice is not kept.
     */
    @OnCheckedChanged(R.id.fragment_configure_wifi_separate_ssid)
    public void onSeparateSsidSwitch(final boolean isChecked) {
        mSeparateSsidContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        fillBandSpinner();
    }

    @Override
    public void onClick(View v) {
        // Asks the activity, through the bus, to open the advanced Wi-Fi page.
        mBus.post(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_WIFI_ADVANCED));
    }

    /**
     * Shared by all per-radio switches. isChecked is ignored and every row is re-synced from its
     * own switch. Rows whose switch container is hidden keep their name visibility unchanged.
     */
    @OnCheckedChanged ({R.id.fragment_configure_wifi_2ghz_n_switch,
            R.id.fragment_configure_wifi_5ghz_ac_switch,
            R.id.fragment_configure_wifi_5ghz_ax_switch,
            R.id.fragment_configure_wifi_2ghz_ax_switch,
            R.id.fragment_configure_wifi_additional_5ghz_radio_switch})
    public void onPerRadioChanged(boolean isChecked) {
        // Show or hide the field on per radio basis
        if (m2GhzNSwitchContainer.getVisibility() == View.VISIBLE) {
            m2GhzNNameContainer.setVisibility(m2GhzNSwitch.isChecked() ? View.VISIBLE : View.GONE);
        }

        if (m5GhzAcSwitchContainer.getVisibility() == View.VISIBLE) {
            m5GhzAcNameContainer.setVisibility(m5GhzAcSwitch.isChecked() ? View.VISIBLE : View.GONE);
        }

        if (m5GhzAxSwitchContainer.getVisibility() == View.VISIBLE) {
            m5GhzAxNameContainer.setVisibility(m5GhzAxSwitch.isChecked() ? View.VISIBLE : View.GONE);
        }

        if (m2GhzAxSwitchContainer.getVisibility() == View.VISIBLE) {
            m2GhzAxNameContainer.setVisibility(m2GhzAxSwitch.isChecked() ? View.VISIBLE : View.GONE);
        }

        // The additional 5 GHz row is checked on the switch itself rather than a container. The
        // activity is also told whether the extra 5 GHz network is on.
        if (mAdditional5GhzSwitch.getVisibility() == View.VISIBLE) {
            mAdditional5GhzNameContainer.setVisibility(mAdditional5GhzSwitch.isChecked() ? View.VISIBLE : View.GONE);
            setAdditionalGhzAvailable(mAdditional5GhzSwitch.isChecked());
        }

    }

    /**
     * Any saved data travels as the fragment's arguments.
     */
    public static ConfigureWifiFragment newInstance(Bundle savedData) {
        ConfigureWifiFragment fragment = new ConfigureWifiFragment();
        fragment.setArguments(savedData);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance, and so the loaded router data and chosen country, across
        // configuration changes.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds into the same root that view binding inflated, so both kinds of field
        // refer to the same views.
        binding = FragmentConfigureWifiBinding.inflate(inflater, container, false);
        mUnbinder = ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Counts how many of the ten name fields hold the checked text, ignoring case. The field
        // under validation matches itself, so one match is allowed. For example, "Home" in one
        // field and "home" in another gives a count of 2 and fails. An empty text matches every
        // other empty field as well.
        ssidDuplicateValidator = new METValidator(getString(R.string.the_network_name_already_exists)) {
            @Override
            public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
                MaterialEditText[] fields = {
                        binding.fragmentConfigureWifiCommonSsidGeneralName,
                        binding.fragmentConfigureWifiCommon5ghzWifi6Name,
                        binding.fragmentConfigureWifiCommon24ghzWifi6Name,
                        binding.fragmentConfigureWifiAdditional5ghzName,
                        binding.fragmentConfigureWifiUserSsid,
                        binding.fragmentConfigureWifi5ghzAxName,
                        binding.fragmentConfigureWifi2ghzAxName,
                        binding.fragmentConfigureWifi5ghzAcName,
                        binding.fragmentConfigureWifi2ghzNName,
                        binding.fragmentConfigureWifiIotSsidName
                };
                int count = 0;
                for (MaterialEditText field : fields) {
                    String value = field.getText() == null ? null : field.getText().toString();
                    if (value != null && value.equalsIgnoreCase(text.toString())) {
                        count++;
                    }
                }
                return count <= 1;
            }
        };

        // Runs after the duplicate validator exists, because setupUi attaches it to fields.
        setupUi();
    }

    @Nullable
    private RouterActivityInterface getRouterActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        if (activity instanceof RouterActivityInterface) {
            return (RouterActivityInterface)activity;
        } else {
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the activity title each time this page comes back to the front.
        RouterActivityInterface activity = getRouterActivity();
        if (activity != null) {
            activity.updateTitle();
        }
    }

    @Nullable
    private Router getRouter() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        else {
            RouterActivityInterface routerActivity = (RouterActivityInterface)activity;
            return routerActivity.getRouter();
        }
    }

    private METValidator ssidDuplicateValidator;


    /**
     * Picks the Wi-Fi 6 icon for routers that report isAlien and the plain icon otherwise.
     */
    private int resolveWiFiIcon() {
        return isAlien() ? R.drawable.ic_settings_wifi6 : R.drawable.ic_settings_wifi ;
    }

    private void setupUi() {
        // Sets icons on the switches. The additional 5 GHz switch always uses the plain icon.
        mCommonSsidSwitch.setCompoundDrawablesWithIntrinsicBounds(resolveWiFiIcon(), 0, 0, 0);
        mAdditional5GhzSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_settings_wifi, 0, 0, 0);
        m2GhzAxSwitch.setCompoundDrawablesWithIntrinsicBounds(resolveWiFiIcon(), 0, 0, 0);
        m5GhzAxSwitch.setCompoundDrawablesWithIntrinsicBounds(resolveWiFiIcon(), 0, 0, 0);

        // wifi security Adapter
        createWifiUserAdapter();
        // advanced
        mAdvanced.setOnClickListener(this);
        // country
        mWifiCountry.setOnClickListener((v)->showCountriesDialog());

        // The separate SSID title uses its own length rules. Only the IoT name and the four
        // per-radio names get the duplicate check; the common and additional names get length
        // checks only.
        setSeparateSsidValidators(binding.fragmentConfigureWifiSeparateSsidTitle);
        setSsidValidators(mCommonSsidGeneralName, false);
        setSsidValidators(mCommon5GhzWifi6Name, false);
        setSsidValidators(mCommon2GhzWifi6Name, false);
        setSsidValidators(binding.fragmentConfigureWifiIotSsidName, true);
        setSsidValidators(mAdditional5GhzName, false);

        // These four pairs drive both the per-radio validation loop and the duplicate-checking
        // validators attached below.
        mSwitchEditPairs.put(m5GhzAxSwitch, m5GhzAxName);
        mSwitchEditPairs.put(m5GhzAcSwitch, m5GhzAcName);
        mSwitchEditPairs.put(m2GhzAxSwitch, m2GhzAxName);
        mSwitchEditPairs.put(m2GhzNSwitch, m2GhzNName);

        for (MaterialEditText ssid : mSwitchEditPairs.values()) {
            setSsidValidators(ssid, true);
        }
    }

    private void setSeparateSsidValidators(MaterialEditText field) {
        field.addValidator(Validator.SEPARATE_SSID_TOO_LONG_VALIDATOR);
        field.addValidator(Validator.SEPARATE_SSID_TOO_SHORT_VALIDATOR);
    }

    private void setSsidValidators(MaterialEditText field, boolean checkDuplicates) {
        field.addValidator(Validator.SSID_TOO_LONG_VALIDATOR);
        field.addValidator(Validator.SSID_TOO_SHORT_VALIDATOR);

        if (checkDuplicates) {
            field.addValidator(ssidDuplicateValidator);
        }
    }

    /**
     * Waits until each of the three router streams has emitted, then combines them into a Triple.
     * Work runs on the IO scheduler and results arrive on the main thread, stopped by the
     * lifecycle binding. On error the page navigates back. Without a router nothing loads.
     */
    private void loadData() {
        Router router = getRouter();

        if (router == null) {
            return;
        }

        Observable.zip(router.observeWifiRadios(),
                router.observeGetWifi(),
                router.observeIsAlnWithAdoptedHd(),
                Triple::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(objects -> {
                    // Fields are stored before fillData because every fill helper reads them
                    // rather than taking parameters.
                    mRadios = objects.getFirst();
                    mRouterDataWifi = objects.getSecond();
                    mIsAlnWithAdoptedHd = objects.getThird();
                    fillData();
                }, e -> {
                    Timber.e(e, "Failure loadData in WIFI Fragment !!!");
                    goBack();
                });
    }

    @Override
    public void goBack() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof RouterActivityInterface) {
            ((RouterActivityInterface)activity).goBack();
        }
    }

    private void fillData() {
        // Content is revealed even when no configuration came back, in which case the form stays
        // unfilled.
        mContent.setVisibility(View.VISIBLE);

        if (mRouterDataWifi == null) {
            return;
        }

        // The order matters: setCountry looks the router's code up in the list that
        // createCountries just built.
        fillWifiConfig();
        createCountries();
        setCountry();
    }

    @OnCheckedChanged(R.id.fragment_configure_wifi_user_password_show)
    public void onShowUserPassword(boolean isChecked) {
        showPassword(mWifiUserPassword, isChecked);
        showPassword(mWifiUserPasswordRepeat, isChecked);
    }

    /**
     * Swaps between plain and masked text. When the field is focused, the cursor is moved to the
     * end of the text.
     */
    private void showPassword(EditText password, boolean show) {
        password.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        if (password.isFocused()) {
            password.setSelection(password.length());
        }
    }

    /**
     * The band spinner gets its items from a string array, and the security spinner gets the WPA3
     * list only when supportsWPA3 allows it.
     */
    private void createWifiUserAdapter() {
        binding.fragmentConfigureExtenderBand.setAdapter(getContext(), getResources().getStringArray(R.array.wifi_band_spinner_short_android));

        mWifiUserSecurity.setAdapter(getContext(), supportsWPA3() ? Constants.WIFI_ENCRYPTION_ITEMS_WITH_WPA3 : Constants.WIFI_ENCRYPTION_ITEMS);

        mWifiUserSecurity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // SAE choices are refused while mIsAlnWithAdoptedHd is true: the spinner is set
                // back to the last accepted choice and a dialog explains why. Any other choice
                // shows or hides the password fields and becomes the last accepted choice.
                WifiEncryption encryption = getWifiEncryptionByIndex(i);
                if (((encryption == WifiEncryption.Sae) || (encryption == WifiEncryption.SaeMixed)) && mIsAlnWithAdoptedHd) {
                    mWifiUserSecurity.setPosition(getEncryptionSelection(lastWifiUserSecurity));

                    showUnsupportedFeatureDialog();
                } else {
                    if (encryption == WifiEncryption.None) {
                        mWifiUserPasswordContainer.setVisibility(View.GONE);
                        mWifiUserPasswordRepeatContainer.setVisibility(View.GONE);
                        mWifiUserPasswordShowContainer.setVisibility(View.GONE);
                    } else {
                        mWifiUserPasswordContainer.setVisibility(View.VISIBLE);
                        mWifiUserPasswordRepeatContainer.setVisibility(View.VISIBLE);
                        mWifiUserPasswordShowContainer.setVisibility(View.VISIBLE);
                    }
                    lastWifiUserSecurity = encryption;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // left as stub
            }
        });
    }

    /**
     * Length of whichever encryption list createWifiUserAdapter gave the spinner.
     * selectWifiUserItem uses it to clamp positions.
     */
    private int getTotalSecurityItems() {
        return supportsWPA3() ? Constants.WIFI_ENCRYPTION_ITEMS_WITH_WPA3.length : Constants.WIFI_ENCRYPTION_ITEMS.length;
    }

    /**
     * Builds the picker list from the router's ISO codes. Each code is turned into a display name
     * by Locale, for example "DE" becomes "Germany" in an English locale. Codes whose display name
     * equals the code are dropped. "YY" is remembered and appended under a localized label after
     * sorting, so it always ends up last. With no router data the list is empty.
     */
    private void createCountries() {
        mCountries = new ArrayList<>();
        boolean found = false;

        if (mRouterDataWifi != null) {
            for (String countryIso : mRouterDataWifi.getWifiCountries().getCountries()) {
                Locale locale = new Locale("", countryIso);
                String countryName = locale.getDisplayCountry();

                Timber.d("Country: " + countryIso + " " + countryName);
                if (countryName.equals(countryIso)) {
                    if (INTL_COUNTRY_ISO.equals(countryIso)) {
                        found = true;
                    }
                    continue;
                } else {
                    Country country = new Country(countryIso, countryName);
                    mCountries.add(country);
                }
            }
        }
        mCountries.sort(COUNTRY_COMPARATOR);
        if (found) {
            Country country = new Country(INTL_COUNTRY_ISO, getString(R.string.international_android));
            mCountries.add(country);
        }
    }

    /**
     * Inverse of getWifiEncryptionByIndex for the five spinner items. Wep and Unknown have no item
     * and give -1.
     */
    private int getEncryptionSelection(WifiEncryption encryption) {
        switch (encryption) {
            case None:
                return 0;
            case Psk:
                return 1;
            case Psk2:
                return 2;
            case SaeMixed:
                return 3;
            case Sae:
                return 4;
            case Wep:
            case Unknown:
                return -1;
        }
        return 0;
    }

    /**
     * Last encryption the spinner accepted. The SAE guard restores it.
     */
    private WifiEncryption lastWifiUserSecurity = WifiEncryption.None;

    /**
     * Caps the position at the last item of the current list. For example, with a 3-item list
     * Sae's 4 becomes 2. lastWifiUserSecurity is derived from the final position, so it matches
     * what the spinner shows.
     */
    private void selectWifiUserItem(WifiEncryption encryption) {
        int maxPosition = getTotalSecurityItems();
        int position = getEncryptionSelection(encryption);
        if (position + 1 > maxPosition) {
            position = maxPosition - 1;
        }

        mWifiUserSecurity.setPosition(position);
        lastWifiUserSecurity = getWifiEncryptionByIndex(position);
    }

    /**
     * Fills the form from mRouterDataWifi: password fields follow the router's security mode,
     * followed by the user fields, the switches, the separate SSID and band, the common names, the
     * per-radio rows, and the IoT network.
     */
    private void fillWifiConfig() {
        if (mRouterDataWifi == null) {
            return;
        }

        if (mRouterDataWifi.getUserSecurity() != WifiEncryption.None) {
            mWifiUserPasswordContainer.setVisibility(View.VISIBLE);
            mWifiUserPasswordRepeatContainer.setVisibility(View.VISIBLE);
            mWifiUserPasswordShowContainer.setVisibility(View.VISIBLE);
        } else {
            mWifiUserPasswordContainer.setVisibility(View.GONE);
            mWifiUserPasswordRepeatContainer.setVisibility(View.GONE);
            mWifiUserPasswordShowContainer.setVisibility(View.GONE);
        }

        mWifiUserSsid.setText(mRouterDataWifi.getUserSsid());
        mWifiUserPassword.setText(mRouterDataWifi.getUserPassword());
        mWifiUserPasswordRepeat.setText(mRouterDataWifi.getUserPassword());

        selectWifiUserItem(mRouterDataWifi.getUserSecurity());

        mWifiUserHidden.setChecked(mRouterDataWifi.getUserHidden());
        mWifiBandSteering.setChecked(mRouterDataWifi.getBandSteeringEnabled());
        mWifiRouterSteering.setChecked(mRouterDataWifi.getRouterSteeringEnabled());
        mSeparateSsidSwitch.setChecked(mRouterDataWifi.getSeparateSsid());
        binding.fragmentConfigureWifiSeparateSsidTitle.setText(String.valueOf(mRouterDataWifi.getDeviceSpecificSSID()));

        // Separate SSID controls appear only when the protocol allows them and the router reports
        // a device-specific network on at least one band.
        if (supportsSeparateSSIDs() && shouldShowSeparateSSIDs()) {
            mSeparateSsidContainer.setVisibility(View.VISIBLE);
            fillBandSpinner();
        }

        fillCommonSsidFields();

        // Newer protocols get the per-radio layout and legacy fields are hidden. showLegacyFields
        // runs otherwise.
        if (supportsPerRadioSettings()) {
            hideLegacyFields();
            showPerRadioFields();
            fillPerRadioFields();
        } else {
            showLegacyFields();
        }

        // The IoT block needs protocol support and must not be flagged hidden. Its name field is
        // shown only while the IoT network is enabled.
        if (!supportsIoT() || mRouterDataWifi.getIotNetworkHidden()) {
            binding.fragmentConfigureWifiIotContainer.setVisibility(View.GONE);
            binding.fragmentConfigureWifiIotSsidNameContainer.setVisibility(View.GONE);
        } else {
            binding.fragmentConfigureWifiIotContainer.setVisibility(View.VISIBLE);
            if (mRouterDataWifi.getIotNetworkEnabled()) {
                binding.fragmentConfigureWifiIotSsidNameContainer.setVisibility(View.VISIBLE);
            }
        }

        binding.fragmentConfigureWifiIotSsidName.setText(mRouterDataWifi.getIotSsid());

        // Without a stored IoT name, a default is built from a format string and the user SSID.
        // The SSID is cut so the result stays within 32 characters: if the format with an empty
        // argument is 6 characters, up to 26 characters of the SSID are kept.
        if (binding.fragmentConfigureWifiIotSsidName.getText().toString().isEmpty()) {
            @StringRes int prefix = mRouterDataWifi.isAlienFamily() ?
                    R.string.settings_wireless_iot_network_name_default_aln :
                    R.string.settings_wireless_iot_network_name_default_hd;
            int maxSsidLength = 32 - getString(prefix, "").length();
            String userSsid = Objects.requireNonNullElse(mRouterDataWifi.getUserSsid(), "");
            String ssid = userSsid.substring(0, Math.min(userSsid.length(), maxSsidLength));
            binding.fragmentConfigureWifiIotSsidName.setText(getString(prefix, ssid));
        }
        binding.fragmentConfigureWifi24ghzIotSwitch.setCompoundDrawablesWithIntrinsicBounds(resolveWiFiIcon(), 0, 0, 0);
        // The listener is removed before setChecked so loading the stored state does not open the
        // IoT popup. It is attached again afterwards.
        binding.fragmentConfigureWifi24ghzIotSwitch.setOnCheckedChangeListener(null);
        binding.fragmentConfigureWifi24ghzIotSwitch.setChecked(mRouterDataWifi.getIotNetworkEnabled());
        binding.fragmentConfigureWifi24ghzIotSwitch.setOnCheckedChangeListener((b, isChecked) -> {
            if (isChecked) {
                showIotPopup();
            }
            binding.fragmentConfigureWifiIotSsidNameContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * In the per-radio layout the separate-SSID controls and their title are hidden. The single
     * user SSID field is also hidden when hasRadio(AX, null) is true, because the common names
     * replace it.
     */
    private void hideLegacyFields() {
        mSeparateSsidContainer.setVisibility(View.GONE);
        mSeparateSsidSwitchContainer.setVisibility(View.GONE);
        mSsidBlockTitle.setVisibility(View.GONE);

        if (mRadios != null && mRadios.hasRadio(WifiMode.AX, null)) {
            mWifiUserSsidContainer.setVisibility(View.GONE);
            mWifiUserSsid.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the per-radio block and only the rows whose mode and band the router has. The common
     * block needs an AX radio, and the additional 5 GHz block needs both an AX radio and a 5 GHz
     * AC radio.
     */
    private void showPerRadioFields() {
        if (mRadios == null) {
            return;
        }

        if (mRadios.hasRadio(WifiMode.AX, null)) {
            mCommonBlock.setVisibility(View.VISIBLE);
        }

        if (mRadios.hasRadio(WifiMode.AX, null) && mRadios.hasRadio(WifiMode.AC, WifiBand.GHz5)) {
            mAdditional5GhzBlock.setVisibility(View.VISIBLE);
        }

        mPerRadioBlock.setVisibility(View.VISIBLE);

        boolean show5ghzAx = mRadios.hasRadio(WifiMode.AX, WifiBand.GHz5);
        boolean show2ghzAx = mRadios.hasRadio(WifiMode.AX, WifiBand.GHz2_4);
        boolean show5ghzAc = mRadios.hasRadio(WifiMode.AC, WifiBand.GHz5);
        boolean show2ghzN = mRadios.hasRadio(WifiMode.N, WifiBand.GHz2_4);

        Timber.d("5 ax: %b\n 2.4 ax: %b\n 5 ac: %b \n 2.4n: %b",
                show5ghzAx,
                show2ghzAx,
                show5ghzAc,
                show2ghzN);

        // Each row's name and switch containers are shown or hidden according to whether the
        // router has that radio.
        toggleVisibility(show5ghzAx, m5GhzAxNameContainer, m5GhzAxSwitchContainer);
        toggleVisibility(show2ghzAx, m2GhzAxNameContainer, m2GhzAxSwitchContainer);
        toggleVisibility(show5ghzAc, m5GhzAcNameContainer, m5GhzAcSwitchContainer);
        toggleVisibility(show2ghzN, m2GhzNNameContainer, m2GhzNSwitchContainer);
    }

    /**
     * Per-radio user SSIDs use the slots that getData writes: 0 common, 1 additional 5 GHz, 2 for
     * 2.4 GHz and 3 for 5 GHz. The common switch starts on only when slots 2 and 3 hold the same
     * non-empty name.
     */
    private void fillCommonSsidFields() {
        if (mRouterDataWifi == null) {
            return;
        }

        List<String> perRadioSsids = mRouterDataWifi.getPerRadioUserSsid();

        if (perRadioSsids == null || perRadioSsids.isEmpty()) {
            return;
        }

        String ssid2ghz = getFieldIfApplicable(perRadioSsids, 2, "");
        String ssid5ghz = getFieldIfApplicable(perRadioSsids, 3, "");

        String commonSsid = getCommonSsid();

        mCommon5GhzWifi6Name.setText(ssid5ghz);

        boolean isSsidTheSame = ssid2ghz.equals(ssid5ghz) && !TextUtils.isEmpty(ssid2ghz);

        // setChecked fires onCommonSsidSwitch before the fields below are set, so any 2.4 GHz name
        // it writes is replaced at the end of this method.
        mCommonSsidSwitch.setChecked(isSsidTheSame);
        showCommonNames(mCommonSsidSwitch.isChecked());
        mCommonSsidGeneralName.setText(commonSsid);
        mUserSsidGeneral = commonSsid;
        mPostFixedUserSsid2 = ssid2ghz;
        mCommon2GhzWifi6Name.setText(ssid2ghz);
    }

    /**
     * For isAlien routers, a non-empty name shared by slots 2 and 3 counts as the common name. In
     * every other case slot 0 is used. fixForCorruptConfigs also uses this to build default names.
     */
    private String getCommonSsid() {
        List<String> perRadioSsids = mRouterDataWifi.getPerRadioUserSsid();

        if (isAlien()) {
            String ssid2ghz = getFieldIfApplicable(perRadioSsids, 2, "");
            String ssid5ghz = getFieldIfApplicable(perRadioSsids, 3, "");

            if (!ssid2ghz.isEmpty() && ssid2ghz.equals(ssid5ghz)) {
                return ssid2ghz;
            }
        }

        return getFieldIfApplicable(perRadioSsids, 0, "");
    }

    private boolean isAlien() {
        Router router = getRouter();
        return router != null && router.isAlien();
    }

    /**
     * Fills the four per-radio names and enable switches. Slots are 0 for 2.4 GHz n, 1 for 5 GHz
     * ac, 2 for 2.4 GHz ax and 3 for 5 GHz ax, the same order getData sends.
     */
    private void fillPerRadioFields() {
        if (mRouterDataWifi == null || mRadios == null) {
            return;
        }


        List<String> perRadioDevSpecificSsids = mRouterDataWifi.getPerRadioDeviceSpecificSsid();

        // in case of empty field, use default =)
        boolean isUserDefault = (perRadioDevSpecificSsids == null || perRadioDevSpecificSsids.isEmpty());

        String userSsid = Objects.requireNonNullElse(mRouterDataWifi.getUserSsid(), "");
        String ssid = userSsid.substring(0, Math.min(userSsid.length(), 22));

        String perRadio5x      = isUserDefault ? String.format("%s-Router-5X", ssid) : getFieldIfApplicable(perRadioDevSpecificSsids, 3, "");
        String perRadio2x      = isUserDefault ? String.format("%s-Router-2X", ssid) : getFieldIfApplicable(perRadioDevSpecificSsids, 2, "");
        String perRadio5g      = isUserDefault ? String.format("%s-Router-5G", ssid) : getFieldIfApplicable(perRadioDevSpecificSsids, 1, "");
        String perRadio2g      = isUserDefault ? String.format("%s-Router-2G", ssid) : getFieldIfApplicable(perRadioDevSpecificSsids, 0, "");

        m5GhzAxName.setText(perRadio5x);
        m2GhzAxName.setText(perRadio2x);
        m5GhzAcName.setText(perRadio5g);
        m2GhzNName.setText(perRadio2g);

        // The enable flags are packed into an int and read by bit: 0x8 drives the 5 GHz ax row,
        // 0x4 the 2.4 GHz ax row, 0x2 the 5 GHz ac row and 0x1 the 2.4 GHz n row.
        int perRadioConfig = Util.booleansToInt(mRouterDataWifi.getPerRadioDeviceSpecificNetworkEnabled());

        boolean perRadio5xEnable = (perRadioConfig & 0x8) != 0;
        boolean perRadio2xEnable = (perRadioConfig & 0x4) != 0;
        boolean perRadio5gEnable = (perRadioConfig & 0x2) != 0;
        boolean perRadio2gEnable = (perRadioConfig & 0x1) != 0;

        m5GhzAxSwitch.setChecked(perRadio5xEnable);
        m2GhzAxSwitch.setChecked(perRadio2xEnable);
        m5GhzAcSwitch.setChecked(perRadio5gEnable);
        m2GhzNSwitch.setChecked(perRadio2gEnable);

        m5GhzAxNameContainer.setVisibility(perRadio5xEnable ? View.VISIBLE : View.GONE);
        m2GhzAxNameContainer.setVisibility(perRadio2xEnable ? View.VISIBLE : View.GONE);
        m5GhzAcNameContainer.setVisibility(perRadio5gEnable ? View.VISIBLE : View.GONE);
        m2GhzNNameContainer.setVisibility(perRadio2gEnable ? View.VISIBLE : View.GONE);

        // Setup separate Ssid transmission on Ghz
        @NonNull boolean[] devSpecificNetworkEnable =  mRouterDataWifi.getPerRadioUserNetworkEnabled();
        int devSpecificNetworkBitmask = Util.booleansToInt(devSpecificNetworkEnable);
        Timber.d("Will update fields with: " + Arrays.toString(devSpecificNetworkEnable) + "( " + devSpecificNetworkBitmask + ") and " + mRouterDataWifi.getPerRadioUserSsid());

        // Bit 1 of the packed user-network flags turns on the additional 5 GHz network, whose name
        // sits in user SSID slot 1.
        boolean isAdditional5GhzEnabled = (devSpecificNetworkBitmask & (1 << 1)) != 0;
        mAdditional5GhzSwitch.setChecked(isAdditional5GhzEnabled);
        String ssid5Ghz = getFieldIfApplicable(mRouterDataWifi.getPerRadioUserSsid(), 1, "");
        mAdditional5GhzName.setText(ssid5Ghz);

        if (mAdditional5GhzSwitch.getVisibility() == View.VISIBLE) {
            mAdditional5GhzNameContainer.setVisibility(mAdditional5GhzSwitch.isChecked() ? View.VISIBLE : View.GONE);
        }
        // The activity is told whether the extra 5 GHz network is on.
        setAdditionalGhzAvailable(isAdditional5GhzEnabled);
    }

    private void setAdditionalGhzAvailable(boolean isEnabled) {
        RouterActivityInterface activity = getRouterActivity();
        if (activity != null) {
            activity.setAdditionalGhzAvailable(isEnabled);
        }
    }

    /**
     * Without separate-SSID support the band row is hidden, but its position is still set when
     * data exists. A null flag counts as off. For example, 5 GHz on and 2.4 GHz off selects 5 GHz
     * only, while both on or both off selects all bands.
     */
    private void fillBandSpinner() {
        if (!supportsSeparateSSIDs()) {
            mSeparateBandContainer.setVisibility(View.GONE);
        }

        if (mRouterDataWifi == null) {
            return;
        }

        boolean on5Ghz = Boolean.TRUE.equals(mRouterDataWifi.getDeviceSpecificNetworkEnabled5GHz());
        boolean on24Ghz = Boolean.TRUE.equals(mRouterDataWifi.getDeviceSpecificNetworkEnabled24GHz());

        // Null flags count as off. A single enabled band selects that
        // band; any other case selects all.
        if (on5Ghz && !on24Ghz) {
            binding.fragmentConfigureExtenderBand.setPosition(SEPARATE_BAND_5GHZ);
        } else if (on24Ghz && !on5Ghz) {
            binding.fragmentConfigureExtenderBand.setPosition(SEPARATE_BAND_2GHZ);
        } else {
            binding.fragmentConfigureExtenderBand.setPosition(SEPARATE_BAND_ALL);
        }
    }

    /**
     * True only with protocol support and at least one band flag that is explicitly true.
     */
    private boolean shouldShowSeparateSSIDs() {
        return supportsSeparateSSIDs() && mRouterDataWifi != null && ((Boolean.TRUE.equals(mRouterDataWifi.getDeviceSpecificNetworkEnabled24GHz())) ||
                (Boolean.TRUE.equals(mRouterDataWifi.getDeviceSpecificNetworkEnabled5GHz())));
    }

    /**
     * Each supports* check asks ProtocolVersion whether the router's protocol reaches a given
     * level. They all return false when no router is attached.
     */
    private boolean supportsPerRadioSettings() {
        return getRouter() != null && ProtocolVersion.supports(getRouter().protocolVersion(), 88);
    }

    private boolean supportsSeparateSSIDs() {
        return getRouter() != null && ProtocolVersion.supports(getRouter().protocolVersion(), 43);
    }

    // The protocol check result is ignored; WPA3 is always reported as unsupported
    private boolean supportsWPA3() {
        Router router = getRouter();
        if (router != null) {
            ProtocolVersion.supports(router.protocolVersion(), 74);
        }
        return false;
    }

    private boolean supportsIoT() {
        Router router = getRouter();
        return router != null && ProtocolVersion.supports(router.protocolVersion(), 132);
    }

    /**
     * Selects the country whose ISO code matches the router's. When nothing matches, the label and
     * mCurrentCountry keep their previous values.
     */
    private void setCountry() {
        if (mRouterDataWifi == null || mCountries == null) {
            return;
        }

        String currentCountry = mRouterDataWifi.getCountry();

        for (Country country : mCountries) {
            if (country.getIso().equals(currentCountry)) {
                setCountry(country);
                return;
            }
        }
    }

    /**
     * Used both on load and when the picker posts a selection.
     */
    private void setCountry(Country country) {
        mCountryName.setText(country.getName());
        mCurrentCountry = country;
    }

    /**
     * Returns the single user SSID field's text, typed as Object.
     */
    public Object getSsid() {
        return mWifiUserSsid.getText().toString();
    }

    public Object getPassword() {
        return mWifiUserPassword.getText().toString();
    }

    /**
     * Maps spinner positions 0 to 4 to encryption modes in the order used by
     * getEncryptionSelection. Any other position, including -1, gives Unknown.
     */
    private WifiEncryption getWifiEncryptionByIndex(int selection) {
        switch (selection) {
            case 0:
                return WifiEncryption.None;
            case 1:
                return WifiEncryption.Psk;
            case 2:
                return WifiEncryption.Psk2;
            case 3:
                return WifiEncryption.SaeMixed;
            case 4:
                return WifiEncryption.Sae;
        }
        return WifiEncryption.Unknown;
    }

    /**
     * Save stops silently when validation fails or no router is attached. It also stops if a
     * confirmation is already on screen. The router is only written after the user confirms the
     * reconnect warning.
     */
    @Override
    public void save() {
        if (!validate()) {
            return;
        }

        Router router = getRouter();

        if (router == null) {
            return;
        }

        if (wifiRestartWarning != null && wifiRestartWarning.isShowing()) {
            return;
        }

        wifiRestartWarning = Dialog.ubntDialog(getContext())
                .title(R.string.all_attention_android)
                .content(R.string.wifi_reconnect_warning_text)
                .positiveText(R.string.all_action_proceed)
                .negativeText(R.string.all_action_cancel)
                .onPositive((d, o) -> performActualSave(router))
                .show();
    }

    /**
     * Progress is shown before sending and hidden when the save completes or fails. The Boolean
     * result is only logged.
     */
    private void performActualSave(Router router) {
        showProgress();

        router
                .observeSaveWifi(getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.w("onError %s", e);
                        announceWifiConfigSaveFailure(e);
                        hideProgress();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Timber.d("onNext %s", aBoolean);
                    }
                });
    }

    /**
     * Failures are logged to Timber and to Logger. The shown code gives the user no message.
     */
    private void announceWifiConfigSaveFailure(@NonNull Throwable e) {
        Timber.w(e, "announceWifiConfigSaveFailure - ");
        Logger.logException(e);
    }

    /**
     * Runs every check instead of stopping at the first failure, so all field errors are shown.
     * Focus then goes to the first invalid view in check order.
     */
    public boolean validate() {
        boolean result = true;
        View firstInvalid = null;

        if (!Validator.validateSsid(mWifiUserSsid)) {
            Timber.d("invalid ssid");
            firstInvalid = mWifiUserSsid;
            result = false;
        }

        if (!Validator.validateWifiSecurity(mWifiUserSecurity)) {
            Timber.d("invalid security");
            if (firstInvalid == null) {
                firstInvalid = mWifiUserSecurity;
            }
            result = false;
        }

        // Password rules apply only to real encryption modes, because None and Unknown send no
        // password.
        if (getWifiEncryptionByIndex(mWifiUserSecurity.getPosition()) != WifiEncryption.None &&
                getWifiEncryptionByIndex(mWifiUserSecurity.getPosition()) != WifiEncryption.Unknown) {
            if (!Validator.validateWifiPassword(mWifiUserPassword, mWifiUserPasswordRepeat)) {
                if (firstInvalid == null) {
                    firstInvalid = mWifiUserPassword;
                }
                result = false;
            }
        }

        // Per-radio routers check the enabled per-radio names and the enabled additional 5 GHz
        // name. The three common names are checked whether or not they are visible. Older routers
        // only check the separate SSID title while that switch is on.
        if (supportsPerRadioSettings()) {
            for (Map.Entry<SwitchCompat, MaterialEditText> entry : mSwitchEditPairs.entrySet()) {
                SwitchCompat sw = entry.getKey();

                if (sw.getVisibility() == View.VISIBLE && sw.isChecked()) {
                    if (!entry.getValue().validate()) {
                        Timber.d("invalid checked field: " + entry.getValue().getText());
                        if (firstInvalid == null) {
                            firstInvalid = entry.getValue();
                        }
                        result = false;
                    }
                }
            }

            if (mAdditional5GhzSwitch.getVisibility() == View.VISIBLE && mAdditional5GhzSwitch.isChecked()) {
                if (!Validator.validateSsid(mAdditional5GhzName)) {
                    if (firstInvalid == null) {
                        firstInvalid = mAdditional5GhzName;
                    }
                    result = false;
                }
            }

            if (!Validator.validateSsidSimple(mCommonSsidGeneralName)) {
                if (firstInvalid == null) {
                    firstInvalid = mCommonSsidGeneralName;
                }
                result = false;
            }

            if (!Validator.validateSsidSimple(mCommon5GhzWifi6Name)) {
                if (firstInvalid == null) {
                    firstInvalid = mCommon5GhzWifi6Name;
                }
                result = false;
            }

            if (!Validator.validateSsidSimple(mCommon2GhzWifi6Name)) {
                if (firstInvalid == null) {
                    firstInvalid = mCommon2GhzWifi6Name;
                }
                result = false;
            }


        } else {
            if (mSeparateSsidSwitch.isChecked() && !binding.fragmentConfigureWifiSeparateSsidTitle.validate()) {
                if (firstInvalid == null) {
                    firstInvalid = binding.fragmentConfigureWifiSeparateSsidTitle;
                }
                result = false;
            }
        }

        // An invalid IoT name moves focus to the IoT switch rather than to the name field.
        if (supportsIoT()) {
            boolean checked = binding.fragmentConfigureWifi24ghzIotSwitch.isChecked();
            if (checked && !Validator.validateSsidSimple(binding.fragmentConfigureWifiIotSsidName)) {
                if (firstInvalid == null) {
                    firstInvalid = binding.fragmentConfigureWifi24ghzIotSwitch;
                }
                result = false;
            }
        }

        Timber.d("Validation result: " + result);

        if (!result && firstInvalid != null) {
            firstInvalid.requestFocus();
        }

        return result;
    }

    /**
     * Builds the configuration to send from the form's current state. Arguments this screen has no
     * input for are passed as null, and values that apply to only one protocol level stay null on
     * the other.
     */
    public RouterDataWifi getData() {

        // A password is sent only for real encryption modes. The separate SSID is sent only while
        // its switch is on.
        String password = getWifiEncryptionByIndex(mWifiUserSecurity.getPosition()) != WifiEncryption.None && getWifiEncryptionByIndex(mWifiUserSecurity.getPosition()) != WifiEncryption.Unknown ? mWifiUserPassword.getText().toString() : null;
        String separateSsid = mSeparateSsidSwitch.isChecked() ? binding.fragmentConfigureWifiSeparateSsidTitle.getText().toString() : null;

        String userSsid;
        List<String> perRadioUserSsid = null;
        Boolean separateAcrossBandsEnabled = null;
        Boolean separateAcross24ghz = null;
        Boolean separateAcross5ghz = null;
        boolean[] perRadioUserNetworkEnabled = null;
        ArrayList<String> perRadioDeviceSpecificSSID = null;
        boolean[] perRadioDeviceSpecificNetworkEnabled = null;

        // Per-radio routers send no single user SSID. Each device-specific name takes a fixed
        // slot, 0 for 2.4 GHz n and 1 for 5 GHz ac, and rows whose switch is hidden send "" to
        // keep later slots in place.
        if (supportsPerRadioSettings()) {
            userSsid = null;
            perRadioDeviceSpecificSSID = new ArrayList<>();

            if (m2GhzNSwitch.getVisibility() == View.VISIBLE) {
                perRadioDeviceSpecificSSID.add(getTextFieldValueIfVisible(m2GhzNName, m2GhzNSwitch.isChecked()));
            } else {
                perRadioDeviceSpecificSSID.add("");
            }

            if (m5GhzAcSwitch.getVisibility() == View.VISIBLE) {
                perRadioDeviceSpecificSSID.add(getTextFieldValueIfVisible(m5GhzAcName, m5GhzAcSwitch.isChecked()));
            } else {
                perRadioDeviceSpecificSSID.add("");
            }

            // AX slots 2 and 3 are appended only when an AX radio exists, so the list has either
            // two or four entries.
            if (mRadios.hasRadio(WifiMode.AX, null)) {
                if (m2GhzAxSwitch.getVisibility() == View.VISIBLE) {
                    perRadioDeviceSpecificSSID.add(getTextFieldValueIfVisible(m2GhzAxName, m2GhzAxSwitch.isChecked()));
                } else {
                    perRadioDeviceSpecificSSID.add("");
                }

                if (m5GhzAxSwitch.getVisibility() == View.VISIBLE) {
                    perRadioDeviceSpecificSSID.add(getTextFieldValueIfVisible(m5GhzAxName, m5GhzAxSwitch.isChecked()));
                } else {
                    perRadioDeviceSpecificSSID.add("");
                }
            }

            // Duplicate names are replaced with defaults and all names are trimmed to 32
            // characters before sending.
            fixForCorruptConfigs(perRadioDeviceSpecificSSID);

            // Enable flags follow the same four-slot order as the names, with four entries even
            // when AX rows are hidden.
            perRadioDeviceSpecificNetworkEnabled = new boolean[] {
                    getSwitchValueIfVisible(m2GhzNSwitch),
                    getSwitchValueIfVisible(m5GhzAcSwitch),
                    getSwitchValueIfVisible(m2GhzAxSwitch),
                    getSwitchValueIfVisible(m5GhzAxSwitch)
            };

            // Routers with an AX radio get five user-SSID slots. Slot 0 holds the common name and
            // slots 2 and 3 hold the 2.4 and 5 GHz names, or the common name for both while the
            // common switch is on. Slot 4 copies slot 3. Routers without AX send the single user
            // SSID instead.
            if (mRadios != null) {
                if (mRadios.hasRadio(WifiMode.AX, null)) {
                    perRadioUserSsid = new ArrayList<>();
                    perRadioUserSsid.add("");
                    perRadioUserSsid.add("");
                    perRadioUserSsid.add("");
                    perRadioUserSsid.add("");
                    perRadioUserSsid.add("");

                    perRadioUserSsid.set(0, mCommonSsidGeneralName.getText().toString());
                    if (mCommonSsidSwitch.getVisibility() == View.VISIBLE) {
                        if (mCommonSsidSwitch.isChecked()) {
                            perRadioUserSsid.set(2, mCommonSsidGeneralName.getText().toString());
                            perRadioUserSsid.set(3, mCommonSsidGeneralName.getText().toString());
                        } else {
                            perRadioUserSsid.set(2, mCommon2GhzWifi6Name.getText().toString());
                            perRadioUserSsid.set(3, mCommon5GhzWifi6Name.getText().toString());
                        }

                        perRadioUserSsid.set(4, perRadioUserSsid.get(3));
                    }
                    separateAcrossBandsEnabled = null;

                    // With the additional 5 GHz network on, slot 1 takes the 5 GHz name on
                    // adopted-HD routers when slot 3 is non-empty, and otherwise takes its own
                    // field.
                    if (mAdditional5GhzSwitch.getVisibility() == View.VISIBLE && mAdditional5GhzSwitch.isChecked()) {
                        if (mIsAlnWithAdoptedHd && !perRadioUserSsid.get(3).isEmpty()) {
                            perRadioUserSsid.set(1, perRadioUserSsid.get(3));
                        } else {
                            perRadioUserSsid.set(1, mAdditional5GhzName.getText().toString());
                        }
                    }


                    // User networks in slots 0, 2 and 3 are always sent as enabled. Only slot 1
                    // follows the additional 5 GHz switch.
                    perRadioUserNetworkEnabled = new boolean[] {
                            true,
                            mAdditional5GhzSwitch.isChecked(),
                            true,
                            true
                    };
                } else {
                    userSsid = mWifiUserSsid.getText().toString();
                }
            }
        } else {
            // Routers without per-radio settings send the single SSID. With separate-SSID support,
            // the spinner becomes two band flags: for example, SEPARATE_BAND_ALL sets both true
            // and SEPARATE_BAND_5GHZ sets only 5 GHz. A switched-off separate SSID sends both
            // false.
            userSsid = mWifiUserSsid.getText().toString();
            if (supportsSeparateSSIDs()) {
                if (mSeparateSsidSwitch.isChecked()) {
                    int selectedPosition = binding.fragmentConfigureExtenderBand.getPosition();
                    separateAcross24ghz = selectedPosition == SEPARATE_BAND_2GHZ || selectedPosition == SEPARATE_BAND_ALL;
                    separateAcross5ghz = selectedPosition == SEPARATE_BAND_5GHZ || selectedPosition == SEPARATE_BAND_ALL;
                } else {
                    separateAcross24ghz = false;
                    separateAcross5ghz = false;
                }
            } else {
                // Below separate-SSID support only one across-bands flag is sent, taken straight
                // from the switch.
                separateAcrossBandsEnabled = mSeparateSsidSwitch.isChecked();
            }
        }

        Boolean iotNetworkEnabled = null;
        String iotNetworkSsid = null;

        // The IoT enable flag is sent whenever the protocol supports it. The name is sent only
        // while the network is switched on.
        if (supportsIoT()) {
            iotNetworkEnabled = binding.fragmentConfigureWifi24ghzIotSwitch.isChecked();
            if (binding.fragmentConfigureWifi24ghzIotSwitch.isChecked()) {
                iotNetworkSsid = binding.fragmentConfigureWifiIotSsidName.getText().toString();
            }
        }

        return new RouterDataWifi(
                userSsid,
                password,
                getWifiEncryptionByIndex(mWifiUserSecurity.getPosition()),
                null,
                mWifiUserHidden.isChecked(),
                null,
                null,
                null,
                null,
                null,
                mWifiBandSteering.isChecked(),
                mWifiRouterSteering.isChecked(),
                separateAcrossBandsEnabled,
                mCurrentCountry != null ? mCurrentCountry.getIso() : mRouterDataWifi.getCountry(),
                null,
                null,
                null,
                separateAcross24ghz,
                separateAcross5ghz,
                separateSsid,
                perRadioUserSsid,
                perRadioUserNetworkEnabled,
                perRadioDeviceSpecificSSID,
                perRadioDeviceSpecificNetworkEnabled,
                null,
                iotNetworkEnabled,
                null,
                iotNetworkSsid,
                null);
    }

    /**
     * Replaces duplicate per-radio SSIDs with default names and trims names longer than 32 characters.
     */
    private void fixForCorruptConfigs(ArrayList<String> perRadioDeviceSpecificSSID) {
        String commonSsid = getCommonSsid();
        if (!m2GhzNName.validateWith(ssidDuplicateValidator) && perRadioDeviceSpecificSSID.size() >= 1) {
            perRadioDeviceSpecificSSID.set(0, String.format("%s-Router-2G", commonSsid));
        }
        if (!m5GhzAcName.validateWith(ssidDuplicateValidator) && perRadioDeviceSpecificSSID.size() >= 2) {
            perRadioDeviceSpecificSSID.set(1, String.format("%s-Router-5G", commonSsid));
        }
        if (!m2GhzAxName.validateWith(ssidDuplicateValidator) && perRadioDeviceSpecificSSID.size() >= 3) {
            perRadioDeviceSpecificSSID.set(2, String.format("%s-Router-2X", commonSsid));
        }
        if (!m5GhzAxName.validateWith(ssidDuplicateValidator) && perRadioDeviceSpecificSSID.size() >= 4) {
            perRadioDeviceSpecificSSID.set(3, String.format("%s-Router-5X", commonSsid));
        }

        // trim to the maximum SSID length
        for (int i = 0; i < perRadioDeviceSpecificSSID.size(); i++) {
            String currentField = perRadioDeviceSpecificSSID.get(i);
            if (currentField.length() > 32) {
                perRadioDeviceSpecificSSID.set(i, currentField.substring(0, 32));
            }
        }
    }

    /**
     * Data loads only after a session is connected, and this handler runs on every reconnect. The
     * progress indicator is hidden without closing the page.
     */
    @Subscribe
    public void onSessionConnected(SessionConnected event) {
        loadData();

        justHideProgressNoClose();
    }

    /**
     * Opens the picker on the current list and selection. The choice comes back through
     * OnCountrySelectedEvent.
     */
    private void showCountriesDialog() {
        CountriesDialogFragment.createInstance(mCountries, mCurrentCountry).show(getParentFragmentManager(), COUNTRIES_DIALOG);
    }

    /**
     * Informs the user that the chosen security mode cannot be used; the spinner has already been
     * reverted.
     */
    private void showUnsupportedFeatureDialog() {
        Dialog.ubntDialog(requireContext())
                .title(R.string.unsupported_feature_dialog_title)
                .content(R.string.unsupported_feature_dialog_body)
                .positiveText(R.string.action_close)
                .show();
    }

    @Subscribe
    public void onCountryChangedEvent(OnCountrySelectedEvent event) {
        setCountry(event.getCountry());
    }

    private void showLegacyFields() {
    }

    /**
     * Warns before the IoT network is enabled. Cancel unchecks the switch, which makes its
     * listener hide the name field again. Continue keeps the switch on.
     */
    private void showIotPopup() {
        Dialog.ubntDialog(requireContext())
                .title(R.string.settings_wireless_iot_network_dialog_title)
                .content(R.string.settings_wireless_iot_network_dialog_body)
                .positiveText(R.string.all_action_continue)
                .negativeText(R.string.all_action_cancel)
                .onNegative((d, b)-> binding.fragmentConfigureWifi24ghzIotSwitch.setChecked(false))
                .show();
    }
}
