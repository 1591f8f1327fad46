/*
 * Holder for small-image rows; binds exactly as its parent ViewNewsNoImg.
 */
package com.app.wantoutiao.bean.news;

import android.view.View;

public class ViewNewsSmallImg extends ViewNewsNoImg {
	public ViewNewsSmallImg(View view) {
		super(view);
	}
}
