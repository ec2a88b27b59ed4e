// Stand-in for NetEase NIM SDK's TeamMemberType (com.netease.nimlib.sdk.team.constant).
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    Normal, Owner, Manager
}
