/*
 * Feeds a NewsListAdapter one sample of most row kinds, plus two ads and a null item, lays the
 * list out at 1080 by 4000 pixels, and prints each laid-out child's position, view type, tag class
 * and title. It asserts nothing; the output is meant to be read.
 */
package com.app.wantoutiao;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.wantoutiao.adapter.NewsListAdapter;
import com.app.wantoutiao.bean.news.NativeAd;
import com.app.wantoutiao.bean.news.NewsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Lays out a news list in channel "2" at a phone's size and prints a line a row:
 * position, view type, the row tag's class and the title it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListExample {

	private static String[] thumbs(int count) {
		String[] thumbs = new String[count];
		for (int i = 0; i < count; i++) {
			// The file URIs name no real files; they only give each thumb a distinct string that
			// parses as a URI.
			thumbs[i] = "file:///sdcard/thumb" + i + ".jpg";
		}
		return thumbs;
	}

	private static NewsEntity news(String articleType, String uiType, String title, int thumbs) {
		NewsEntity entity = new NewsEntity();
		entity.setArticleType(articleType);
		entity.setUiType(uiType);
		entity.setTitle(title);
		entity.setArticleThumb(thumbs == 0 ? null : thumbs(thumbs));
		return entity;
	}

	private static NewsEntity ad(String adType, String style, String title, int thumbs) {
		NativeAd nativeAd = new NativeAd();
		nativeAd.setAdType(adType);
		nativeAd.setStyle(style);
		nativeAd.setTitle(title);
		nativeAd.setThumbList(thumbs(thumbs));
		// The entity's own title is empty and its thumbs are null, so any title an ad row shows
		// must come from its NativeAd.
		NewsEntity entity = news("9", "0", "", 0);
		entity.setNativeAd(nativeAd);
		return entity;
	}

	@Test
	public void printRows() {
		NewsListAdapter adapter = new NewsListAdapter(Arrays.asList(news("1", "0", "No image", 0),
				news("1", "0", "One thumb", 1), news("15", "0", "Three thumbs", 3), news("1", "1", "Big image", 1),
				news("2", "2", "Big picture", 1), news("3", "0", "Video", 1), news("7", "1", "Big video", 1),
				news("100", "", "", 0), ad("9", "2", "Sponsored big ad", 1), ad("5", "1", "Sponsored news", 3), null),
				RuntimeEnvironment.getApplication(), "2");
		ListView list = new ListView(RuntimeEnvironment.getApplication());
		list.setAdapter(adapter);
		// Exact measure specs fix the ListView at 1080 by 4000; without measure and layout it
		// would have no child rows to inspect.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 4000);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// Children start at the first visible position, so adding it maps a child index back
			// to an adapter position.
			int position = list.getFirstVisiblePosition() + i;
			Object tag = row.getTag();
			View title = row.findViewById(R.id.tv_title);
			// Rows with no tv_title view fall back to the row itself, which prints an empty title
			// unless the row is a TextView.
			title = null == title ? row : title;
			System.out.println(position + "\t" + adapter.getItemViewType(position) + "\t"
					+ (null == tag ? "-" : tag.getClass().getSimpleName()) + "\t"
					+ (title instanceof TextView ? ((TextView) title).getText() : ""));
		}
	}
}
