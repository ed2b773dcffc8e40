// Stand-in for the NetEase IM SDK (com.netease.nimlib), written from this app's calls; backed by the in-process IM in com.netease.nimlib.standin.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINED, PWD_ERROR
}
