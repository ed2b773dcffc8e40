/*
 * Carries a reply describing a socket endpoint: an account string, a broker number, a token, and a
 * nested AddressBean holding an address string and a ping value. toString renders the whole tree
 * as one line.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SocketAddressResponse {

    private String MT4Account;
    private int BrokerId;
    private String Token;
    private AddressBean Address;

    public AddressBean getAddress() {
        return Address;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    public String getMT4Account() {
        return MT4Account;
    }

    public String getToken() {
        return Token;
    }

    /**
     * The parameter differs from the field only in case, and Java is case sensitive, so the
     * unqualified Address names the field.
     */
    public void setAddress(AddressBean address) {
        Address = address;
    }

    public void setBrokerId(int brokerId) {
        BrokerId = brokerId;
    }

    public void setMT4Account(String MT4Account) {
        this.MT4Account = MT4Account;
    }

    public void setToken(String token) {
        Token = token;
    }

    @Override
    public String toString() {
        // Null fields print as null, and the nested Address prints through AddressBean.toString,
        // giving a form such as Address=AddressBean{address='h', ping=20}.
        return "SocketAddressResponse{" +
                "MT4Account='" + MT4Account + '\'' +
                ", BrokerId=" + BrokerId +
                ", Token='" + Token + '\'' +
                ", Address=" + Address +
                '}';
    }

    public static class AddressBean {
        private String address;
        private int ping;

        public String getAddress() {
            return address;
        }

        public int getPing() {
            return ping;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPing(int ping) {
            this.ping = ping;
        }

        @Override
        public String toString() {
            return "AddressBean{" +
                    "address='" + address + '\'' +
                    ", ping=" + ping +
                    '}';
        }
    }
}
