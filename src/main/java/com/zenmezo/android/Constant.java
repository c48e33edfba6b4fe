package com.zenmezo.android;

/**
 * 常量
 *
 */
public class Constant {

    /**
     * 绿色反馈地址
     */
    public static final String GREEN_FEEDBACK_URL = "https://support.qq.com/products/YOUR_PRODUCT_ID";


    /**
     * 用户隐私政策地址
     */
    public static final String USER_POLICY_URL = "http://cdn.channel.example/game/website/chengyuyingxiong/privacy.html";


    /**
     * 用户协议地址
     */
    public static final String USER_AGREEMENT_URL = "http://cdn.channel.example/game/website/chengyuyingxiong/service.html";

}
