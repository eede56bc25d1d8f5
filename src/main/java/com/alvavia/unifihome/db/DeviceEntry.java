/*
 * Maps one device record to a row of the ActiveAndroid "Devices" table, with each @JsonProperty
 * key matching its column name so Jackson-parsed data can be saved as is. Lombok supplies fluent
 * accessors and an equals/hashCode over these fields only, ignoring the Model superclass.
 */
package com.alvavia.unifihome.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Table(name = "Devices")
@Data @EqualsAndHashCode(callSuper = false)
@Accessors(fluent = true)
public class DeviceEntry extends Model {

	/**
	 * Saving another row with the same _id replaces the earlier row instead of failing, so a
	 * repeated import overwrites entries.
	 */
	@Column(name = "_id", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
	private int id;

	@JsonProperty
	@Column(name = "name")
	private String name;

	@JsonProperty(value = "vendor_id")
	@Column(name = "vendor_id")
	private String vendorId;

	@JsonProperty(value = "os_name_id")
	@Column(name = "os_name_id")
	private String osId;

	@JsonProperty(value = "os_class_id")
	@Column(name = "os_class_id")
	private String osClassId;

	@JsonProperty(value = "dev_type_id")
	@Column(name = "dev_type_id")
	private String devTypeId;

	@JsonProperty(value = "family_id")
	@Column(name = "family_id")
	private String familyId;

	@JsonProperty(value = "fb_id")
	@Column(name = "fb_id")
	private String fingerBankId;

	@JsonProperty(value = "tm_id")
	@Column(name = "tm_id")
	private String trendMicroId;
}
