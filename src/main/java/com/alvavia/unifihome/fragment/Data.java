package com.alvavia.unifihome.fragment;

/**
 * Fragment that operates on data.
 */
public interface Data {

	/**
	 * Save data.
	 */
	void save();

}
