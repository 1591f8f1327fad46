package com.app.wantoutiao.bean.news;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wantoutiao.R;
import com.app.wantoutiao.adapter.NewsListAdapter;

/**
 * View holder of a news row. It tags its view with itself; the other row holders extend it and
 * bind the same way, each over its own layout's views.
 */
public class ViewNewsNoImg {
	private TextView title;
	private ImageView[] images;

	/**
	 * The layout must hold tv_title. A missing image id leaves a null slot, which loadData skips.
	 */
	public ViewNewsNoImg(View view) {
		title = view.findViewById(R.id.tv_title);
		images = new ImageView[]{view.findViewById(R.id.iv_img1),
				view.findViewById(R.id.iv_img2), view.findViewById(R.id.iv_img3)};
		view.setTag(this);
	}

	public void loadData(NewsEntity entity) {
		title.setText(entity.getTitle());
		title.setTextColor(title.getResources().getColor(NewsListAdapter.isSeen(entity.getArticleId())
				? R.color.news_title_seen : R.color.news_title));
		String[] thumbs = entity.getArticleThumb();
		for (int i = 0; i < images.length; i++) {
			if (null != images[i]) {
				// Slots past the thumbs get null, which clears images left in a recycled row: one
				// thumb fills slot 0 and clears 1 and 2.
				images[i].setImageURI(null != thumbs && i < thumbs.length ? Uri.parse(thumbs[i]) : null);
			}
		}
	}
}
