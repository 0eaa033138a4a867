/*
 * Holds a trivia result with the attempt metadata, the nested trivia and the per-question
 * outcomes. Field names match snake_case keys directly, without annotations, and each field has a
 * getter and a setter. hottrivia and answers are also public, so code can read or replace them
 * without the accessors. Unlike MyTriviaDto, created_at stays a raw string rather than a Date, and
 * result is a float rather than a double.
 */
package com.valvanor.rest.dto;

import java.util.List;

public class MyTriviaResultsDto {

    private int id;
    private int author;
    private int hot_trivia_id;
    private boolean retake;
    private String created_at;
    private int count_answer;
    private int count_true_answer;
    private float result;
    public HotTriviaDto hottrivia;
    /**
     * Has no initializer, so it stays null until it is set.
     */
    public List<MyTriviaResultsAnswerDto> answers;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAuthor() {
        return author;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public int getHot_trivia_id() {
        return hot_trivia_id;
    }

    public void setHot_trivia_id(int hot_trivia_id) {
        this.hot_trivia_id = hot_trivia_id;
    }

    public boolean isRetake() {
        return retake;
    }

    public void setRetake(boolean retake) {
        this.retake = retake;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getCount_answer() {
        return count_answer;
    }

    public void setCount_answer(int count_answer) {
        this.count_answer = count_answer;
    }

    public int getCount_true_answer() {
        return count_true_answer;
    }

    public void setCount_true_answer(int count_true_answer) {
        this.count_true_answer = count_true_answer;
    }

    public float getResult() {
        return result;
    }

    public void setResult(float result) {
        this.result = result;
    }

    public HotTriviaDto getHottrivia() {
        return hottrivia;
    }

    public void setHottrivia(HotTriviaDto hottrivia) {
        this.hottrivia = hottrivia;
    }

    public List<MyTriviaResultsAnswerDto> getAnswers() {
        return answers;
    }

    public void setAnswers(List<MyTriviaResultsAnswerDto> answers) {
        this.answers = answers;
    }
}
