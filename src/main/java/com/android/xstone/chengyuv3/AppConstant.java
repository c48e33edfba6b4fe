package com.android.xstone.chengyuv3;

/**
 * 全局常量
 */
public class AppConstant {

    /**
     * 调试开关，打开后答题页显示测试按钮
     */
    public static final boolean isDebug = false;
}
