package com.alvavia.unifihome.fragment;

/**
 * A ui fragment that manages progress/empty/content ui.
 */
public interface ContentFragment {

	/**
	 * View progress, then show content or empty
	 */
	void showProgress();

	/**
	 * View content.
	 */
	void showContent();

	/**
	 * View empty view.
	 */
	void showEmpty();
}
