/*
 * Immutable bus event that carries a single integer type, fixed at construction.
 */
package com.android.xstone.chengyuv3.event;

/**
 * 红包任务消息。type：1任务完成，2任务开始
 */
public class RedTaskMsg {

    private final int type;

    public RedTaskMsg(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
