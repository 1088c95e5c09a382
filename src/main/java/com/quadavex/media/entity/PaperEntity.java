/*
 * Carries only the address of the newest e-paper, read through its one getter.
 */
package com.quadavex.media.entity;

/**
 * The newest e-paper.
 */
public class PaperEntity {
    private String tbPaperUrl;

    public String getTbPaperUrl() {
        return tbPaperUrl;
    }
}
