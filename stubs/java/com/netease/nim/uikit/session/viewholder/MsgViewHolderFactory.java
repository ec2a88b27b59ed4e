// Stand-in for NetEase NIM uikit's MsgViewHolderFactory (com.netease.nim.uikit), which Maven
// Central does not serve. Only the member the live library calls.
package com.netease.nim.uikit.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class MsgViewHolderFactory {

    /**
     * The superclass of an attachment class while it is still an attachment; null at the top,
     * which ends a walk up the attachment classes.
     */
    public static Class<?> getSuperClass(Class<?> attachClass) {
        Class<?> superClass = attachClass == null ? null : attachClass.getSuperclass();
        return superClass != null && MsgAttachment.class.isAssignableFrom(superClass) ? superClass : null;
    }
}
