/*
 * Plain holder of a feed ad's type, style, title and thumbnail URLs, filled by setters;
 * NativeAdRenderer treats style "2" as the big-image layout and copies the title and thumbs into
 * the row.
 */
package com.app.wantoutiao.bean.news;

/**
 * A native ad sent with the feed.
 */
public class NativeAd {
	private String adType;
	private String style;
	private String title;
	private String[] thumbList;

	public String getAdType() {
		return adType;
	}

	public void setAdType(String adType) {
		this.adType = adType;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String[] getThumbList() {
		return thumbList;
	}

	public void setThumbList(String[] thumbList) {
		this.thumbList = thumbList;
	}
}
