// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi.module;

/**
 * 红包任务，status：0 待开始，1 进行中，2 已完成待领取
 */
public class LocalRedTask {
    public String id;
    public String sid;
    public int status;
    public String title;
    public float amount;
    /** 需要再领取的红包个数 */
    public int target;
    /** 已领取的红包个数 */
    public int progress;
}
