/*
 * Shows a settings screen: the avatar, nickname and uid, links to the agreement and privacy pages,
 * an entry to the common problem list, and a bind button that appears only while XSBusiSdk reports
 * no binding. initData sets the status bar spacer and fetches the preferences helper, which
 * initWidget and the bind callback read through initUser, so initData must run before them. The
 * profile is cached in preferences under user_is_login, user_nike_name and user_head_img. A
 * successful bind writes these keys from the SDK's JSON user info and redraws through initUser.
 */
package com.android.xstone.chengyuv3.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.xstone.chengyuv3.R;
import com.android.xstone.chengyuv3.base.BaseActivity;
import com.android.xstone.chengyuv3.utils.FastClickUtil;
import com.android.xstone.chengyuv3.utils.ScreenUtil;
import com.android.xstone.chengyuv3.utils.SharedPreferencesUtil;
import com.android.xstone.chengyuv3.utils.SystemBarUtil;
import com.android.xstone.chengyuv3.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.xstone.android.sdk.utils.WxHandler;
import com.xstone.android.xsbusi.XSBusiSdk;
import com.xstone.android.xsbusi.XSSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {
    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
     */
    public static void intentTo(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    RelativeLayout mSystemBar;

    ImageView mBackBtn;

    ImageView mHeadImgIv;

    TextView mNicknameTv;

    RelativeLayout mUserIdLayout;

    TextView mUserIdTv;

    RelativeLayout mUserAgreement;

    RelativeLayout mPrivacypolicy;

    RelativeLayout mFeedback1Btn;

    ImageView mLoginBtn;

    /**
     * Set in initData and read by initUser. It must be non-null before initWidget or the bind
     * callback runs.
     */
    SharedPreferencesUtil mSpUtil;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        SystemBarUtil.transparentStatusBar(this);
        // Sets the spacer to the status bar height so content starts below the now-transparent
        // bar.
        mSystemBar.getLayoutParams().height = ScreenUtil.getStatusBarHeight();
        mSpUtil = SharedPreferencesUtil.getInstance();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Hides the bind button when the account is already bound. The success callback below also
        // hides it by hand after binding.
        mLoginBtn.setVisibility(XSBusiSdk.isWXBind()? View.GONE: View.VISIBLE);

        initUser();
    }

    @Override
    protected void initClick() {
        super.initClick();
        mBackBtn.setOnClickListener(v -> {
            // Each handler returns early when FastClickUtil.isFastClick() is true, so its action
            // runs only for clicks the helper lets through.
            if(FastClickUtil.isFastClick()) {
                return;
            }
            finish();
        });

        mUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastClickUtil.isFastClick()) {
                    return;
                }
                BrowserActivity.intentTo(SettingActivity.this, "用户协议", "http://cdn.vendor.example/game/website/chengyuyingxiong/pservice.html");
            }
        });

        mPrivacypolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastClickUtil.isFastClick()) {
                    return;
                }
                BrowserActivity.intentTo(SettingActivity.this, "隐私政策", "http://cdn.vendor.example/game/website/chengyuyingxiong/pprivacy.html");
            }
        });

        // Copies the SDK uid to the clipboard and confirms with a short toast.
        mUserIdLayout.setOnClickListener(v -> {
            if(FastClickUtil.isFastClick()) {
                return;
            }
            copyContentToClipboard(XSSdk.getUid() + "");

            ToastUtil.showShort("已复制到剪贴板");
        });

        mFeedback1Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastClickUtil.isFastClick()) {
                    return;
                }
                CommonProblemActivity.intentTo(SettingActivity.this);
            }
        });

        mLoginBtn.setOnClickListener(v -> {
            if(FastClickUtil.isFastClick()) {
                return;
            }
            // On success, the handler logs the event, hides the button, caches the profile from
            // XSSdk.getUserInfo() and redraws through initUser. On failure, it only shows the
            // SDK's message.
            XSBusiSdk.wxBind(new WxHandler.WXLoginResultCallback() {
                @Override
                public void onWxBindSuccess() {
                    XSSdk.onEvent("WX_BIND");
                    mLoginBtn.setVisibility(View.GONE);
                    ToastUtil.showLong("绑定成功");

                    try {
                        // optString returns an empty string for a missing key. An absent name or
                        // avatar is therefore cached as empty, and initUser treats an empty avatar
                        // as missing and refetches it.
                        JSONObject wxInfo = new JSONObject(XSSdk.getUserInfo());
                        mSpUtil.putBoolean("user_is_login", true);
                        mSpUtil.putString("user_nike_name", wxInfo.optString("wx_uname"));
                        mSpUtil.putString("user_head_img", wxInfo.optString("wx_uavatar"));

                        initUser();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onWxBindError(String msg) {
                    ToastUtil.showLong(msg);
                }
            });
        });
    }

    /**
     * When logged in, shows the cached avatar circle-cropped and the cached nickname. Otherwise it
     * shows the default head and the guest label. The uid is set in both cases.
     */
    final void initUser() {
        if (mSpUtil.getBoolean("user_is_login", false)) {
            RequestOptions options = new RequestOptions();
            // transform returns options that carry a CircleCrop, so Glide draws the avatar as a
            // circle.
            RequestOptions circleCrop = options.transform(new CircleCrop());

            String userHeadImg = mSpUtil.getString("user_head_img");
            // No stored avatar yet: take it from the SDK's user info
            if(userHeadImg == null || userHeadImg.equals("")){
                // The refetch writes back all three keys. If parsing fails, userHeadImg stays null
                // or empty, and Glide falls back to the placeholder drawable.
                try {
                    JSONObject wxInfo = new JSONObject(XSSdk.getUserInfo());
                    mSpUtil.putBoolean("user_is_login", true);
                    mSpUtil.putString("user_nike_name", wxInfo.optString("wx_uname"));
                    mSpUtil.putString("user_head_img", wxInfo.optString("wx_uavatar"));
                    userHeadImg = wxInfo.optString("wx_uavatar");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // with(this) ties the load to this activity's lifecycle, so the request stops when the
            // activity is destroyed.
            Glide.with(this)
                    .load(userHeadImg)
                    .apply(circleCrop)
                    .placeholder(R.mipmap.cyyxdroid_setting_img_default_head)
                    .into(mHeadImgIv);
            mNicknameTv.setText(mSpUtil.getString("user_nike_name"));
        } else {
            mHeadImgIv.setImageResource(R.mipmap.cyyxdroid_setting_img_default_head);
            mNicknameTv.setText("游客");
        }

        // Guards against the field having been nulled by the binding's unbind.
        if(mUserIdTv != null) {
            mUserIdTv.setText(XSSdk.getUid());
        }
    }

    public void copyContentToClipboard(String content) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText("Label", content);

        // Replaces whatever the primary clip held before with the plain-text uid.
        clipboard.setPrimaryClip(clip);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that SettingActivity_ViewBinding looks up, or binding
        // throws.
        return R.layout.cyyxdroid_activity_setting;
    }
}
