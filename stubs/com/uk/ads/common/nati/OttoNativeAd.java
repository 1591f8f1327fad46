// Stand-in for the Otto ad SDK native ad type: the adapter only names it. No ad network is reached here.
package com.uk.ads.common.nati;

public interface OttoNativeAd {
}
