package com.alvavia.unifihome.util;

import android.util.Patterns;
import android.view.View;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.METValidator;
import com.rengwuxian.materialedittext.validation.RegexpValidator;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.view.UbntSpinner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility class for validating forms
 */
public class Validator {

    public static final METValidator MAC_ADDRESS_VALIDATOR;

    public static final METValidator MAC_ADDRESS_MULTICAST_VALIDATOR;

    public static final METValidator HEX_STRING_VALIDATOR;

    public static final METValidator DEVICE_NAME_TOO_LONG_VALIDATOR;

    public static final METValidator DEVICE_NAME_TOO_SHORT_VALIDATOR;

    public static final METValidator SEPARATE_SSID_TOO_LONG_VALIDATOR;

    public static final METValidator SEPARATE_SSID_TOO_SHORT_VALIDATOR;

    public static final METValidator SSID_TOO_LONG_VALIDATOR;

    public static final METValidator SSID_TOO_SHORT_VALIDATOR;

    private static final String IP_ADDRESS
        = "(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})";

    private static final Pattern addressPattern = Pattern.compile(IP_ADDRESS);

    static {
        // Every static block reads strings through UbntApplication.getInstance(), so the
        // application instance must exist before this class is first loaded.
        String invalid = UbntApplication.getInstance().getResources()
            .getString(R.string.label_new2_mac_address_invalid_android);
        MAC_ADDRESS_VALIDATOR = new RegexpValidator(invalid,
            "^([0-9A-Fa-f]{2}[:\\.\\-]){5}([0-9A-Fa-f]{2})$");
    }

