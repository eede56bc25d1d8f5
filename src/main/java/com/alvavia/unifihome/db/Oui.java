/*
 * Looks up the company that owns a MAC address prefix in the OUI table, whose _id holds the first
 * three octets as one integer.
 */
package com.alvavia.unifihome.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.regex.PatternSyntaxException;

@Table(id = "_id", name = "OUI")
public class Oui extends Model {
	@Column(name = "_id")
	public int mac;

	@Column(name = "COMPANY")
	public String company;

	public Oui() {
	}

	public Oui(int mac, String company) {
		this.mac = mac;
		this.company = company;
	}

	public static Oui getOui(String mac) {
		if (null == mac)
			return null;

		int prefix = 0;
		try {
			// From "00:1A:2B:..." the first eight characters lose their colons to give "001A2B",
			// parsed as hex to 6699; input that is too short or not hex returns null.
			String hex = mac.substring(0, 8).replaceAll(":", "");
			prefix = Integer.parseInt(hex, 16);
		} catch (IndexOutOfBoundsException ioobe) {
			ioobe.printStackTrace();
			return null;
		} catch (PatternSyntaxException pse) {
			pse.printStackTrace();
			return null;
		} catch (NullPointerException npe) {
			npe.printStackTrace();
			return null;
		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();
			return null;
		}

		return new Select().from(Oui.class).where("_id = ?", prefix).executeSingle();
	}

	public static String getCompany(String mac) {
		Oui oui = getOui(mac);
		String company = (oui != null) ? oui.company : null;
		// An unknown or unparsable address yields an empty string rather than null.
		return (null == company) ? "" : company;
	}
}
