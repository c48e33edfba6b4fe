/*
 * Provides the search page. The search button reads the trimmed text from etSearch and, when it is
 * not empty, keeps the entries of MainActivity's idiom list whose names contain it, then hands the
 * matches to SearchResultActivity as an intent extra. The "more" button opens MoreSearchActivity.
 * etSearch is kept as a field because search runs later from a click, after onCreateView has bound
 * it.
 */
package com.zenmezo.android.cyyx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmezo.android.cyyx.R;
import com.zenmezo.android.cyyx.activity.MainActivity;
import com.zenmezo.android.cyyx.activity.MoreSearchActivity;
import com.zenmezo.android.cyyx.activity.SearchResultActivity;
import com.zenmezo.android.cyyx.bean.IdiomBean;

import java.util.ArrayList;

/**
 * 成语搜索（主页打开时显示的页面）
 */
public class SecondFragment extends Fragment {

    private EditText etSearch;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second, container, false);

        etSearch = view.findViewById(R.id.et_search);

        TextView tvSearch = view.findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(v -> search());

        TextView tvMore = view.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MoreSearchActivity.class);
            startActivity(intent);
        });

        return view;
    }

    /**
     * Sends every idiom whose name contains the text, in asset order, to SearchResultActivity; an
     * empty list there shows its no-data view. An empty text is refused with a toast.
     */
    private void search() {
        // Trimming comes before the empty check, so input of only spaces counts as empty and gets
        // the toast, while " 画蛇 " searches for "画蛇".
        String text = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(getActivity(), R.string.search_empty_tip, Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<IdiomBean> resultList = new ArrayList<>();
        for (IdiomBean idiomBean : ((MainActivity) getActivity()).getIdiomData()) {
            // This is a plain substring test anywhere in the name, so the text "龙" would match a
            // name such as "画龙点睛". Matching is case- and width-sensitive as String.contains is.
            if (idiomBean.getName().contains(text)) {
                resultList.add(idiomBean);
            }
        }

        Intent intent = new Intent(getActivity(), SearchResultActivity.class);
        // ArrayList is Serializable, so the whole list goes in as one extra under the key
        // "resultList", which the receiving activity has to read back with the same key.
        intent.putExtra("resultList", resultList);
        startActivity(intent);
    }

}
