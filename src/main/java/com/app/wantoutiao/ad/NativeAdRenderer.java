package com.app.wantoutiao.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.app.wantoutiao.R;
import com.app.wantoutiao.bean.news.NativeAd;
import com.app.wantoutiao.bean.news.NewsEntity;
import com.app.wantoutiao.bean.news.ViewNewsBigImg;
import com.app.wantoutiao.bean.news.ViewNewsNoImg;
import com.app.wantoutiao.bean.news.ViewNewsSmallImg;
import com.baidu.mobad.feeds.NativeResponse;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.uk.ads.common.nati.OttoNativeAd;

import java.util.HashMap;

/**
 * Draws the ad rows of the news list. The ad that the feed sent is shown as a news row: style "2"
 * as a big image, other styles as a small one.
 */
public class NativeAdRenderer {

	/**
	 * Wraps the ad in a fresh NewsEntity so the news row holders can bind it. The ad's title and
	 * thumbs replace the entity's own.
	 */
	public static View getAdView(Context context, String channelType, NativeAd nativeAd, int position, View convertView,
			HashMap<Integer, NativeResponse> baiduNativeAds, HashMap<Integer, NativeADDataRef> qqNativeAds,
			HashMap<Integer, OttoNativeAd> ottoNativeAds) {
		NewsEntity entity = new NewsEntity();
		entity.setNativeAd(nativeAd);
		entity.nativeToNews();
		// A null style, or any style other than "2", gives the small row.
		boolean big = "2".equals(nativeAd.getStyle());
		// Ad types that share a view type may differ in style, so a recycled row is reused only
		// when it holds the layout this style needs.
		if (null == convertView || !(big ? ViewNewsBigImg.class : ViewNewsSmallImg.class).isInstance(convertView.getTag())) {
			if (big) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_newslist_big_news_image, null);
				// The holder tags convertView with itself, and the cast below reads it back from
				// the tag, so the new object need not be kept.
				new ViewNewsBigImg(convertView);
			} else {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_newslist_normal, null);
				new ViewNewsSmallImg(convertView);
			}
		}
		((ViewNewsNoImg) convertView.getTag()).loadData(entity);
		return convertView;
	}
}
