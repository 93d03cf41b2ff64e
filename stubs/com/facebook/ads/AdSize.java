// Stand-in for the ad SDK: no network, nothing drawn.
package com.facebook.ads;

public enum AdSize {
	BANNER_320_50
}
