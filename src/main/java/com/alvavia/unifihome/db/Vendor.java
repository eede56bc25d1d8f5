/*
 * Represents a row of the "Vendors" table that can also be passed between Android components as a
 * Parcelable, carrying only its id and title.
 */
package com.alvavia.unifihome.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

@NoArgsConstructor
@AllArgsConstructor
@Accessors(fluent = true)
@Data @EqualsAndHashCode(callSuper = false)
@ToString
@Table(name = "Vendors")
public class Vendor extends Model implements Parcelable {
	@Column(name = "_id", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
	private int id;

	@Column(name = "name")
	private String title;

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(id);
		parcel.writeString(title);
	}

	/**
	 * Android calls this creator to rebuild a Vendor from a parcel or to size an array of them.
	 */
	public static final Parcelable.Creator<Vendor> CREATOR = new Parcelable.Creator<Vendor>() {
		public Vendor createFromParcel(Parcel in) {
			return new Vendor(in);
		}

		public Vendor[] newArray(int size) {
			return new Vendor[size];
		}
	};

	protected Vendor(Parcel in) {
		id = in.readInt();
		title = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
