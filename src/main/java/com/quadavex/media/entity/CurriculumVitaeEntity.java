package com.quadavex.media.entity;

/**
 * A leader's curriculum vitae.
 */
public class CurriculumVitaeEntity {
}
