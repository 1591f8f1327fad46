/*
 * Holder for small video rows; inherits tagging and binding from ViewNewsNoImg.
 */
package com.app.wantoutiao.bean.news;

import android.view.View;

public class ViewVideoSmallImg extends ViewNewsNoImg {
	public ViewVideoSmallImg(View view) {
		super(view);
	}
}
