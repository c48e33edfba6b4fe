// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi.module;

import java.util.List;

/**
 * 提现配置：档位、登录天数和等级
 */
public class WithdrawConfigV3 {
    public List<WithdrawItemV3> withdrawConfigs;
    public boolean serverLogin;
    public int daysLogin;
    public int level;
    public int nextLevel;
    /** 升到下一级需要的答对题数 */
    public int nextLevelAnswer;
}
