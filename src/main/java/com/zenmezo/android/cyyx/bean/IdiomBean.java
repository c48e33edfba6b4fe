/*
 * Holds one idiom's text fields, read-only through getters. Serializable, so a whole bean can be
 * passed in an intent to the detail screen. With no setters shown, the fields are filled by
 * deserialization.
 */
package com.zenmezo.android.cyyx.bean;

import java.io.Serializable;

/**
 * 成语（由 assets/idiom_data.json 解析）
 */
public class IdiomBean implements Serializable {

    /**
     * 成语
     */
    private String name;
    /**
     * 拼音
     */
    private String pin;
    /**
     * 解释
     */
    private String jie;
    /**
     * 出处
     */
    private String chu;
    /**
     * 用法
     */
    private String yong;
    /**
     * 同义词，以“、”分隔
     */
    private String tong;
    /**
     * 反义词，以“、”分隔（详情页显示在反义词一栏）
     */
    private String jin;
    /**
     * 例句
     */
    private String li;

    public String getName() {
        return name;
    }

    public String getPin() {
        return pin;
    }

    public String getJie() {
        return jie;
    }

    public String getChu() {
        return chu;
    }

    public String getYong() {
        return yong;
    }

    public String getTong() {
        return tong;
    }

    public String getJin() {
        return jin;
    }

    public String getLi() {
        return li;
    }
}
