/*
 * Describes one match tab by id, title, url, sports and tabId, and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the five fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in the same order, so the two must
 * change together.
 */
package com.sina.lottery.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sina.lottery.common.entity.BaseEntity;

public class MatchTabEntity extends BaseEntity implements Parcelable {

  private long id;
  private String title;
  private String url;
  private String sports;
  private String tabId;

  /**
   * tabId is not a parameter here, so it stays null until setTabId is called.
   */
  public MatchTabEntity(long id, String title, String url,
      String sports) {
    this.id = id;
    this.title = title;
    this.url = url;
    this.sports = sports;
  }

  public long getId() {
    return id;
  }

  public String getSports() {
    return sports;
  }

  public String getTabId() {
    return tabId;
  }

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setSports(String sports) {
    this.sports = sports;
  }

  public void setTabId(String tabId) {
    this.tabId = tabId;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The order is id, title, url, sports, tabId; any mismatch with the reading constructor would
   * shift values into the wrong fields.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.id);
    dest.writeString(this.title);
    dest.writeString(this.url);
    dest.writeString(this.sports);
    dest.writeString(this.tabId);
  }

  /**
   * Leaves id at 0 and every string null.
   */
  public MatchTabEntity() {
  }

  /**
   * Reads in exactly the order writeToParcel writes, and a string written as null reads back as
   * null.
   */
  protected MatchTabEntity(Parcel in) {
    this.id = in.readLong();
    this.title = in.readString();
    this.url = in.readString();
    this.sports = in.readString();
    this.tabId = in.readString();
  }

  public static final Parcelable.Creator<MatchTabEntity> CREATOR = new Parcelable.Creator<MatchTabEntity>() {
    @Override
    public MatchTabEntity createFromParcel(Parcel source) {
      return new MatchTabEntity(source);
    }

    @Override
    public MatchTabEntity[] newArray(int size) {
      return new MatchTabEntity[size];
    }
  };
}
