package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static localserver.LocalApiServer.*;

/**
 * Stand-in for the ReNU coupon API. Headers x-api-key (blank: 403) and x-access-token (the MaBaas
 * get_drugstore_mori_token token; unknown: 401). Answers {"result":[{...}]}; errors carry
 * errorMessages with reasonCode 404001 (no home store set), 503001 (maintenance), 401001, 403001,
 * 404002 (unknown coupon), 409001 (reservation limit), 400001 (bad body).
 */
final class ReNUServer {
    private ReNUServer() {
    }

    static Reply handle(Req r) {
        if (maintenance) return error(503, "503001", "ただいまメンテナンス中です");
        if (r.header("x-api-key").isEmpty()) return error(403, "403001", "APIキーがありません");
        JsonObject m = renuTokens.get(r.header("x-access-token"));
        if (m == null) return error(401, "401001", "アクセストークンが正しくありません");
        JsonObject renu = db.getAsJsonObject("renu");
        JsonObject o = new JsonObject();
        switch (r.method + " " + r.path) {
            case "GET /system/listConfiguration":
                return result(200, renu.getAsJsonObject("config"));
            case "GET /coupon/listCustomerTab":
                if (store(r.p("storeCode"), m).isEmpty()) return noStore();
                o.add("tabs", renu.getAsJsonArray("tabs"));
                return result(200, o);
            case "GET /coupon/listCustomerCoupon":
            case "GET /coupon/listCustomerOOCoupon":
                String store = store("", m);
                if (store.isEmpty()) return noStore();
                o.add("coupons", coupons(renu.getAsJsonArray(r.path.endsWith("OOCoupon") ? "ooCoupons" : "coupons"), store));
                return result(200, o);
            case "GET /coupon/listReservedCoupon":
                JsonArray reserved = new JsonArray();
                reservations(m).entrySet().forEach(e -> reserved.add(e.getValue()));
                o.add("reservedCoupons", reserved);
                return result(200, o);
            case "POST /coupon/updateReservedCoupon":
                return reserve(r, m, renu);
            case "POST /member/updateMyStore":
                JsonObject body = r.json();
                if (body == null || str(body, "storeCode").isEmpty()) return error(400, "400001", "店舗が指定されていません");
                m.addProperty("myStore", str(body, "storeCode"));
                return result(200, o);
            case "POST /log/storeOperationLog":
            case "POST /log/storeCouponDisplayLog":
                log(r, r.json());
                return result(200, o);
            default:
                return error(404, "404000", "Not Found");
        }
    }

    private static Reply reserve(Req r, JsonObject m, JsonObject renu) {
        JsonObject body = r.json();
        if (body == null || str(body, "couponId").isEmpty() || !body.has("reservedCount")) {
            return error(400, "400001", "リクエストが正しくありません");
        }
        String id = str(body, "couponId");
        JsonObject coupon = null;
        for (String list : new String[]{"coupons", "ooCoupons"}) {
            for (JsonElement e : renu.getAsJsonArray(list)) {
                if (str(e.getAsJsonObject(), "couponId").equals(id)) coupon = e.getAsJsonObject();
            }
        }
        if (coupon == null) return error(404, "404002", "クーポンが見つかりません");
        JsonObject reservations = reservations(m);
        int count = body.get("reservedCount").getAsInt();
        if (count <= 0) {
            reservations.remove(id);
        } else {
            if (!reservations.has(id) && total(reservations) >= renu.getAsJsonObject("config").get("maxReservedCount").getAsInt()) {
                return error(409, "409001", "予約できるクーポンの上限に達しています");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("couponId", id);
            if (body.has("skuCode")) entry.addProperty("skuCode", str(body, "skuCode"));
            entry.addProperty("reservedCount", count);
            entry.addProperty("couponName", str(coupon, "couponName"));
            reservations.add(id, entry);
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalReservedCount", total(reservations));
        return result(200, o);
    }

    private static String store(String asked, JsonObject m) {
        return asked.isEmpty() ? str(m, "myStore") : asked;
    }

    private static Reply noStore() {
        return error(404, "404001", "お気に入り店舗が設定されていません");
    }

    /** Coupons for every store plus those limited to this store (seed key storeCode, not sent). */
    private static JsonArray coupons(JsonArray all, String store) {
        JsonArray list = new JsonArray();
        for (JsonElement e : all) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (c.has("storeCode") && !norm(str(c, "storeCode")).equals(norm(store))) continue;
            c.remove("storeCode");
            list.add(c);
        }
        return list;
    }

    private static JsonObject reservations(JsonObject m) {
        if (!m.has("reservations")) m.add("reservations", new JsonObject());
        return m.getAsJsonObject("reservations");
    }

    private static int total(JsonObject reservations) {
        return reservations.entrySet().stream().mapToInt(e -> e.getValue().getAsJsonObject().get("reservedCount").getAsInt()).sum();
    }
}
