/*
 * Mutable body with an email, a code, a password, a platform string and an int source, exposed
 * through plain getters and setters.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class EmailRegisterPasswordRequest {
    private String email;
    private String code;
    /**
     * Stored and returned exactly as set; unset strings here stay null and source stays 0.
     */
    private String password;
    private String platform;
    private int source;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
