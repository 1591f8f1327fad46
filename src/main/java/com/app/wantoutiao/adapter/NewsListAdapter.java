/*
 * Turns a list of news entities into list rows, choosing one of 25 view types per row from the
 * entity's article type, UI type, thumbnail count and the adapter's channel type. getItemView
 * hands rows with a native ad (any ad type but "5") to NativeAdRenderer with the three ad maps
 * this adapter keeps. Other rows are inflated and bound by a per-layout holder, or rebound on a
 * recycled view. getItemViewType also converts type-"5" ads into news fields, so it must run
 * before such a row is bound. A static list of seen ids is shared by all instances and read
 * through isSeen.
 */
package com.app.wantoutiao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.app.wantoutiao.R;
import com.app.wantoutiao.ad.NativeAdRenderer;
import com.app.wantoutiao.base.BaseListAdapter;
import com.app.wantoutiao.bean.news.NewsEntity;
import com.app.wantoutiao.bean.news.ViewNewsBigImg;
import com.app.wantoutiao.bean.news.ViewNewsNoImg;
import com.app.wantoutiao.bean.news.ViewNewsSmallImg;
import com.app.wantoutiao.bean.news.ViewNewsThreeImg;
import com.app.wantoutiao.bean.news.ViewPicBigImg;
import com.app.wantoutiao.bean.news.ViewVideoBigImg;
import com.app.wantoutiao.bean.news.ViewVideoBigImgOne;
import com.app.wantoutiao.bean.news.ViewVideoSmallImg;
import com.app.wantoutiao.db.DbManager;
import com.baidu.mobad.feeds.NativeResponse;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.uk.ads.common.nati.OttoNativeAd;

import java.util.HashMap;
import java.util.List;

public class NewsListAdapter extends BaseListAdapter<NewsEntity> {
	/**
	 * These codes are what ListView receives from getItemViewType. They must stay within 0 to 24
	 * because getViewTypeCount reports 25, and 22 is the fallback for rows that should not show.
	 */
	public static final int VIEW_TYPE_FLUSH = 8;
	private static final int VIEW_TYPE_NO_IMAGE = 0;
	private static final int VIEW_TYPE_SMALL_IMAGE = 1;
	private static final int VIEW_TYPE_THREE_IMAGE = 2;
	private static final int VIEW_TYPE_BIG_IMAGE = 3;
	private static final int VIEW_TYPE_BIG_PIC = 4;
	private static final int VIEW_TYPE_VIDEO_SMALL = 5;
	private static final int VIEW_TYPE_VIDEO_BIG = 6;
	private static final int VIEW_TYPE_VIDEO_BIG_ONE = 7;
	private static final int VIEW_TYPE_AD_STYLE_9 = 9;
	private static final int VIEW_TYPE_AD_STYLE_10 = 10;
	private static final int VIEW_TYPE_AD_STYLE_11 = 11;
	private static final int VIEW_TYPE_AD_STYLE_12 = 12;
	private static final int VIEW_TYPE_AD_STYLE_13 = 13;
	private static final int VIEW_TYPE_AD_STYLE_14 = 14;
	private static final int VIEW_TYPE_AD_STYLE_15 = 15;
	private static final int VIEW_TYPE_AD_STYLE_16 = 16;
	private static final int VIEW_TYPE_AD_STYLE_17 = 17;
	private static final int VIEW_TYPE_AD_STYLE_18 = 18;
	private static final int VIEW_TYPE_AD_STYLE_19 = 19;
	private static final int VIEW_TYPE_AD_STYLE_20 = 20;
	private static final int VIEW_TYPE_AD_STYLE_21 = 21;
	private static final int VIEW_TYPE_AD_STYLE_23 = 23;
	private static final int VIEW_TYPE_AD_STYLE_24 = 24;
	private static final int VIEW_TYPE_GONE = 22;

