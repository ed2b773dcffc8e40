package com.solvator.basiclib.net.model.newmodel.response;

public class FinancialCalendarReponse {

    public static class FinancialCalendar {
    }

    public static class FinancialCalendarReponseData {
        private String financialCalendarData;
        private String centralBankNews;
        private String financialEvent;
        private String holidayReport;

        public String getFinancialCalendarData() {
            return financialCalendarData;
        }

        public void setFinancialCalendarData(String financialCalendarData) {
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
    }
}
