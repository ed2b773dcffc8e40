/*
 * Holds the six strings of a storage access grant: region, bucket, endpoint, and a key id, key
 * secret and security token. Each is read and written only through its getter and setter, with no
 * checks, so any of them can be null until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class GetAliTokenResponse {
    private String regionId;
    private String bucket;
    private String accessKeyId;
    private String accessKeySecret;
    /**
     * Stored beside the key pair as a plain string; this class never checks it or expires it.
     */
    private String securityToken;
    private String endpoint;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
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

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
