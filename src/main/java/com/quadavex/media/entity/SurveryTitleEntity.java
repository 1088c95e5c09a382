package com.quadavex.media.entity;

/**
 * The online survey that is open.
 */
public class SurveryTitleEntity {
}
