/*
 * Enumerates the stages of the setup flow, each paired with the fixed string held in eventName.
 * The last four entries carry a 3rd_party prefix and name the BLE connection, Wi-Fi list, password
 * form and initial config submission stages.
 */
package com.alvavia.unifihome.analytics

enum class SetupStep(val eventName: String) {
    SETUP_STEP_INITIAL("initial_step"),
    SETUP_STEP_SETTING_UP("setting_up"),
    SETUP_STEP_ESTABLISHING_CONNECTION("establishing_connection"),
    SETUP_STEP_CONNECTING_TO_WIFI("connecting_to_wifi"),
    SETUP_STEP_INITIAL_SETUP_APPLYING("setup_initial_applying"),
    SETUP_STEP_INITIAL_SETUP_SUCCESS("setup_initial_success"),
    /**
     * Its eventName uses the setup_ prefix, so it stays distinct from the string of
     * SETUP_STEP_CONNECTING_TO_WIFI.
     */
    SETUP_STEP_SWITCHING_TO_NEW_WIFI("setup_connecting_to_wifi"),
    SETUP_STEP_OFFERING_SSO("setup_offering_sso"),
    SETUP_STEP_NO_INET("setup_no_inet"),
    SETUP_STEP_NO_CABLE("setup_no_cable"),
    SETUP_STEP_COMPLETED("setup_complete"),
    SETUP_STEP_SURVEY("survey"),
    SETUP_STEP_3RD_PARTY_CONNECTING_TO_BLE("3rd_party_connecting_to_ble"),
    SETUP_STEP_3RD_PARTY_WIFI_LIST("3rd_party_wifi_list"),
    SETUP_STEP_3RD_PARTY_SHOWING_WIFI_PASSWORD_FORM("3rd_party_wifi_password_form"),
    SETUP_STEP_3RD_PARTY_SUBMITTING_INITIAL_CONFIG("3rd_party_submitting_initial_config")
}
