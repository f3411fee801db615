/*
 * Holds an isCustom flag and two lists of Tag entries, items and others. The field comment's
 * sample shows others as a list of objects, each with an alias, a key and a name.
 */
package com.sina.lottery.match.entity;

import java.util.List;

public class OddsDiyResult {

  /**
   * isCustom : false
   * others : [{"alias":"necaiyoudanmirs","key":"necaiyoudanmirs","name":"任9场"},{"alias":"fourgoalscnmirs","key":"fourgoalscnmirs","name":"4场进球"},{"alias":"zc6+1mirs","key":"zc6+1mirs","name":"6+1"},{"alias":"rqspfmirs","key":"rqspfmirs","name":"让球胜平负"},{"alias":"zc14c9mirs","key":"zc14c9mirs","name":"14场-胜负"},{"alias":"halfallcnmirs","key":"halfallcnmirs","name":"半全场"},{"alias":"zc14c9rmirs","key":"zc14c9rmirs","name":"14场-让球"},{"alias":"sevengoalscnmirs","key":"sevengoalscnmirs","name":"6场半全场"}]
   */

  private boolean isCustom;
  private List<Tag> others;

  public List<Tag> getItems() {
    return items;
  }

  public void setItems(List<Tag> items) {
    this.items = items;
  }

  /**
   * items has no entry in the sample above and stays null until setItems is called or the field is
   * filled some other way.
   */
  private List<Tag> items;

  public boolean isCustom() {
    return isCustom;
  }

  /**
   * The accessor pair isCustom and setCustom drops the "is" from the field name, in the usual
   * style for a boolean property.
   */
  public void setCustom(boolean custom) {
    isCustom = custom;
  }

  public List<Tag> getOthers() {
    return others;
  }

  public void setOthers(List<Tag> others) {
    this.others = others;
  }


}
