/*
 * Mutable state of one cell on the fill-in board: what kind of cell it is, the character it shows,
 * whether it is the selected answer cell and how it was answered. After a wrong fill it also keeps
 * the wrong character and a reference to the on-screen option button that was used, which ties the
 * bean to a live view.
 */
package com.android.xstone.chengyuv3.model.bean;

import android.widget.TextView;

/**
 * 成语填字题的一个格子
 */
public class QuizGridBean {

    private int type;  // 0空白，1普通字，2答案
    private String text;  // 格子里的字
    private boolean select;  // 是否是当前选中的答案格
    private int state;  // 0未作答，1答对，2答错
    private String errorText;  // 答错时填入的字
    private TextView errorBtn;  // 答错时用掉的选项按钮

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public TextView getErrorBtn() {
        return errorBtn;
    }

    public void setErrorBtn(TextView errorBtn) {
        this.errorBtn = errorBtn;
    }
}
