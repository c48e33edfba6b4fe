/*
 * Adds nothing to MoreSearchAdapter and is used the same way under its own name.
 */
package com.zenmezo.android.cyyx.adapter;

import android.content.Context;

/**
 * 成语列表（搜索结果、成语大全）适配器：与 MoreSearchAdapter 相同，每行显示一个成语，点击打开成语详情
 */
public class SearchResultAdapter extends MoreSearchAdapter {

    public SearchResultAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }
}