	/**
	 * Compared against "1", "2" and "3" to pick channel-specific layouts and styles; any other
	 * value takes the default branches.
	 */
	private String channelType;
	/**
	 * This adapter only creates these maps and passes them to NativeAdRenderer on every ad row, so
	 * their contents last as long as the adapter.
	 */
	private HashMap<Integer, NativeResponse> baiduNativeAds = new HashMap<Integer, NativeResponse>();
	private HashMap<Integer,NativeADDataRef> qqNativeAds = new HashMap<Integer, NativeADDataRef>();
	private HashMap<Integer,OttoNativeAd> ottoNativeAds = new HashMap<Integer, OttoNativeAd>();
	/**
	 * Static, so seen ids are shared by every adapter instance and outlive any single list. It is
	 * loaded from the news_see table only once, by the first adapter constructed or addSeenId call.
	 */
	private static List<String> seenIds;

	public NewsListAdapter(List<NewsEntity> items, Context context,String channelType) {
		super(items, context);
		this.channelType = channelType;
		// Only the first constructor or addSeenId call queries the database. Ids added later
		// through addSeenId are kept in memory only.
		if (null == seenIds){
			seenIds = DbManager.getInstance().queryList("select * from news_see");
		}
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		View mConvertView = convertView;
		// A null slot becomes an empty entity so the getters below don't throw; getItemViewType
		// maps the same slot to VIEW_TYPE_GONE, which inflates the gone layout.
		NewsEntity entity = items.get(position);
		if (entity == null) {
			entity = new NewsEntity();
		}

		// Ads of type "5" skip this branch: getItemViewType turns them into news fields with
		// nativeToNews, so they are drawn with the news layouts.
		if( entity.getNativeAd() != null && !TextUtils.equals(entity.getNativeAd().getAdType(), "5") ){
			mConvertView = NativeAdRenderer.getAdView(context, channelType, entity.getNativeAd(), position, mConvertView, baiduNativeAds, qqNativeAds, ottoNativeAds);
			// A null or untagged result is treated as a failed render and replaced with the gone
			// layout, so the list never gets null.
			if( mConvertView == null || mConvertView.getTag() == null){
				mConvertView = inflater.inflate(R.layout.item_layout_gone, null);
			}
		}else {
			// Needed before binding also for its side effect: for type-"5" ads it fills the
			// entity's news fields that the holders read.
			int type = getItemViewType(position);
			// A new view gets a new holder. ListView recycles a view only into rows of the same
			// type, which is what lets the else branch cast the tag to the holder for that type.
			if (null == mConvertView) {
				switch (type) {
					case VIEW_TYPE_NO_IMAGE:
						mConvertView = inflater.inflate(R.layout.item_newslist_no_image, null);
						new ViewNewsNoImg(mConvertView).loadData(entity);
						break;
					case VIEW_TYPE_SMALL_IMAGE:
						mConvertView = inflater.inflate(R.layout.item_newslist_normal, null);
						new ViewNewsSmallImg(mConvertView).loadData(entity);
						break;
					case VIEW_TYPE_THREE_IMAGE:
						mConvertView = inflater.inflate(R.layout.item_newslist_three, null);
						new ViewNewsThreeImg(mConvertView).loadData(entity);
						break;
					case VIEW_TYPE_BIG_IMAGE:
						mConvertView = inflater.inflate(R.layout.item_newslist_big_news_image, null);
						new ViewNewsBigImg(mConvertView).loadData(entity);
						break;
					case VIEW_TYPE_BIG_PIC:
						mConvertView = inflater.inflate(R.layout.item_newslist_big_pic_img, null);
						new ViewPicBigImg(mConvertView).loadData(entity);
						break;
					case VIEW_TYPE_VIDEO_SMALL:
						mConvertView = inflater.inflate(R.layout.item_newslist_video_normal, null);
						new ViewVideoSmallImg(mConvertView).loadData(entity);
						break;
					case VIEW_TYPE_VIDEO_BIG:
						mConvertView = inflater.inflate(R.layout.item_newslist_big_video_img1, null);
						new ViewVideoBigImg(mConvertView).loadData(entity);
						break;
					case VIEW_TYPE_VIDEO_BIG_ONE:
						mConvertView = inflater.inflate(R.layout.item_newslist_big_video_img_one, null);
						new ViewVideoBigImgOne(mConvertView).loadData(entity);
						break;
					// The flush row binds no entity data; channels "2" and "3" drop its padding
					// and use another background.
					case VIEW_TYPE_FLUSH:
						mConvertView = inflater.inflate(R.layout.item_newslist_flush, null);
						if( TextUtils.equals(channelType, "2") || TextUtils.equals(channelType, "3")){
							mConvertView.setPadding(0, 0, 0, 0);
							mConvertView.setBackgroundResource(R.drawable.item_newslist_flush_bg1_selector);
						}
						break;
					// Reached for code 22 and for the ad styles from article types 18 and 21, none
					// of which have a layout here.
					default:
						mConvertView = inflater.inflate(R.layout.item_layout_gone, null);
						break;
				}
			} else {
				// Types without a case here, flush and gone included, return the recycled view
				// unchanged.
				switch (type) {
					case VIEW_TYPE_NO_IMAGE:
						((ViewNewsNoImg) mConvertView.getTag()).loadData(entity);
						break;
					case VIEW_TYPE_SMALL_IMAGE:
						((ViewNewsSmallImg) mConvertView.getTag()).loadData(entity);
						break;
					case VIEW_TYPE_THREE_IMAGE:
						((ViewNewsThreeImg) mConvertView.getTag()).loadData(entity);
						break;
					case VIEW_TYPE_BIG_IMAGE:
						((ViewNewsBigImg) mConvertView.getTag()).loadData(entity);
						break;
					case VIEW_TYPE_BIG_PIC:
						((ViewPicBigImg) mConvertView.getTag()).loadData(entity);
						break;
					case VIEW_TYPE_VIDEO_SMALL:
						((ViewVideoSmallImg) mConvertView.getTag()).loadData(entity);
						break;
					case VIEW_TYPE_VIDEO_BIG:
						((ViewVideoBigImg) mConvertView.getTag()).loadData(entity);
						break;
					case VIEW_TYPE_VIDEO_BIG_ONE:
						((ViewVideoBigImgOne) mConvertView.getTag()).loadData(entity);
						break;
				}
			}
		}
		return mConvertView;
	}

