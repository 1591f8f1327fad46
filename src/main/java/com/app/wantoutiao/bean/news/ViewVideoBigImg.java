/*
 * Holder for big video rows, binding title and thumbnails like ViewNewsNoImg.
 */
package com.app.wantoutiao.bean.news;

import android.view.View;

public class ViewVideoBigImg extends ViewNewsNoImg {
	public ViewVideoBigImg(View view) {
		super(view);
	}
}
