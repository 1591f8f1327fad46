/*
 * Holder for one-image big video rows; binding comes from ViewNewsNoImg.
 */
package com.app.wantoutiao.bean.news;

import android.view.View;

public class ViewVideoBigImgOne extends ViewNewsNoImg {
	public ViewVideoBigImgOne(View view) {
		super(view);
	}
}
