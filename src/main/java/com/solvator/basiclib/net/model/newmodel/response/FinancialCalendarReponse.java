package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class FinancialCalendarReponse {

    public static class FinancialCalendar {
        private String imageId;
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

    public static class FinancialCalendarReponseData {
        private List<FinancialCalendarDataModel> financialCalendarData;
        private String centralBankNews;
        private String financialEvent;
        private String holidayReport;

        public List<FinancialCalendarDataModel> getFinancialCalendarData() {
            return financialCalendarData;
        }

        public void setFinancialCalendarData(List<FinancialCalendarDataModel> financialCalendarData) {
            this.financialCalendarData = financialCalendarData;
        }

        public String getCentralBankNews() {
            return centralBankNews;
        }

        public void setCentralBankNews(String centralBankNews) {
            this.centralBankNews = centralBankNews;
        }

        public String getFinancialEvent() {
            return financialEvent;
        }

        public void setFinancialEvent(String financialEvent) {
            this.financialEvent = financialEvent;
        }

        public String getHolidayReport() {
            return holidayReport;
        }

        public void setHolidayReport(String holidayReport) {
            this.holidayReport = holidayReport;
        }
    }

    public static class FinancialCalendarReponseDataNode {
        private List<FinancialCalendar> financialCalendarGroupData;
        private String centralBankNews;
        private String financialEvents;
        private String holidayReports;

        public List<FinancialCalendar> getFinancialCalendarGroupData() {
            return financialCalendarGroupData;
        }

        public void setFinancialCalendarGroupData(List<FinancialCalendar> financialCalendarGroupData) {
            this.financialCalendarGroupData = financialCalendarGroupData;
        }

        public String getCentralBankNews() {
            return centralBankNews;
        }

        public void setCentralBankNews(String centralBankNews) {
            this.centralBankNews = centralBankNews;
        }

        public String getFinancialEvents() {
            return financialEvents;
        }

        public void setFinancialEvents(String financialEvents) {
            this.financialEvents = financialEvents;
        }

        public String getHolidayReports() {
            return holidayReports;
        }

        public void setHolidayReports(String holidayReports) {
            this.holidayReports = holidayReports;
        }
    }
}
