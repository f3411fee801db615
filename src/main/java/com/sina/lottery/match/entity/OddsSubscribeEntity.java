/*
 * Pairs a memberId with a makers string, both plain text with no checks; unlike its neighbours it
 * does not extend BaseEntity.
 */
package com.sina.lottery.match.entity;

public class OddsSubscribeEntity {
    private String memberId;
    private String makers;

    public String getMakers() {
        return makers;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMakers(String makers) {
        this.makers = makers;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
