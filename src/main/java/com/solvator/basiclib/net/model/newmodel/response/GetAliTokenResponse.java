package com.solvator.basiclib.net.model.newmodel.response;

public class GetAliTokenResponse {
    private int regionId;
    private String bucket;
    private int accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private double endpoint;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public int getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(int accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public double getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(double endpoint) {
        this.endpoint = endpoint;
    }
}
