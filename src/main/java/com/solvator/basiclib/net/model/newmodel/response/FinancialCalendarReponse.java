package com.solvator.basiclib.net.model.newmodel.response;

public class FinancialCalendarReponse {

    public static class FinancialCalendar {
    }

    public static class FinancialCalendarReponseData {
    }

    public static class FinancialCalendarReponseDataNode {
    }
}
