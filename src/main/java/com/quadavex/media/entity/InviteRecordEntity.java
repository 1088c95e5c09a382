package com.quadavex.media.entity;

/**
 * One user who signed up with the user's invitation code.
 */
public class InviteRecordEntity {
}
