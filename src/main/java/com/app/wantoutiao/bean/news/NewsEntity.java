package com.app.wantoutiao.bean.news;

/**
 * One item of the news feed: an article, a video, a flush row or an ad.
 */
public class NewsEntity {
	/**
	 * Text fields start as "", so an unset field reads as empty, not null. articleThumb and
	 * nativeAd start null.
	 */
	private String articleId = "";
	private String title = "";
	private String articleType = "";
	private String uiType = "";
	private String showPlayBtn = "";
	private String[] articleThumb;
	private NativeAd nativeAd;

	/**
	 * Copies the ad's title and thumbs into this entity, so that the ad is drawn as a news row.
	 */
	public void nativeToNews() {
		title = nativeAd.getTitle();
		articleThumb = nativeAd.getThumbList();
	}

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getArticleType() {
		return articleType;
	}

	public void setArticleType(String articleType) {
		this.articleType = articleType;
	}

	public String getUiType() {
		return uiType;
	}

	public void setUiType(String uiType) {
		this.uiType = uiType;
	}

	public String getShowPlayBtn() {
		return showPlayBtn;
	}

	public void setShowPlayBtn(String showPlayBtn) {
		this.showPlayBtn = showPlayBtn;
	}

	public String[] getArticleThumb() {
		return articleThumb;
	}

	public void setArticleThumb(String[] articleThumb) {
		this.articleThumb = articleThumb;
	}

	public NativeAd getNativeAd() {
		return nativeAd;
	}

	public void setNativeAd(NativeAd nativeAd) {
		this.nativeAd = nativeAd;
	}
}
