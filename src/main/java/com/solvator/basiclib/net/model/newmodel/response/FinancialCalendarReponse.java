/*
 * Gathers the financial calendar response shapes as static nested classes; the outer class holds
 * no state of its own. FinancialCalendarReponseData carries a flat list of calendar rows.
 * FinancialCalendarReponseDataNode carries the rows already split into FinancialCalendar groups,
 * each tagged with an image id. Both shapes add the same three lists of FinancialEventModel, but
 * under different field names, singular in one shape and plural in the other.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class FinancialCalendarReponse {

    /**
     * One group of calendar rows sharing a single image id; the rows keep the order of the list
     * they were given in.
     */
    public static class FinancialCalendar {
        private String imageId;
        /**
         * The rows are FinancialCalendarDataModel, so they can be sorted by time text through that
         * class's compareTo.
         */
        private List<FinancialCalendarDataModel> items;

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public List<FinancialCalendarDataModel> getItems() {
            return items;
        }

        public void setItems(List<FinancialCalendarDataModel> items) {
            this.items = items;
        }
    }

    /**
     * The flat shape: all rows in one list, with central bank news, financial events and holiday
     * reports beside them.
     */
    public static class FinancialCalendarReponseData {
        private List<FinancialCalendarDataModel> financialCalendarData;
        private List<FinancialEventModel> centralBankNews;
        private List<FinancialEventModel> financialEvent;
        private List<FinancialEventModel> holidayReport;

        public List<FinancialCalendarDataModel> getFinancialCalendarData() {
            return financialCalendarData;
        }

        public void setFinancialCalendarData(List<FinancialCalendarDataModel> financialCalendarData) {
            this.financialCalendarData = financialCalendarData;
        }

        public List<FinancialEventModel> getCentralBankNews() {
            return centralBankNews;
        }

        public void setCentralBankNews(List<FinancialEventModel> centralBankNews) {
            this.centralBankNews = centralBankNews;
        }

        public List<FinancialEventModel> getFinancialEvent() {
            return financialEvent;
        }

        public void setFinancialEvent(List<FinancialEventModel> financialEvent) {
            this.financialEvent = financialEvent;
        }

        public List<FinancialEventModel> getHolidayReport() {
            return holidayReport;
        }

        public void setHolidayReport(List<FinancialEventModel> holidayReport) {
            this.holidayReport = holidayReport;
        }
    }

    /**
     * The grouped shape. Copying from the flat shape means mapping financialEvent to
     * financialEvents and holidayReport to holidayReports, because the names differ.
     */
    public static class FinancialCalendarReponseDataNode {
        /**
         * Each element is a FinancialCalendar group rather than a single row, so callers go two
         * levels deep to reach the rows.
         */
        private List<FinancialCalendar> financialCalendarGroupData;
        private List<FinancialEventModel> centralBankNews;
        private List<FinancialEventModel> financialEvents;
        private List<FinancialEventModel> holidayReports;

        public List<FinancialCalendar> getFinancialCalendarGroupData() {
            return financialCalendarGroupData;
        }

        public void setFinancialCalendarGroupData(List<FinancialCalendar> financialCalendarGroupData) {
            this.financialCalendarGroupData = financialCalendarGroupData;
        }

        public List<FinancialEventModel> getCentralBankNews() {
            return centralBankNews;
        }

        public void setCentralBankNews(List<FinancialEventModel> centralBankNews) {
            this.centralBankNews = centralBankNews;
        }

        public List<FinancialEventModel> getFinancialEvents() {
            return financialEvents;
        }

        public void setFinancialEvents(List<FinancialEventModel> financialEvents) {
            this.financialEvents = financialEvents;
        }

        public List<FinancialEventModel> getHolidayReports() {
            return holidayReports;
        }

        public void setHolidayReports(List<FinancialEventModel> holidayReports) {
            this.holidayReports = holidayReports;
        }
    }
}
