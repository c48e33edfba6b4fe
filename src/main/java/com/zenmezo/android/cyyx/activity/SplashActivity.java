/*
 * On launch, chooses between a first-run consent panel and a timed hop to the main screen, using
 * the first-open flag kept by SpUtil. On a first run, the agreement layout is laid over the
 * splash, and two titles in its text open the agreement and policy pages. Consent clears the flag
 * and opens the guide. Later launches wait one second and then open MainActivity.
 */
package com.zenmezo.android.cyyx.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmezo.android.Constant;
import com.zenmezo.android.cyyx.R;
import com.zenmezo.android.cyyx.utils.SpUtil;

public class SplashActivity extends AppCompatActivity {

    private RelativeLayout rlMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // 判断是否首次启动
        boolean isFirst = SpUtil.getFirstOpen(this);
        // Only tapping consent clears the flag, so quitting leaves it set and the panel appears
        // again on the next launch.
        if (isFirst) {
            addFirstView();
        } else {
            Handler mHandler = new Handler(getMainLooper());
            // Finishing after the 1000 ms delay takes the splash off the back stack.
            mHandler.postDelayed(() -> {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }, 1000);
        }

    }


    private void addFirstView() {

        rlMain = findViewById(R.id.rl_main);
        // Inflated with no parent and then added with full-size params, so the panel covers the
        // whole splash layout.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_agreement, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        TextView tvQuit = contentView.findViewById(R.id.tv_quit);
        tvQuit.setOnClickListener(v -> finish());

        TextView tvConsent = contentView.findViewById(R.id.tv_consent);
        tvConsent.setOnClickListener(v -> {
            SpUtil.setFirstOpen(SplashActivity.this, false);
            Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
            startActivity(intent);
            finish();
        });

        TextView tvContent = contentView.findViewById(R.id.tv_content);
        // The agreement string must contain both 《用户协议》 and 《隐私政策》 for the two spans to be placed.
        tvContent.setText(getClickableSpan(getString(R.string.agreement)));
        // LinkMovementMethod passes taps on the text to the ClickableSpans; without it, taps on
        // the titles would do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        rlMain.addView(contentView, params);
    }

    private SpannableString getClickableSpan(String content) {

        // 用户协议点击事件
        View.OnClickListener onClickListener1 = v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(Constant.USER_AGREEMENT_URL);
            intent.setData(uri);
            startActivity(intent);
        };

        // 隐私政策点击事件
        View.OnClickListener onClickListener2 = v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(Constant.USER_POLICY_URL);
            intent.setData(uri);
            startActivity(intent);
        };

        SpannableString spanableInfo = new SpannableString(content);
        int indexOfLeft1 = content.indexOf("《用户协议》");
        int indexOfRight1 = content.indexOf("《隐私政策》");
        // Each title is six characters including the book-title marks. For example, a title found
        // at 10 spans 10 to 16.
        spanableInfo.setSpan(new Clickable(onClickListener1), indexOfLeft1, indexOfLeft1 + 6, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new Clickable(onClickListener2), indexOfRight1, indexOfRight1 + 6, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        return spanableInfo;

    }

    /**
     * Wraps a View.OnClickListener as a span so that each title runs its own listener.
     */
    static class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link look of link color plus underline with a fixed color and
            // no underline.
            ds.setColor(Color.parseColor("#FE9600"));
            ds.setUnderlineText(false);
        }

    }

}
