// Stand-in for Baidu's ad SDK native ad type: the adapter only names it. No ad network is reached here.
package com.baidu.mobad.feeds;

/**
 * Empty here. Baidu's SDK interface declares the ad's getters.
 */
public interface NativeResponse {
}
