/*
 * Holds a trader commission query: an outer RequestDataType that wraps a GetTraderCommissionData
 * with range and sort codes, a nick name, paging values and an account string, all set by callers.
 */
package com.solvator.componentfollowtraders.request;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class GetTraderCommissionDataType extends RequestDataType {
	/**
	 * Null until setData is called.
	 */
	private GetTraderCommissionData data;

	public GetTraderCommissionData getData() {
		return data;
	}

	public void setData(GetTraderCommissionData data) {
		this.data = data;
	}

	public static class GetTraderCommissionData {
		public int rangeType;
		public int sortType;
		private String nickName;

		public int getRangeType() {
			return rangeType;
		}

		public void setRangeType(int rangeType) {
			this.rangeType = rangeType;
		}

		public int getSortType() {
			return sortType;
		}

		public void setSortType(int sortType) {
			this.sortType = sortType;
		}

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		/**
		 * These three fields have setters but no getters, so outside code can write them but not
		 * read them back.
		 */
		private int pageIndex;
		private int pageSize;
		private String MT4Account;

		public void setPageIndex(int pageIndex) {
			this.pageIndex = pageIndex;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public void setMT4Account(String MT4Account) {
			this.MT4Account = MT4Account;
		}
	}
}
