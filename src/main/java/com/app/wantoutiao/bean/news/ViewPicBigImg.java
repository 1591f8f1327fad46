/*
 * Holder for big picture rows; tagging and binding come from ViewNewsNoImg.
 */
package com.app.wantoutiao.bean.news;

import android.view.View;

public class ViewPicBigImg extends ViewNewsNoImg {
	public ViewPicBigImg(View view) {
		super(view);
	}
}
