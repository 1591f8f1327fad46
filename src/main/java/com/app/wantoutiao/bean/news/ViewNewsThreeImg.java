/*
 * Holder for three-thumbnail rows, filling up to three images through ViewNewsNoImg.
 */
package com.app.wantoutiao.bean.news;

import android.view.View;

public class ViewNewsThreeImg extends ViewNewsNoImg {
	public ViewNewsThreeImg(View view) {
		super(view);
	}
}
