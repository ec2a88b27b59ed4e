// Stand-in for NetEase NIM SDK's TeamTypeEnum (com.netease.nimlib.sdk.team.constant).
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Advanced
}
