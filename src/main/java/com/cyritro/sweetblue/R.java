package com.cyritro.sweetblue;

/**
 * Resource ids of the library's strings.
 */
public final class R
{
	private R() {}

	/**
	 * String resource ids used by the library.
	 */
	public static final class string
	{

		/**
		 * <p>SweetBluetooth: Accept Location Permission Dialog (button text)</p>
		 */
		public static final int sb_accept = 2131887188;
		/**
		 * <p>SweetBluetooth: App Needs Location Permission (dialog title)</p>
		 */
		public static final int sb_app_needs_permission = 2131887189;
		/**
		 * <p>SweetBluetooth: Deny Location Permission Dialog (button text)</p>
		 */
		public static final int sb_deny = 2131887190;
		/**
		 * <p>SweetBluetooth: Denying Location Access Toast</p>
		 */
		public static final int sb_denying_location_access = 2131887191;
		/**
		 * <p>SweetBluetooth: Location Permission Required Toast</p>
		 */
		public static final int sb_location_permission_toast = 2131887192;
		/**
		 * <p>SweetBluetooth: Location Services Need Enabling Dialog</p>
		 */
		public static final int sb_location_services_needs_enabling = 2131887193;
		/**
		 * <p>SweetBluetooth: Location services must be enabled Toast</p>
		 */
		public static final int sb_location_services_toast = 2131887194;
		/**
		 * <p>SweetBluetooth: OK (button text for dialogs)</p>
		 */
		public static final int sb_ok = 2131887195;
		/**
		 * <p>SweetBluetooth: App Needs Location Permission (dialog body)</p>
		 */
		public static final int sb_requires_location_permission = 2131887196;
		/**
		 * <p>SweetBluetooth: App Needs Location Permission and Location Services (dialog body)</p>
		 */
		public static final int sb_requires_location_permission_and_services = 2131887197;
		/**
		 * <p>The library's version string.</p>
		 */
		public static final int sweetblue_version = 2131887418;

		private string() {}
	}
}
