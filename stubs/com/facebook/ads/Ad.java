// Stand-in for the ad SDK: no network, nothing drawn.
package com.facebook.ads;

public interface Ad {
}