    static {
        String invalid = UbntApplication.getInstance().getResources()
            .getString(R.string.mc_mac_address_not_allowed_android);
        MAC_ADDRESS_MULTICAST_VALIDATOR = new METValidator(invalid) {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                // The low bit of the first octet is the group bit, so only MACs whose first two
                // hex digits form an even number pass. For example, "01" parses to 1 and is
                // rejected, while "00" passes. The text must start with two hex digits, so run
                // this after MAC_ADDRESS_VALIDATOR has matched.
                return (Integer.parseInt(text.subSequence(0, 2).toString(),
                    16) & 1) == 0;
            }
        };
    }

    static {
        String invalid = UbntApplication.getInstance().getResources()
            .getString(R.string.validation_rule_invalid_client_id);
        // The pattern allows an empty string and colons anywhere. It only restricts which
        // characters may appear.
        HEX_STRING_VALIDATOR = new RegexpValidator(invalid, "[0-9a-fA-F:]*");
    }

    static {
        String invalid = UbntApplication.getInstance().getString(R.string.too_long);
        DEVICE_NAME_TOO_LONG_VALIDATOR = new METValidator(invalid) {
            public boolean isValid(CharSequence text, boolean isEmpty) {
                // The limit counts bytes in the platform default charset, not characters. Under
                // UTF-8, multi-byte characters reach 63 sooner.
                return text.toString().getBytes().length <= Constants.MAX_DEVICE_NAME_LENGTH;
            }
        };
    }

    static {
        String invalid = UbntApplication.getInstance().getString(R.string.cannot_be_empty);
        DEVICE_NAME_TOO_SHORT_VALIDATOR = new METValidator(invalid) {
            public boolean isValid(CharSequence text, boolean isEmpty) {
                return text.length() > 0;
            }
        };
    }

    static {
        String invalid = UbntApplication.getInstance().getString(R.string.label_wireless_network_name_is_too_long_android);
        SEPARATE_SSID_TOO_LONG_VALIDATOR = new METValidator(invalid) {
            public boolean isValid(CharSequence text, boolean isEmpty) {
                // This is a byte limit of 29, stricter than the 32 used for a plain SSID.
                return text.toString().getBytes().length <= Constants.MAX_EXTRA_SSID_LENGTH;
            }
        };
    }

    static {
        String invalid = UbntApplication.getInstance().getString(R.string.label_wireless_network_name_is_empty_android);
        SEPARATE_SSID_TOO_SHORT_VALIDATOR = new METValidator(invalid) {
            public boolean isValid(CharSequence text, boolean isEmpty) {
                return text.length() > 0;
            }
        };
    }

    static {
        String invalid = UbntApplication.getInstance().getString(R.string.label_wireless_network_name_is_too_long_android);
        SSID_TOO_LONG_VALIDATOR = new METValidator(invalid) {
            public boolean isValid(CharSequence text, boolean isEmpty) {
                // A limit of 32 bytes, not characters. Under UTF-8, ten 3-byte characters already
                // use 30 bytes.
                return text.toString().getBytes().length <= Constants.MAX_SSID_LENGTH;
            }
        };
    }

    static {
        String invalid = UbntApplication.getInstance().getString(R.string.label_wireless_network_name_is_empty_android);
        SSID_TOO_SHORT_VALIDATOR = new METValidator(invalid) {
            public boolean isValid(CharSequence text, boolean isEmpty) {
                return text.length() > 0;
            }
        };
    }

    private Validator() {
    }

    /**
     * Validate device related name and show related error if validation failed. It validates only if
     * emptiness.
     *
     * @param deviceName MaterialEditText to be validated
     * @return validation result
     */
    public static boolean validateDeviceName(MaterialEditText deviceName) {
        if (deviceName == null) {
            return false;
        }

        if (deviceName.getText().toString().isEmpty()) {
            deviceName.setError(deviceName.getResources().getText(R.string.label_device_name_is_empty_android));
            return false;
        }

        return true;
    }

    /**
     * Validate wireless network related SSID name and show related error if validation failed.
     * The validation rules:
     * - length range is from 1 to 32 symbols
     *
     * @param ssid MaterialEditText to be validated
     * @return validation result
     */
    public static boolean validateSsid(MaterialEditText ssid) {
        if (ssid == null) {
            return false;
        }

        // if the ssid is not visible please don't validate it
        if (ssid.getVisibility() != View.VISIBLE) {
            return true;
        }

        String ssidValue = ssid.getText().toString();

        // check emptiness
        if (!SSID_TOO_SHORT_VALIDATOR.isValid(ssidValue, ssidValue.isEmpty())) {
            ssid.setError(ssid.getResources().getText(R.string.label_wireless_network_name_is_empty_android));
            return false;
        }

        // check length
        if (!SSID_TOO_LONG_VALIDATOR.isValid(ssidValue, ssidValue.isEmpty())) {
            ssid.setError(ssid.getResources().getText(R.string.label_wireless_network_name_is_too_long_android));
            return false;
        }

        return true;
    }

    public static boolean validateSsid(String ssidValue) {
        boolean isValid = true;
        // Evaluation short-circuits, so once the length check fails the emptiness check is
        // skipped. Both rules must hold either way. A null value throws here.
        isValid = isValid && SSID_TOO_LONG_VALIDATOR.isValid(ssidValue, ssidValue.isEmpty());
        isValid = isValid && SSID_TOO_SHORT_VALIDATOR.isValid(ssidValue, ssidValue.isEmpty());
        return isValid;
    }

    public static boolean validateSsidSimple(MaterialEditText ssid) {
        // This has no null guard, unlike validateSsid. It relies on the validators attached to the
        // field, and its validate() call shows their error text.
        if (ssid.getVisibility() != View.VISIBLE) {
            return true;
        }
        return ssid.validate();
    }
    /**
     * Validate wifi related password and show related error if validation failed.
     * The validation rules:
     * - length range is from 8 to 63 symbols
     *
     * @param wifiPassword MaterialEditText to be validated
     * @return validation result
     */
    public static boolean validateWifiPassword(MaterialEditText wifiPassword) {
        if (wifiPassword == null) {
            return false;
        }

        String passwordValue = wifiPassword.getText().toString();

        // check emptiness
        if (passwordValue.isEmpty()) {
            wifiPassword.setError(wifiPassword.getResources().getText(R.string.label_wireless_network_password_is_empty_android));
            return false;
        }
        // check length
        if (passwordValue.length() < 8) {
            wifiPassword.setError(wifiPassword.getResources().getText(R.string.label_wireless_network_password_is_too_short_android));
            return false;
        }

        // check length
        if (wifiPassword.getText().toString().getBytes().length > Constants.MAX_WPA2_PASSWORD_LENGTH) {
            wifiPassword.setError(wifiPassword.getResources().getText(R.string.label_wireless_network_password_is_too_long_android));
            return false;
        }

        return true;
    }

    /**
     * This applies the same rules as the field overload but sets no error text. A null value
     * throws.
     */
    public static boolean validateWifiPassword(String passwordValue) {
        if (passwordValue.isEmpty()) {
            return false;
        }

        if (passwordValue.length() < 8) {
            return false;
        }

        // check length
        if (passwordValue.getBytes().length > Constants.MAX_WPA2_PASSWORD_LENGTH) {
            return false;
        }

        return true;
    }

    /**
     * Validate wifi related password and show related error if validation failed.
     * The validation rules:
     * - length range is from 8 to 63 symbols
     *
     * @param password            MaterialEditText to signal password
     * @param passwordConfirmation  MaterialEditText to signal password confirmation
     * @return validation result
     */
    public static boolean validateWifiPassword(MaterialEditText password,
                                               MaterialEditText passwordConfirmation) {

        // The match is checked only after the password itself passes, so at most one error is
        // shown.
        return  validateWifiPassword(password) && validatePasswordMatch(password,
                passwordConfirmation);
    }

    /**
     * Validate device admin password and show related error if validation failed.
     * The validation rules:
     * - it's specified.
     *
     * @param adminPassword MaterialEditText to be validated
     * @return validation result
     */
    public static boolean validateAdminPassword(MaterialEditText adminPassword) {
        if (adminPassword == null) {
            return false;
        }

        // check emptiness
        if (adminPassword.getText().toString().isEmpty()) {
            adminPassword.setError(adminPassword.getResources().getText(R.string.label_admin_password_is_empty_android));
            return false;
        }
        return true;
    }

    /**
     * Validate admin related passwords and show related error if validation failed.
     * The validation rules:
     * - password are specified
     * - password & password confirmation values are equal
     *
     * @param password            MaterialEditText to signal password
     * @param adminPasswordRepeat MaterialEditText to signal password confirmation
     * @return validation result
     */
    public static boolean validateAdminPassword(MaterialEditText password,
                                                MaterialEditText adminPasswordRepeat) {

        // This short-circuits like the Wi-Fi overload. The confirmation error is shown only when
        // the password is non-empty.
        return validateAdminPassword(password) && validatePasswordMatch(password,
                adminPasswordRepeat);
    }

    /**
     * Validate consistency of two passwords and show related error if validation failed.
     * The validation rule:
     * - password & password confirmation values are equal
     *
     * @param password            MaterialEditText to signal password
     * @param passwordConfirmation MaterialEditText to signal password confirmation
     * @return validation result
     */
    public static boolean validatePasswordMatch(MaterialEditText password,
                                                MaterialEditText passwordConfirmation) {

        if (password == null || passwordConfirmation == null) {
            return false;
        }

        // check password consistency
        if (!password.getText().toString()
                .equals(passwordConfirmation.getText().toString())) {
            // The error goes on the confirmation field, but its text comes from the password
            // field's resources.
            passwordConfirmation.setError(password.getResources().getText(R.string.validation_rule_passwords_should_match_android));
            return false;
        }

        return true;
    }

    /**
     * Validate that country is selected and show related error if validation failed.
     *
     * @param country UbntSpinner to be validated
     * @return validation result
     */
    public static boolean validateCountry(UbntSpinner country) {
        if (country == null) {
            return false;
        }

        // check selection
        if (country.getPosition() == -1) {
            country.setError(country.getResources().getText(R.string.label_country_not_selected_android));
            return false;
        }

        return true;
    }


    /**
     * Validate that wifi security type is selected and show related error if validation failed.
     *
     * @param wifiSecurity UbntSpinner to be validated
     * @return validation result
     */
    public static boolean validateWifiSecurity(UbntSpinner wifiSecurity) {
        if (wifiSecurity == null) {
            return false;
        }

        // check selection
        if (wifiSecurity.getPosition() == -1) {
            wifiSecurity.setError(wifiSecurity.getResources().getText(R.string.label_wifi_security_not_selected_android));
            return false;
        }

        return true;
    }

    /**
     * Validate that wifi type is selected and show related error if validation failed.
     *
     * @param wifiType UbntSpinner to be validated
     * @return validation result
     */
    public static boolean validateNetworkType(UbntSpinner wifiType) {
        if (wifiType == null) {
            return false;
        }

        // check selection
        if (wifiType.getPosition() == -1) {
            wifiType.setError(wifiType.getResources().getText(R.string.label_network_type_not_selected_android));
            return false;
        }

        return true;
    }

    /**
     * Validate that channel is selected and show related error if validation failed.
     *
     * @param channel UbntSpinner to be validated
     * @return validation result
     */
    public static boolean validateChannel(UbntSpinner channel) {
        if (channel == null) {
            return false;
        }

        // check selection
        if (channel.getPosition() == -1) {
            channel.setError(channel.getResources().getText(R.string.label_channel_not_selected_android));
            return false;
        }

        return true;
    }

    /**
     * Validate that bandwidth is selected and show related error if validation failed.
     *
     * @param bandwidth UbntSpinner to be validated
     * @return validation result
     */
    public static boolean validateBandwidth(UbntSpinner bandwidth) {
        if (bandwidth == null) {
            return false;
        }

        // check selection
        if (bandwidth.getPosition() == -1) {
            bandwidth.setError(bandwidth.getResources().getText(R.string.label_bandwidth_not_selected_android));
            return false;
        }

        return true;
    }

    /*
     * Validate IP set manually
     *
     * @param ipAddress MaterialEditText for entering ipAddress
     * @return validation result
     */
    public static boolean validateIpAddress(MaterialEditText ipAddress) {
        if (ipAddress == null) {
            return false;
        }

        String ip = ipAddress.getText().toString();

        // check emptiness
        if (ip.isEmpty()) {
            ipAddress.setError(ipAddress.getResources().getText(R.string.label_ip_address_is_empty_android));
            return false;
        }

        if (!validateIpAddressString(ip)) {
            ipAddress.setError(ipAddress.getResources().getText(R.string.label_ip_address_invalid_android));
            return false;
        }

        return true;
    }

    /*
     * Validate mask
     *
     * @param mask MaterialEditText for entering network mask
     * @return validation result
     */
    public static boolean validateMask(MaterialEditText mask) {

        if (mask == null) {
            return false;
        }

        String maskStr = mask.getText().toString();

        // check emptiness
        if (maskStr.isEmpty()) {
            mask.setError(mask.getResources().getText(R.string.label_mask_is_empty_android));
            return false;
        }

        if (!validateIpAddressString(maskStr)) {
            mask.setError(mask.getResources().getText(R.string.label_mask_invalid_android));
            return false;
        }

        // A mask that passes the IP pattern can still fail toInteger. In that case this returns
        // false without calling setError, so no error text is shown. The bit count from pop must
        // describe a contiguous run of leading ones.
        try {
            int maskInt = toInteger(maskStr);
            int bits = pop(maskInt);
            if (maskInt != (bits == 0 ? 0 : -1 << (32 - bits))) {
                mask.setError(mask.getResources().getText(R.string.label_mask_invalid_android));
                return false;
            }
        } catch (IllegalArgumentException e) {
            return false;
        }
        return true;
    }

    /*
     * Validate IP set manually
     *
     * @param gateway MaterialEditText for entering gateway
     * @return validation result
     */
    public static boolean validateGateway(MaterialEditText gateway) {
        if (gateway == null) {
            return false;
        }

        String gatewayStr = gateway.getText().toString();

        // check emptiness
        if (gatewayStr.isEmpty()) {
            gateway.setError(gateway.getResources().getText(R.string.label_gateway_is_empty_android));
            return false;
        }

        if (!validateIpAddressString(gatewayStr)) {
            gateway.setError(gateway.getResources().getText(R.string.label_gateway_address_invalid_android));
            return false;
        }

        return true;
    }

    /*
     * Validate Primary DNS
     *
     * @param dns MaterialEditText for entering primary DNS
     * @return validation result
     */
    public static boolean validateDnsMandatory(MaterialEditText dns) {

        if (dns == null) {
            return false;
        }

        String dnsStr = dns.getText().toString();

        // check emptiness
        if (dnsStr.isEmpty()) {
            dns.setError(dns.getResources().getText(R.string.label_dns_is_empty_android));
            return false;
        }

        if (!validateIpAddressString(dnsStr)) {
            dns.setError(dns.getResources().getText(R.string.label_dns_address_invalid_android));
            return false;
        }

        return true;
    }

    public static boolean validateDns(MaterialEditText dns) {

        if (dns == null) {
            return false;
        }

        String dnsStr = dns.getText().toString();

        // check emptiness
        if (dnsStr.isEmpty()) {
            return true;
        }

        if (!validateIpAddressString(dnsStr)) {
            dns.setError(dns.getResources().getText(R.string.label_dns_address_invalid_android));
            return false;
        }

        return true;
    }

    public static boolean validatePPPoEUsername(MaterialEditText username) {
        if (username == null) {
            return false;
        }

        String un = username.getText().toString();

        if (un.isEmpty()) {
            username.setError(username.getResources().getText(R.string.settings_network_pppoe_username_is_empty_android));
            return false;
        }

        // After the isEmpty check above, a length below 1 cannot occur here.
        if (un.length() < 1) {
            username.setError(username.getResources().getText(R.string.settings_network_pppoe_username_is_empty_android));
            return false;
        }
        return true;
    }

    /*
     * Validate IP address string
     *
     * @param ipAddressString String for validation
     * @return validation result
     */
    public static boolean validateIpAddressString(String ipAddressString) {
        // The platform pattern also accepts forms that toInteger's simpler regex handles
        // differently. Both checks run for masks.
        return Patterns.IP_ADDRESS.matcher(ipAddressString).matches();
    }

    /**
     * Convert a string IPV4 address to an integer.
     *
     * @param address IPV4 address to convert.
     * @return 32bit integer.
     */
    public static int toInteger(String address) {
        Matcher m = addressPattern.matcher(address);
        if (m.matches()) {
            return matchAddress(m);
        } else {
            // The message contains the rejected input.
            throw new IllegalArgumentException("Could not parse [" + address + "]");
        }
    }

    private static int matchAddress(Matcher matcher) {
        int addr = 0;
        for (int i = 1; i <= 4; ++i) {
            // The range is (-1, 255], so every octet is 0 to 255. The regex already allows at most
            // three digits, so values such as 999 reach this check and fail here.
            int n = (rangeCheck(Integer.parseInt(matcher.group(i)), -1, 255));
            addr |= ((n & 0xff) << 8 * (4 - i));
        }
        return addr;
    }

    private static int rangeCheck(int value, int begin, int end) {
        if (value > begin && value <= end) {
            return value;
        }
        // Callers such as validateMask catch this IllegalArgumentException. A
        // NumberFormatException from parseInt is also an IllegalArgumentException.
        throw new IllegalArgumentException(
            "Value [" + value + "] not in range (" + begin + "," + end + "]");
    }

    // Counts the set bits of x
    public static int pop(int x) {
        // The unsigned shift (>>>) keeps sign bits from smearing in for negative inputs, such as
        // masks above 127.0.0.0.
        x = x - ((x >>> 1) & 0x55555555);
        x = (x & 0x33333333) + ((x >>> 2) & 0x33333333);
        x =  (x + (x >>> 4)) & 0x0F0F0F0F;
        x =  x + (x >>> 8);
        x =  x + (x >>> 16);
        return x & 0x0000003F;
    }

    /**
     * Validate that PPPoE password is specified. In some cases it's not required and user
     * just doesn't keep it on the router. So we don't validate for emptiness, just for null.
     */
    public static boolean validatePPPoEPassword(MaterialEditText password) {
        if (password == null) {
            return false;
        }

        return true;
    }

    public static boolean validatePort(final int value) {
        // Ports 1 to 65535 are accepted. Zero and negative values are rejected.
        return ((value > 0) && (value <= 0xFFFF));
    }
}
