/*
 * Holds one match-list response as a wrapper whose single result bean carries a status code and
 * message, the match rows in data, the leagues present, a dataSize count, a noMatchText, the
 * queried date string and a lastId string. The beans only store and return values, so whatever
 * fills them decides every one. The field comments show the expected JSON shape, with code -204
 * and an empty data list in the sample.
 */
package com.sina.lottery.match.entity;

import com.sina.lottery.common.entity.BaseEntity;

import java.util.List;

public class MatchListEntity extends BaseEntity {

  /**
   * result : {"status":{"code":-204,"msg":""},"data":[],"dataSize":0,"leagues":[],"noMatchText":"","queryDate":"","lastId":null}
   */

  private ResultBean result;

  public ResultBean getResult() {
    return result;
  }

  public void setResult(ResultBean result) {
    this.result = result;
  }

  public static class ResultBean {

    /**
     * Public fields with no accessors, both starting false; nothing here sets them, so they stay
     * false until other code assigns them.
     */
    public Boolean isFirstDate = false;
    public Boolean isLastDate = false;
    /**
     * status : {"code":-204,"msg":""}
     * data : []
     * dataSize : 0
     * leagues : []
     * noMatchText :
     * queryDate :
     * lastId : null
     */

    private StatusBean status;
    /**
     * A separate count that nothing here keeps equal to data.size(), so the two can disagree.
     */
    private int dataSize;
    private String noMatchText;
    private String queryDate;
    /**
     * The sample shows lastId as null, so readers must allow for null.
     */
    private String lastId;

    /**
     * Null until set; the sample shows an empty list when no rows come back, so callers should
     * handle both null and empty.
     */
    private List<MatchDetailBean> data;

    private List<LeagueEntity> leagues;

    public List<MatchDetailBean> getData() {
      return data;
    }

    public int getDataSize() {
      return dataSize;
    }

    public String getLastId() {
      return lastId;
    }

    public List<LeagueEntity> getLeagues() {
      return leagues;
    }

    public String getNoMatchText() {
      return noMatchText;
    }

    public String getQueryDate() {
      return queryDate;
    }

    public StatusBean getStatus() {
      return status;
    }

    public void setData(List<MatchDetailBean> data) {
      this.data = data;
    }

    public void setDataSize(int dataSize) {
      this.dataSize = dataSize;
    }

    public void setLastId(String lastId) {
      this.lastId = lastId;
    }

    public void setLeagues(List<LeagueEntity> leagues) {
      this.leagues = leagues;
    }

    public void setNoMatchText(String noMatchText) {
      this.noMatchText = noMatchText;
    }

    public void setQueryDate(String queryDate) {
      this.queryDate = queryDate;
    }

    public void setStatus(StatusBean status) {
      this.status = status;
    }

    /**
     * code is a primitive int, so it reads 0 when never set, while msg stays null.
     */
    public static class StatusBean {

      /**
       * code : -204
       * msg :
       */

      private int code;
      private String msg;

      public int getCode() {
        return code;
      }

      public String getMsg() {
        return msg;
      }

      public void setCode(int code) {
        this.code = code;
      }

      public void setMsg(String msg) {
        this.msg = msg;
      }
    }

  }
}
