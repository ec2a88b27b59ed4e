// Stand-in for NetEase NIM SDK's TeamFieldEnum (com.netease.nimlib.sdk.team.constant).
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    VerifyType
}
