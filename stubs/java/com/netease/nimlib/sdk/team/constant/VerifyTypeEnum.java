// Stand-in for NetEase NIM SDK's VerifyTypeEnum (com.netease.nimlib.sdk.team.constant).
package com.netease.nimlib.sdk.team.constant;

public enum VerifyTypeEnum {
    Free
}
