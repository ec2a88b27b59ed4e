package com.quavorix.lovegomall.lovegomall.mybusiness.model.index;

/**
 * 账户在其他端登录
 */

public class IndexLoginByOtherClient {
}
