package com.android.xstone.chengyuv3;

import com.android.xstone.chengyuv3.ui.activity.MainActivity;
import com.android.xstone.chengyuv3.utils.FastClickUtil;
import com.xstone.android.xsbusi.XSBusiSdk;

import org.robolectric.util.ReflectionHelpers;

/** What every quiz test starts from: a fresh business stand-in, the first draw point and no recent click. */
final class QuizState {
    static void reset() {
        XSBusiSdk.reset();
        MainActivity.isAvailable = false;
        MainActivity.mNextLuckDrawNum = 5;
        MainActivity.mProgressAnswerNum = 1;
        ReflectionHelpers.setStaticField(FastClickUtil.class, "sLastClickTime", -500L);
    }
}
