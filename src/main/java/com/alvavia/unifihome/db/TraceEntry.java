/*
 * Stores one trace string per row of the ActiveAndroid "Traces" table, readable from the same JSON
 * key through Jackson, with fluent Lombok accessors.
 */
package com.alvavia.unifihome.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Table(name = "Traces")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(fluent = true)
@ToString
public class TraceEntry extends Model{

	@Column(name = "trace")
	@JsonProperty
	private String trace;
}
