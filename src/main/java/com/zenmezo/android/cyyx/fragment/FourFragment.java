/*
 * Builds the "mine" page of four rows. One row starts MyCollectActivity inside the app, and the
 * other three pass a URL constant from Constant to openUrl, which fires an ACTION_VIEW intent so
 * an installed app that handles the link shows it. The listeners are set each time the view is
 * created.
 */
package com.zenmezo.android.cyyx.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmezo.android.Constant;
import com.zenmezo.android.cyyx.R;
import com.zenmezo.android.cyyx.activity.MyCollectActivity;

/**
 * 我的：我的收藏、意见反馈、用户协议、隐私政策
 */
public class FourFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_four, container, false);

        TextView tvCollect = view.findViewById(R.id.tv_collect);
        tvCollect.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MyCollectActivity.class);
            startActivity(intent);
        });

        TextView tvFeedback = view.findViewById(R.id.tv_feedback);
        tvFeedback.setOnClickListener(v -> openUrl(Constant.GREEN_FEEDBACK_URL));

        TextView tvAgreement = view.findViewById(R.id.tv_agreement);
        tvAgreement.setOnClickListener(v -> openUrl(Constant.USER_AGREEMENT_URL));

        TextView tvPolicy = view.findViewById(R.id.tv_policy);
        tvPolicy.setOnClickListener(v -> openUrl(Constant.USER_POLICY_URL));

        return view;
    }

    /**
     * 用外部浏览器打开网址（与启动页的协议链接相同）
     */
    private void openUrl(String url) {
        // No component is named, so the system picks a handler for the URI's scheme; if no
        // installed app can handle it, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        startActivity(intent);
    }

}
