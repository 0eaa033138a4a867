/*
 * Score summary for one trivia attempt: a completion flag and time, counts of questions, answers
 * and true answers, points, percent, per-answer results, a retake flag and an originalPoints
 * value.
 */
package com.valvanor.rest.dto.trivia;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class HotTriviaResultDto implements Serializable {

	/**
	 * countTrueAnswers, isRetake, originalPoints and percent have getters but no setters, so code
	 * outside this class can only read them.
	 */
	private boolean completed;
	private int countQuestions;
	private int countAnswers;
	private int countTrueAnswers;
	private int points;
	private int id;
	private List<AnswerResultDto> answers;
    private Date completedAt;

    /**
     * Gson reads the JSON key "retake" into this field; without the annotation it would look for
     * "isRetake".
     */
    @SerializedName("retake")
    private boolean isRetake;

    private int originalPoints;
	private int percent;

	public boolean isCompleted() {
		return completed;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public int getCountQuestions() {
		return countQuestions;
	}

	public void setCountQuestions(int countQuestions) {
		this.countQuestions = countQuestions;
	}

	public int getCountAnswers() {
		return countAnswers;
	}

	public void setCountAnswers(int countAnswers) {
		this.countAnswers = countAnswers;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public List<AnswerResultDto> getAnswers() {
		return answers;
	}

	public void setAnswers(List<AnswerResultDto> answers) {
		this.answers = answers;
	}

	public int getCountTrueAnswers() {
		return countTrueAnswers;
	}

    public Date getCompletedAt() {
        return completedAt;
    }

    public void setCompletedAt(Date completedAt) {
        this.completedAt = completedAt;
    }

    public boolean isRetake() {
        return isRetake;
    }

    public int getOriginalPoints() {
        return originalPoints;
    }

	public int getPercent() {
		return percent;
	}
}
