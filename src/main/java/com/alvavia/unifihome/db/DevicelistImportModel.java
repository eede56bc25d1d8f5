/*
 * Holds a parsed device-list JSON document as maps keyed by string ids, and offers static
 * ActiveAndroid queries that read vendors, devices and device types back from their own tables.
 * The maps carry no @Column, so they are not stored with this model. Each lookup is independent
 * and needs no particular call order.
 */
package com.alvavia.unifihome.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(fluent = true)
@ToString
public class DevicelistImportModel extends Model {

	@JsonProperty(value = "dev_ids")
	private HashMap<String, DeviceEntry> devices;
	@JsonProperty(value = "dev_type_ids")
	private HashMap<String, String> deviceTypes;
	@JsonProperty(value = "family_ids")
	private HashMap<String, String> families;
	@JsonProperty(value = "os_class_ids")
	private HashMap<String, String> osClasses;
	@JsonProperty(value = "os_name_ids")
	private HashMap<String, String> osNames;
	@JsonProperty(value = "vendor_ids")
	private HashMap<String, String> vendors;

	/**
	 * Matches vendors whose name contains the keyword anywhere, sorted by name; a null keyword
	 * becomes the literal pattern %null%.
	 */
	public static List<Vendor> findVendors(String keyword) {
		return new Select()
			.from(Vendor.class)
			.where("name LIKE ?", "%" + keyword + "%")
			.orderBy("name")
			.execute();
	}

	public static List<DeviceEntry> findDevices(String keyword) {
		From from = new Select()
			.from(DeviceEntry.class);
		// Each space-separated word adds its own LIKE condition on name, so "nest cam" gives
		// %nest% and %cam%; an empty keyword or doubled spaces give %%, which matches any non-null
		// name.
		String[] words = keyword.split(" ");
		for (int i = 0; i < words.length; i++) {
			from = from.where("name LIKE ?", "%" + words[i] + "%");
		}
		return from
			.orderBy("name")
			.execute();
	}

	public static List<DeviceEntry> findDevices(String keyword, Integer vendorId) {
		From from = new Select()
			.from(DeviceEntry.class)
			.leftJoin(Vendor.class)
			.on("Devices.vendor_id = Vendors._id")
					;

		String[] words = keyword.split(" ");
		for (int i = 0; i < words.length; i++) {
			// Names are qualified with Devices because the joined Vendors table also has a name
			// column.
			from = from.where("Devices.name LIKE ? ", "%" + words[i] + "%");
		}

		// The vendor filter is written into the SQL as a literal number; a null vendorId keeps
		// devices of every vendor.
		if (vendorId != null) {
			from = from.where("vendor_id = " + vendorId);
		}

		return from
			.orderBy("Devices.name")
			.execute();
	}

	public static DeviceEntry getDevice(int id) {
		List<DeviceEntry> result = new Select()
			.from(DeviceEntry.class)
			.where("_id = ?", id)
			.execute();

		// Yields null when no row has this _id, so callers must check before use.
		return result.isEmpty() ? null : result.get(0);
	}

	public static Vendor getVendor(int id) {
		List<Vendor> result = new Select()
			.from(Vendor.class)
			.where("_id = ?", id)
			.execute();

		return result.isEmpty() ? null : result.get(0);
	}

	public static List<DeviceType> getDeviceTypes() {
		return new Select()
			.from(DeviceType.class)
			.orderBy("name")
			.execute();
	}

	@NoArgsConstructor
	@Data @EqualsAndHashCode(callSuper = false)
	@Accessors(fluent = true)
	@Table(name = "DevTypes", id = "id")
	@ToString
	public static class DeviceType extends Model {
		@Column(name = "id", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
		private int id;

		@Column(name = "name")
		private String title;
	}
}
