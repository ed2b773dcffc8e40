/*
 * Request body for a financial calendar list: it inherits the request type from RequestDataType
 * and adds a payload of a keyword, begin and end dates as text, and three string lists.
 */
package com.solvator.basiclib.net.model.oldmodel;

import java.util.List;

public class GetFinancialCalendarListRequestDataType extends RequestDataType {
    private GetFinancialCalendarListRequestData requestData;

    public GetFinancialCalendarListRequestData getRequestData() {
        return requestData;
    }

    public void setRequestData(GetFinancialCalendarListRequestData requestData) {
        this.requestData = requestData;
    }

    /**
     * The payload has setters and no getters; values are stored as given, null included, and no
     * date format or list content is checked.
     */
    public static class GetFinancialCalendarListRequestData {
        private String keyWord;
        private String beginDate;
        private String endDate;
        private List<String> categories;
        private List<String> importances;
        private List<String> countries;

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * The list is kept by reference, so later changes the caller makes to it show up in the
         * request.
         */
        public void setCategories(List<String> categories) {
            this.categories = categories;
        }

        public void setImportances(List<String> importances) {
            this.importances = importances;
        }

        public void setCountries(List<String> countries) {
            this.countries = countries;
        }
    }
}
