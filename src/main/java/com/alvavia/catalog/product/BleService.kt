package com.alvavia.catalog.product

/**
 * One BLE GATT service a product advertises: its service UUID, whether the device shows it in
 * factory state or after setup, and the firmware family that exposes it.
 */
data class BleService(
    val uuid: String,
    val mode: BleServiceMode,
    val firmware: FirmwareType
)
