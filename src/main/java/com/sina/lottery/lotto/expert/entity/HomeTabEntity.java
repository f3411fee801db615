/*
 * Plain holder for one home tab: a title and a type, plus two endpoint strings, one for online
 * content and one for offline content, each set and read through its own accessor; toString prints
 * all four fields.
 */
package com.sina.lottery.lotto.expert.entity;

public class HomeTabEntity {

    private String title;
    private String type;
    private String apiUrlOnline;
    private String apiUrlOffline;

    public String getApiUrlOffline() {
        return apiUrlOffline;
    }

    public String getApiUrlOnline() {
        return apiUrlOnline;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setApiUrlOffline(String apiUrlOffline) {
        this.apiUrlOffline = apiUrlOffline;
    }

    public void setApiUrlOnline(String apiUrlOnline) {
        this.apiUrlOnline = apiUrlOnline;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A field that was never set prints as the text null inside its quotes, for example
     * title='null'.
     */
    @Override
    public String toString() {
        return "HomeTabEntity{" +
                "title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", apiUrlOnline='" + apiUrlOnline + '\'' +
                ", apiUrlOffline='" + apiUrlOffline + '\'' +
                '}';
    }
}
