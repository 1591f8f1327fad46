// Stand-in for Tencent's ad SDK native ad type: the adapter only names it. No ad network is reached here.
package com.qq.e.ads.nativ;

/**
 * Empty here. Tencent's SDK interface declares the ad's getters.
 */
public interface NativeADDataRef {
}
