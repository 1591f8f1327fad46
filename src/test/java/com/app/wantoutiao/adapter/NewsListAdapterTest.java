/*
 * Tests NewsListAdapter through small factories: news() and ad() build entities, adapter() wraps
 * them with a channel type, and type() and row() ask an adapter for a view type or a real row. The
 * tests pin the view-type table, row reuse, the flush row's padding by channel, the bare row for a
 * null item, ads drawn through news holders, and the seen-id cache backed by the news_see table.
 */
package com.app.wantoutiao.adapter;

import android.content.ContentValues;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.wantoutiao.R;
import com.app.wantoutiao.bean.news.NativeAd;
import com.app.wantoutiao.bean.news.NewsEntity;
import com.app.wantoutiao.bean.news.ViewNewsBigImg;
import com.app.wantoutiao.bean.news.ViewNewsSmallImg;
import com.app.wantoutiao.bean.news.ViewNewsThreeImg;
import com.app.wantoutiao.db.DbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewsListAdapterTest {

	private static NewsEntity news(String articleType, String uiType, int thumbs) {
		NewsEntity entity = new NewsEntity();
		entity.setArticleType(articleType);
		entity.setUiType(uiType);
		// Titles encode the arguments, e.g. news("15", "0", 2) gives "title 1502", so a reused
		// row's text shows which item was bound last.
		entity.setTitle("title " + articleType + uiType + thumbs);
		// Zero thumbs gives a null array, not an empty one, which is the case the no-image view
		// types depend on.
		entity.setArticleThumb(thumbs == 0 ? null : new String[thumbs]);
		if (thumbs > 0) {
			Arrays.fill(entity.getArticleThumb(), "thumb.jpg");
		}
		return entity;
	}

	private static NewsEntity ad(String adType, String style, int thumbs) {
		NativeAd nativeAd = new NativeAd();
		nativeAd.setAdType(adType);
		nativeAd.setStyle(style);
		nativeAd.setTitle("ad " + adType);
		// Calls news() only to get a thumbs array filled with "thumb.jpg"; zero thumbs leaves the
		// ad's thumb list null.
		nativeAd.setThumbList(news("", "", thumbs).getArticleThumb());
		// Every ad entity has article type "9" and UI type "0"; only the NativeAd's type and style
		// vary, so differing view types for ads come from the ad.
		NewsEntity entity = news("9", "0", 0);
		entity.setNativeAd(nativeAd);
		return entity;
	}

	private static NewsListAdapter adapter(String channelType, NewsEntity... items) {
		return new NewsListAdapter(Arrays.asList(items), RuntimeEnvironment.getApplication(), channelType);
	}

	private static int type(String channelType, NewsEntity entity) {
		return adapter(channelType, entity).getItemViewType(0);
	}

	private static View row(NewsListAdapter adapter, int position, View convertView) {
		// A fresh ListView is passed as the parent on each call; only the returned row is kept.
		return adapter.getView(position, convertView, new ListView(RuntimeEnvironment.getApplication()));
	}

	private static TextView title(View row) {
		return row.findViewById(R.id.tv_title);
	}

	@Test
	public void viewTypeFollowsArticleTypeUiTypeThumbsAndChannel() {
		assertEquals(0, type("1", news("1", "0", 0)));
		// A different thumb count or article type picks another view type: type 15 with 2 thumbs
		// gives 1, and type 29 with 3 thumbs gives 2.
		assertEquals(1, type("1", news("15", "0", 2)));
		assertEquals(2, type("1", news("29", "0", 3)));
		assertEquals(3, type("1", news("1", "1", 1)));
		assertEquals(0, type("1", news("2", "0", 0)));
		assertEquals(1, type("1", news("8", "0", 3)));
		// The channel matters: article type 2 with UI type 2 is view type 4 in channel "2" but 3
		// in channel "1".
		assertEquals(4, type("2", news("2", "2", 1)));
		assertEquals(3, type("1", news("2", "2", 1)));
		// 22 is the fallback type; it also comes back for unknown type 77 and for a null item.
		assertEquals(22, type("3", news("3", "0", 0)));
		assertEquals(5, type("1", news("3", "0", 1)));
		assertEquals(6, type("3", news("12", "2", 1)));
		assertEquals(7, type("1", news("7", "2", 1)));
		// For ads the ad type and style decide: type 9 with style 2 gives 10, with style 3 gives
		// 9, and unknown ad type 42 also gives 9.
		assertEquals(10, type("1", ad("9", "2", 1)));
		assertEquals(9, type("1", ad("9", "3", 1)));
		assertEquals(11, type("1", ad("13", "2", 1)));
		assertEquals(12, type("1", ad("13", "3", 1)));
		assertEquals(23, type("1", ad("27", "2", 1)));
		assertEquals(24, type("1", ad("27", "1", 1)));
		assertEquals(9, type("1", ad("42", "2", 1)));
		assertEquals(17, type("1", ad("19", "1", 1)));
		// Ad type 19 depends on the channel: 17 in "1", 19 in "3", and the fallback 22 in "4".
		assertEquals(19, type("3", ad("19", "1", 1)));
		assertEquals(22, type("4", ad("19", "1", 1)));
		// Ad type 5 shares the news view types 0, 2 and 3 as its thumbs and style vary.
		assertEquals(0, type("1", ad("5", "1", 0)));
		assertEquals(2, type("1", ad("5", "3", 3)));
		assertEquals(3, type("1", ad("5", "2", 1)));
		NewsEntity playable = news("18", "0", 1);
		// A showPlayBtn of "0" makes type 18 with a thumb view type 15 in channel "1" and 8 in
		// channel "4"; without it the type is 13, and with no thumb it is 22.
		playable.setShowPlayBtn("0");
		assertEquals(15, type("1", playable));
		assertEquals(8, type("4", playable));
		assertEquals(13, type("1", news("18", "0", 1)));
		assertEquals(22, type("1", news("18", "0", 0)));
		// Type 21 gives 21 for UI type 0, 20 for UI type 2, and the fallback for other UI types.
		assertEquals(21, type("1", news("21", "0", 0)));
		assertEquals(20, type("1", news("21", "2", 0)));
		assertEquals(22, type("1", news("21", "5", 0)));
		// Article type 100 with an empty UI type is the flush row, view type 8.
		assertEquals(8, type("1", news("100", "", 0)));
		assertEquals(22, type("1", news("77", "0", 1)));
		assertEquals(22, type("1", null));
	}

	@Test
	public void newsRowIsTaggedBoundAndReused() {
		NewsListAdapter adapter = adapter("1", news("1", "0", 1), news("15", "0", 2));
		View first = row(adapter, 0, null);
		assertTrue(first.getTag() instanceof ViewNewsSmallImg);
		assertEquals("title 101", title(first).getText().toString());
		// Passing the first row back as convertView for the second item must return the same view,
		// rebound with the second item's title.
		assertSame(first, row(adapter, 1, first));
		assertEquals("title 1502", title(first).getText().toString());
	}

	@Test
	public void flushRowIsEdgeToEdgeOnlyInChannelsTwoAndThree() {
		// In channel "2" the flush row has no left padding and a state-list background; in channel
		// "1" it keeps its padding and has neither.
		View flush = row(adapter("2", news("100", "", 0)), 0, null);
		assertEquals(0, flush.getPaddingLeft());
		assertTrue(flush.getBackground() instanceof StateListDrawable);
		flush = row(adapter("1", news("100", "", 0)), 0, null);
		assertNotEquals(0, flush.getPaddingLeft());
		assertFalse(flush.getBackground() instanceof StateListDrawable);
	}

	@Test
	public void nullItemGivesTheGoneRow() {
		// The cast makes the varargs call build a one-element list holding null rather than pass a
		// null array; the row returned is a bare View with no tag.
		View gone = row(adapter("1", (NewsEntity) null), 0, null);
		assertNull(gone.getTag());
		assertEquals(View.class, gone.getClass());
	}

	@Test
	public void adsAreDrawnAsNewsRows() {
		// Ad type 9 with style 2 is drawn by a ViewNewsBigImg holder and shows the ad's title, not
		// the entity's empty one.
		View bigAd = row(adapter("1", ad("9", "2", 1)), 0, null);
		assertTrue(bigAd.getTag() instanceof ViewNewsBigImg);
		assertEquals("ad 9", title(bigAd).getText().toString());
		NewsListAdapter adapter = adapter("1", ad("5", "1", 3), ad("5", "1", 1));
		// The same ad type and style get different holders by thumb count: 3 thumbs give
		// ViewNewsThreeImg and 1 thumb gives ViewNewsSmallImg.
		View three = row(adapter, 0, null);
		assertTrue(three.getTag() instanceof ViewNewsThreeImg);
		assertEquals("ad 5", title(three).getText().toString());
		assertTrue(row(adapter, 1, null).getTag() instanceof ViewNewsSmallImg);
	}

	@Test
	public void seenIdsComeFromNewsSeeAndColourTheTitle() throws Exception {
		// seenIds is a private static cache; setting it to null by reflection means the next
		// lookup must rebuild it from news_see, and it keeps state from leaking between tests.
		Field seenIds = NewsListAdapter.class.getDeclaredField("seenIds");
		seenIds.setAccessible(true);
		seenIds.set(null, null);
		ContentValues values = new ContentValues();
		values.put("articleId", "a1");
		// The id is written straight into the table before any row is drawn, so the adapter can
		// learn a1 only from the database.
		DbManager.getInstance().getWritableDatabase().insert("news_see", null, values);
		NewsEntity seen = news("1", "0", 0);
		seen.setArticleId("a1");
		View row = row(adapter("1", seen), 0, null);
		assertTrue(NewsListAdapter.isSeen("a1"));
		// A seen id colours the title with news_title_seen, through the isSeen check in
		// ViewNewsNoImg.loadData.
		assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.news_title_seen), title(row).getCurrentTextColor());
		// The empty id and the repeated b2 are dropped, leaving a1 then b2 in insertion order.
		NewsListAdapter.addSeenId("");
		NewsListAdapter.addSeenId("b2");
		NewsListAdapter.addSeenId("b2");
		assertEquals(Arrays.asList("a1", "b2"), seenIds.get(null));
		// A null id counts as not seen rather than throwing.
		assertFalse(NewsListAdapter.isSeen(null));
		// With the cache cleared again, addSeenId must reload news_see first, so a1 is still known
		// after c3 is added.
		seenIds.set(null, null);
		NewsListAdapter.addSeenId("c3");
		assertTrue(NewsListAdapter.isSeen("a1"));
	}
}
