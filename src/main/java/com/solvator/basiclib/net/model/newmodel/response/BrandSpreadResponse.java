package com.solvator.basiclib.net.model.newmodel.response;

public class BrandSpreadResponse {
    private String servername;

    public String getServername() {
        return servername;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public static class ServeridsBean {
        private String servername;

        public String getServername() {
            return servername;
        }

        public void setServername(String servername) {
            this.servername = servername;
        }
    }

    public static class SybspreadBean {
    }
}
