// Stand-in for the xiaoneng (Ntalker) customer-service SDK's ChatParamsBody (cn.xiaoneng.coreapi),
// which Maven Central does not serve: the goods details a chat is opened with.
package cn.xiaoneng.coreapi;

public class ChatParamsBody {

    public ItemParamsBody itemparams = new ItemParamsBody();

    public static class ItemParamsBody {
        public int appgoodsinfo_type;
        public int clientgoodsinfo_type;
        public int clicktoshow_type;
        public String goods_id;
        public String itemparam;
    }
}
