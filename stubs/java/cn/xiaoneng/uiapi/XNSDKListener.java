// Stand-in for the xiaoneng (Ntalker) customer-service SDK's XNSDKListener (cn.xiaoneng.uiapi),
// which Maven Central does not serve.
package cn.xiaoneng.uiapi;

public interface XNSDKListener {

    void onClickShowGoods(int cardPosition, int btnPosition, String goodTitle, String goodWords,
            String goodPrice, String goodCount, String btnText, String proCode);

    void onChatMsg(boolean isFromSDK, String message, String time, String title, long date, boolean isPOPWindow);

    void onClickUrlorEmailorNumber(int type, String matchedStr);

    void onClickMatchedStr(String type, String matchedStr);

    void onUnReadMsg(String currentChatId, String from, String msgBody, int msgType);

    void onError(int errorCode);
}
