/*
 * Ad placement IDs and an on/off switch read by License_View; when isActive_adMob is false, it
 * loads neither banner nor interstitial.
 */
package oneapp.fake.driving;

public class oneapp_const {
	public static String FB_INTRESTITIAL_AD_PUB_ID="YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
	public static String FB_NATIVE_AD_PUB_ID="YOUR_FB_NATIVE_PLACEMENT_ID";
	public static String FB_BANNER_PUB_ID="YOUR_FB_BANNER_PLACEMENT_ID";
	/**
	 * Non-final, so it can be changed at runtime; License_View checks it on each onCreate.
	 */
	public static boolean isActive_adMob=true;
}
