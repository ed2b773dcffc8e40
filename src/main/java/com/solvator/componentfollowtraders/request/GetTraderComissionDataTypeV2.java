/*
 * Describes a paged commission query request. The outer type extends RequestDataType and carries
 * one nested GetTraderComissionV2RequestData, which holds a time window, a page position and size,
 * a keyword and an enabled flag. Callers fill the nested object through its setters and attach it
 * with setRequestData. The outer object only holds that reference.
 */
package com.solvator.componentfollowtraders.request;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class GetTraderComissionDataTypeV2 extends RequestDataType {

  public static final String FOLLOW_TYPE = "Follow";
  public static final String TRADE_TYPE = "Trade";

  /**
   * Null until setRequestData is called; getRequestData returns whatever was last set.
   */
  private GetTraderComissionV2RequestData requestData;

  public static class GetTraderComissionV2RequestData {

    /**
     * These fields are public as well as having accessors, so code can read or write them either
     * way.
     */
    public String endTime;
    public int pageIndex;
    public int pageSize;
    public String beginTime;
    public String keyword;
    public boolean enabled;

    public String getEndTime() {
      return endTime;
    }

    public int getPageIndex() {
      return pageIndex;
    }

    public int getPageSize() {
      return pageSize;
    }

    public String getBeginTime() {
      return beginTime;
    }

    public String getKeyword() {
      return keyword;
    }

    public boolean isEnabled() {
      return enabled;
    }

    public void setEnabled(boolean enabled) {
      this.enabled = enabled;
    }

    public void setEndTime(String endTime) {
      this.endTime = endTime;
    }

    public void setPageIndex(int pageIndex) {
      this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
      this.pageSize = pageSize;
    }

    public void setBeginTime(String beginTime) {
      this.beginTime = beginTime;
    }

    public void setKeyword(String keyword) {
      this.keyword = keyword;
    }
  }

  public GetTraderComissionV2RequestData getRequestData() {
    return requestData;
  }

  public void setRequestData(GetTraderComissionV2RequestData requestData) {
    this.requestData = requestData;
  }
}
