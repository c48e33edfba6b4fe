/*
 * Gson model of one question in the bundled question list; each SerializedName maps a snake_case
 * JSON key onto a field. Every field is a String, the type and the id included. The four
 * grid-question fields hold JSON text of their own, which has to be parsed a second time before
 * the board can be built.
 */
package com.android.xstone.chengyuv3.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 题目。类型 1：文字题；2：图片题；3：成语填字题（格子和选项都是JSON文本）
 */
public class QuestionBean {

    @SerializedName("question_type")
    private String questionType;
    /**
     * playUrl in MainQuizPresenter takes a question id and requests the audio file named id +
     * ".mp3".
     */
    @SerializedName("question_id")
    private String questionId;
    @SerializedName("desc")
    private String desc;  // 文字题题干
    @SerializedName("answer")
    private String answer;  // 正确答案
    @SerializedName("error_answer")
    private String errorAnswer;  // 错误答案
    /**
     * Cell indices run from 0 to 47, which gives 48 cells in all.
     */
    @SerializedName("position_list")
    private String positionList;  // 格子：[{"position":0..47,"desc":"字","is_answer_position":0|1}]
    @SerializedName("answer_list")
    private String answerList;  // 选项：[{"desc":"字"}]
    @SerializedName("idiom_data")
    private String idiomData;  // 成语：["成语", ...]
    /**
     * Entry i holds the four cell positions of the i-th idiom in idiom_data; for example,
     * idiom_data[0] is spelled across cells idiom_list[0][0] to idiom_list[0][3].
     */
    @SerializedName("idiom_list")
    private String idiomList;  // 每个成语的四个格子：[[p1,p2,p3,p4], ...]

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getErrorAnswer() {
        return errorAnswer;
    }

    public void setErrorAnswer(String errorAnswer) {
        this.errorAnswer = errorAnswer;
    }

    public String getPositionList() {
        return positionList;
    }

    public void setPositionList(String positionList) {
        this.positionList = positionList;
    }

    public String getAnswerList() {
        return answerList;
    }

    public void setAnswerList(String answerList) {
        this.answerList = answerList;
    }

    public String getIdiomData() {
        return idiomData;
    }

    public void setIdiomData(String idiomData) {
        this.idiomData = idiomData;
    }

    public String getIdiomList() {
        return idiomList;
    }

    public void setIdiomList(String idiomList) {
        this.idiomList = idiomList;
    }
}
