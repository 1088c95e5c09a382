package com.quadavex.media.entity;

/**
 * A leader in the political situation list.
 */
public class PoliticalSitPeopleEntity {
}
