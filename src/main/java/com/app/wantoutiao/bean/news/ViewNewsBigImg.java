/*
 * Holder for big-image rows; all binding is inherited from ViewNewsNoImg.
 */
package com.app.wantoutiao.bean.news;

import android.view.View;

public class ViewNewsBigImg extends ViewNewsNoImg {
	public ViewNewsBigImg(View view) {
		super(view);
	}
}
