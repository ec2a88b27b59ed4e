// Stand-in for NetEase NIM SDK's SessionTypeEnum (com.netease.nimlib.sdk.msg.constant).
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    Team
}