	@Override
	public int getViewTypeCount() {
		// Must exceed the largest code getItemViewType returns, which is 24; a new type above that
		// needs this raised.
		return 25;
	}

	@Override
	public int getItemViewType(int position) {
		NewsEntity entity = items.get(position);
		if (null == entity) {
			return VIEW_TYPE_GONE;
		}
		// A non-null entity must have a non-null article type, since a switch on a String calls
		// hashCode on it.
		switch (entity.getArticleType()) {
			case "1":
			case "15":
			case "17":
			case "16":
			case"10":
			case "24":
			case "25":
			case "29":
				// Example with uiType "0": 2 thumbnails give SMALL_IMAGE, 3 or more THREE_IMAGE;
				// any other uiType with at least one thumbnail gives BIG_IMAGE.
				if (null == entity.getArticleThumb() || entity.getArticleThumb().length == 0) {
					return VIEW_TYPE_NO_IMAGE;
				} else {
					if ("0".equals(entity.getUiType())) {
						if (entity.getArticleThumb().length >= 1 && entity.getArticleThumb().length < 3) {
							return VIEW_TYPE_SMALL_IMAGE;
						} else if (entity.getArticleThumb().length >= 3) {
							return VIEW_TYPE_THREE_IMAGE;
						} else {
							return VIEW_TYPE_NO_IMAGE;
						}
					} else {
						return VIEW_TYPE_BIG_IMAGE;
					}
				}
			case "2":
			case "8":
				if (null == entity.getArticleThumb() || entity.getArticleThumb().length == 0) {
					return VIEW_TYPE_NO_IMAGE;
				} else {
					if ("0".equals(entity.getUiType())) {
						return VIEW_TYPE_SMALL_IMAGE;
					} else {
						// BIG_PIC only when both the channel and the UI type are "2"; uiType "2"
						// in channel "1" falls to BIG_IMAGE.
						if ("2".equals(channelType) && "2".equals(entity.getUiType())) {
							return VIEW_TYPE_BIG_PIC;
						} else {
							return VIEW_TYPE_BIG_IMAGE;
						}
					}
				}
			case "3"://视频
			case "12":
			case "7":
				// Unlike the news cases above, a missing thumbnail hides the row instead of
				// showing it without an image.
				if (null == entity.getArticleThumb() || entity.getArticleThumb().length == 0) {
					return VIEW_TYPE_GONE;
				} else {
					if ("0".equals(entity.getUiType())) {
						return VIEW_TYPE_VIDEO_SMALL;
					} else if ("2".equals(entity.getUiType()) && "3".equals(channelType)) {
						return VIEW_TYPE_VIDEO_BIG;
					} else {
						return VIEW_TYPE_VIDEO_BIG_ONE;
					}
				}
			case "9"://广告
				if (entity.getNativeAd() != null) {
					// Example: adType "13" with style "3" returns 12, the same as style "1";
					// adType "9" styles "1" and "3" both return 9.
					if (!TextUtils.equals(entity.getNativeAd().getAdType(), "19")) {
						if (TextUtils.equals(entity.getNativeAd().getAdType(), "9") && TextUtils.equals(entity.getNativeAd().getStyle(), "1")) {
							return VIEW_TYPE_AD_STYLE_9;
						} else if (TextUtils.equals(entity.getNativeAd().getAdType(), "9") && TextUtils.equals(entity.getNativeAd().getStyle(), "2")) {
							return VIEW_TYPE_AD_STYLE_10;
						} else if (TextUtils.equals(entity.getNativeAd().getAdType(), "9") && TextUtils.equals(entity.getNativeAd().getStyle(), "3")) {
							return VIEW_TYPE_AD_STYLE_9;
						} else if (TextUtils.equals(entity.getNativeAd().getAdType(), "13") && TextUtils.equals(entity.getNativeAd().getStyle(), "2")) {
							return VIEW_TYPE_AD_STYLE_11;
						}else if (TextUtils.equals(entity.getNativeAd().getAdType(), "13") && TextUtils.equals(entity.getNativeAd().getStyle(), "1")) {
							return VIEW_TYPE_AD_STYLE_12;
						}  else if (TextUtils.equals(entity.getNativeAd().getAdType(), "13") && TextUtils.equals(entity.getNativeAd().getStyle(), "3")) {
							return VIEW_TYPE_AD_STYLE_12;
						} else if (TextUtils.equals(entity.getNativeAd().getAdType(), "27") && TextUtils.equals(entity.getNativeAd().getStyle(), "2")) {
							return VIEW_TYPE_AD_STYLE_23;
						}else if (TextUtils.equals(entity.getNativeAd().getAdType(), "27") && (TextUtils.equals(entity.getNativeAd().getStyle(), "1") || TextUtils.equals(entity.getNativeAd().getStyle(), "3") )) {
							return VIEW_TYPE_AD_STYLE_24;
						} else if (TextUtils.equals(entity.getNativeAd().getAdType(), "5")) {
							// Changes the entity during type lookup so getItemView can render it
							// as news. Styles "1" and "3" then map by thumbnail count like news
							// rows, style "2" is a big image and any other style gives NO_IMAGE.
							entity.nativeToNews();
							if (entity.getNativeAd().getThumbList() == null || entity.getNativeAd().getThumbList().length == 0) {
								return VIEW_TYPE_NO_IMAGE;
							} else {
								if ("1".equals(entity.getNativeAd().getStyle())) {
									if (entity.getArticleThumb().length >= 1 && entity.getArticleThumb().length < 3) {
										return VIEW_TYPE_SMALL_IMAGE;
									} else if (entity.getArticleThumb().length >= 3) {
										return VIEW_TYPE_THREE_IMAGE;
									} else {
										return VIEW_TYPE_NO_IMAGE;
									}
								} else if ("2".equals(entity.getNativeAd().getStyle())) {//大图
									return VIEW_TYPE_BIG_IMAGE;
								} else if ("3".equals(entity.getNativeAd().getStyle())){
									if (entity.getArticleThumb().length >= 1 && entity.getArticleThumb().length < 3) {
										return VIEW_TYPE_SMALL_IMAGE;
									} else if (entity.getArticleThumb().length >= 3) {
										return VIEW_TYPE_THREE_IMAGE;
									} else {
										return VIEW_TYPE_NO_IMAGE;
									}
								}
								return VIEW_TYPE_NO_IMAGE;
							}
						}
						// any other ad type falls back to the default ad style
						return VIEW_TYPE_AD_STYLE_9;
					} else {
						// Type-"19" ads pick a style by channel; in any other channel the chain
						// ends and control reaches the GONE return below.
						if (TextUtils.equals(channelType, "1")) {
							return VIEW_TYPE_AD_STYLE_17;
						} else if (TextUtils.equals(channelType, "2")) {
							return VIEW_TYPE_AD_STYLE_18;
						} else if (TextUtils.equals(channelType, "3")) {
							return VIEW_TYPE_AD_STYLE_19;
						}
					}
				}
				// Also reached when the article type is "9" but no native ad is attached.
				return VIEW_TYPE_GONE;
			case "18":
				if (null == entity.getArticleThumb() || entity.getArticleThumb().length == 0) {
					return VIEW_TYPE_GONE;
				}
				// Example: showPlayBtn "0" gives 15 in channel "1" and FLUSH in an unknown
				// channel; any other value gives 13 in channel "1".
				if (TextUtils.equals(entity.getShowPlayBtn(), "0")) {
					if ("1".equals(channelType)) {
						return VIEW_TYPE_AD_STYLE_15;
					} else if ("2".equals(channelType)) {
						return VIEW_TYPE_AD_STYLE_16;
					} else if ("3".equals(channelType)) {
						return VIEW_TYPE_AD_STYLE_14;
					}
					return VIEW_TYPE_FLUSH;
				} else {
					if ("3".equals(channelType)) {
						return VIEW_TYPE_AD_STYLE_14;
					} else if ("2".equals(channelType)) {
						return VIEW_TYPE_AD_STYLE_16;
					} else {
						return VIEW_TYPE_AD_STYLE_13;
					}
				}
			case "21":
				// UI types "1" and "2" share style 20; anything else, null included, hides the
				// row.
				if (TextUtils.equals(entity.getUiType(), "0")) {
					return VIEW_TYPE_AD_STYLE_21;
				} else if (TextUtils.equals(entity.getUiType(), "1") || TextUtils.equals(entity.getUiType(), "2") ) {
					return VIEW_TYPE_AD_STYLE_20;
				} else {
					return VIEW_TYPE_GONE;
				}
			case "100"://刷一刷
				return VIEW_TYPE_FLUSH;
			default:
				return VIEW_TYPE_GONE;
		}
	}

	/**
	 * Empty ids and duplicates are ignored. The list is loaded from news_see lazily so that it works
	 * even before any adapter is constructed.
	 */
	public static void addSeenId(String id){
		if (null == seenIds){
			seenIds = DbManager.getInstance().queryList("select * from news_see");
		}
		if (!TextUtils.isEmpty(id) && !seenIds.contains(id)){
			seenIds.add(id);
		}
	}

	public static boolean isSeen(String id){
		// Returns false until a constructor or addSeenId has loaded the list; this method never
		// loads it.
		return null != seenIds && seenIds.contains(id);
	}

}
