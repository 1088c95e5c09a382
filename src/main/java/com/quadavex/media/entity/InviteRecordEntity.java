/*
 * Read-only record filled by deserialization; all three fields are strings shown as received,
 * createTime included.
 */
package com.quadavex.media.entity;

/**
 * One user who signed up with the user's invitation code.
 */
public class InviteRecordEntity {
    private String nickName;
    private String userImg;
    private String createTime;

    public String getNickName() {
        return nickName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getCreateTime() {
        return createTime;
    }
}
