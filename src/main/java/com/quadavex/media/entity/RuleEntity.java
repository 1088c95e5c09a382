/*
 * Carries the server's text of the points rules, to be rendered as HTML by the screen that shows
 * it.
 */
package com.quadavex.media.entity;

/**
 * The rules for earning points.
 */
public class RuleEntity {
    /**
     * The rules as HTML.
     */
    private String scoreRoleContent;

    public String getScoreRoleContent() {
        return scoreRoleContent;
    }
}
