// Part of the API server stand-in (see ApiServer): top-up packages and top-up orders. The payment
// service behind an order is a stand-in too: it answers every order UNPAID, so no coins are added.
package apiserver;

import static apiserver.ApiServer.obj;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;
import apiserver.Store.User;
import com.galnobex.app.base.config.ApiUrls;

import java.util.Map;

class PayApi {

    private final Store store;
    private int orders;

    PayApi(Store store) {
        this.store = store;
    }

    void register(ApiServer s) {
        s.on(ApiUrls.SUBJECT_LIST, r -> {
            r.me();
            return obj("list", store.data.subjects);
        });
        s.on(ApiUrls.PAY_ORDER, this::order);
    }

    /** subject_id: a package of the list; or rmb + coin: a discount offer. */
    private Object order(Req r) throws ApiError {
        User me = r.me();
        int rmb;
        int coin;
        if (!r.str("subject_id").isEmpty()) {
            String id = r.str("subject_id");
            Map<String, Object> subject = store.data.subjects.stream()
                    .filter(x -> id.equals(String.valueOf(x.get("subject_id")))).findFirst()
                    .orElseThrow(() -> new ApiError(100002, "充值套餐不存在"));
            rmb = ((Number) subject.get("rmb")).intValue();
            coin = ((Number) subject.get("coin")).intValue();
        } else {
            rmb = r.num("rmb");
            coin = r.num("coin");
            if (rmb <= 0 || coin <= 0) throw new ApiError(100002, "请选择充值金额");
        }
        String payType = r.str("pay_type").isEmpty() ? "alipay" : r.str("pay_type");
        if (!payType.equals("alipay") && !payType.equals("wechat")) throw new ApiError(100002, "不支持的支付方式");
        return obj("order_no", "P" + me.user_id + "-" + (++orders), "rmb", rmb, "coin", coin,
                "pay_type", payType, "pay_status", "UNPAID", "total_coin", me.coins);
    }
}
