/*
 * Holds the user's points summary: the overall total, today's total, the first-read and
 * first-comment values, and a count earned today beside a daily cap for each task. Nothing in the
 * class assigns a field, so every value comes from whatever fills the object, and the getters only
 * read it back.
 */
package com.quadavex.media.entity;

/**
 * The user's points: the total, today's points per task and each task's daily limit.
 */
public class MyIntegralEntity {
    private int userAllScore;
    private int allScoreOfToday;
    /**
     * The first-read and first-comment values each come as a pair, a base field and a current
     * field; the class keeps no rule that links the two.
     */
    private int firstReadNewsScore;
    private int currentFirstReadNewsScore;
    private int firstSubmitComment;
    private int currentFirstSubmitComment;
    /**
     * From here on, each today count is followed by its daily cap, and maxShareArticle is the cap
     * for shares. The class never compares a count with its cap, so a progress label such as 3/5
     * must read both getters.
     */
    private int readArticleScoreOfToday;
    private int maxReadArticleOfDay;
    private int submitCommentOfToday;
    private int maxCommentOfDay;
    private int shareArticleOfToday;
    private int maxShareArticle;
    private int collectArticleOfToday;
    private int maxCollectArticleOfDay;
    private int readVideoOfToday;
    private int maxReadVideoOfDay;

    public int getUserAllScore() {
        return userAllScore;
    }

    public int getAllScoreOfToday() {
        return allScoreOfToday;
    }

    public int getFirstReadNewsScore() {
        return firstReadNewsScore;
    }

    public int getCurrentFirstReadNewsScore() {
        return currentFirstReadNewsScore;
    }

    public int getFirstSubmitComment() {
        return firstSubmitComment;
    }

    public int getCurrentFirstSubmitComment() {
        return currentFirstSubmitComment;
    }

    public int getReadArticleScoreOfToday() {
        return readArticleScoreOfToday;
    }

    public int getMaxReadArticleOfDay() {
        return maxReadArticleOfDay;
    }

    public int getSubmitCommentOfToday() {
        return submitCommentOfToday;
    }

    public int getMaxCommentOfDay() {
        return maxCommentOfDay;
    }

    public int getShareArticleOfToday() {
        return shareArticleOfToday;
    }

    public int getMaxShareArticle() {
        return maxShareArticle;
    }

    public int getCollectArticleOfToday() {
        return collectArticleOfToday;
    }

    public int getMaxCollectArticleOfDay() {
        return maxCollectArticleOfDay;
    }

    public int getReadVideoOfToday() {
        return readVideoOfToday;
    }

    public int getMaxReadVideoOfDay() {
        return maxReadVideoOfDay;
    }
}
