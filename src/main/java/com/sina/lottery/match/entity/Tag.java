package com.sina.lottery.match.entity;

/**
 * One game type of OddsDiyResult, as its payload gives it: alias, key and display name.
 */
public class Tag {
    /**
     * No setter or constructor assigns these fields, so a getter returns null for any field the
     * payload leaves out.
     */
    private String alias;
    private String key;
    private String name;

    public String getAlias() {
        return alias;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
