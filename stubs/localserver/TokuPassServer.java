package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static localserver.LocalApiServer.*;

/**
 * Stand-in for the TokuPass API. Headers x-api-key (blank: 401) and x-access-token (the MaBaas
 * get_drugstore_mori_token_be token; unknown or expired: 403). Answers {"result":[{...}]}; errors
 * carry errorMessages with guidanceText: 400 (bad barcode, activation refused), 404 (no TokuPass
 * code, unknown product), 503 (maintenance), 500 (server failure).
 */
final class TokuPassServer {
    static final class Token {
        final JsonObject member;
        long expires;

        Token(JsonObject member, long expires) {
            this.member = member;
            this.expires = expires;
        }
    }

    private TokuPassServer() {
    }

    static Reply handle(Req r) {
        if (maintenance) return error(503, "503001", "ただいまメンテナンス中です。しばらくお待ちください。");
        if (r.header("x-api-key").isEmpty()) return error(401, "401001", "認証に失敗しました。");
        Token token = tokupassTokens.get(r.header("x-access-token"));
        if (token == null || token.expires < System.currentTimeMillis()) {
            return error(403, "403001", "認証の有効期限が切れました。もう一度お試しください。");
        }
        JsonObject m = token.member;
        JsonObject tp = db.getAsJsonObject("tokupass");
        JsonObject o = new JsonObject();
        switch (r.method + " " + r.path) {
            case "GET /system/listConfiguration":
                return result(200, tp.getAsJsonObject("config"));
            case "GET /ticket/getNumberOfTicket":
                o.add("numberOfTicket", m.get("numberOfTicket"));
                o.add("memberType", m.get("memberType"));
                return result(200, o);
            case "GET /tokupass/getTokupassCode":
                if (str(m, "tokupassCode").isEmpty()) return error(404, "404001", "トクパスの登録がありません。");
                o.add("tokupassCode", m.get("tokupassCode"));
                return result(200, o);
            case "GET /tokupass/listCustomerTokupass":
                o.add("current", withActivation(tp.getAsJsonArray("current"), m));
                o.add("previous", withActivation(tp.getAsJsonArray("previous"), m));
                return result(200, o);
            case "POST /tokupass/activateTokupass":
                return activate(r, m, tp);
            case "GET /tokupass/tokupassChecker":
                return checker(r, tp);
            case "GET /challenge/listCustomerChallengeCondition":
                JsonArray challenges = new JsonArray();
                for (JsonElement e : tp.getAsJsonArray("challenges")) {
                    if (str(e.getAsJsonObject(), "memberType").equals(str(m, "memberType"))) challenges.add(e);
                }
                JsonObject body = new JsonObject();
                body.add("result", challenges.isEmpty() ? tp.getAsJsonArray("challenges") : challenges);
                return json(200, body);
            case "POST /log/storeOperationLog":
                log(r, r.json());
                return result(200, o);
            default:
                return error(404, "404000", "Not Found");
        }
    }

    private static Reply activate(Req r, JsonObject m, JsonObject tp) {
        JsonObject body = r.json();
        String id = str(body, "tokupassId");
        boolean current = false;
        for (JsonElement e : tp.getAsJsonArray("current")) current |= str(e.getAsJsonObject(), "tokupassId").equals(id);
        if (!current) return error(400, "400002", "このトクパスは選択できません。");
        if (m.getAsJsonObject("activations").has(id)) return error(400, "400003", "このトクパスは選択済みです。");
        if (m.get("numberOfTicket").getAsInt() <= 0) return error(400, "400004", "選択できるトクパスの残りがありません。");
        m.getAsJsonObject("activations").addProperty(id, now());
        m.addProperty("numberOfTicket", m.get("numberOfTicket").getAsInt() - 1);
        JsonObject o = new JsonObject();
        o.addProperty("message", "OK");
        return result(200, o);
    }

    /** resultCode "0" with the matched pass for a product in this season's passes, "1" otherwise. */
    private static Reply checker(Req r, JsonObject tp) {
        String sku = r.p("skuCode");
        if (!sku.matches("\\d{8}|\\d{13}")) return error(400, "400001", "バーコードを読み取れませんでした。");
        JsonObject item = tp.getAsJsonObject("skus").getAsJsonObject(sku);
        if (item == null) return error(404, "404002", "対象の商品が見つかりませんでした。");
        String id = str(item, "tokupassId");
        boolean current = false;
        for (JsonElement e : tp.getAsJsonArray("current")) current |= !id.isEmpty() && str(e.getAsJsonObject(), "tokupassId").equals(id);
        JsonObject o = new JsonObject();
        if (current) o.addProperty("matchedTokupassId", id);
        o.addProperty("skuName", str(item, "skuName"));
        o.addProperty("resultCode", current ? "0" : "1");
        return result(200, o);
    }

    private static JsonArray withActivation(JsonArray passes, JsonObject m) {
        JsonArray list = new JsonArray();
        for (JsonElement e : passes) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            String date = str(m.getAsJsonObject("activations"), str(p, "tokupassId"));
            p.addProperty("activateFlag", date.isEmpty() ? 0 : 1);
            if (!date.isEmpty()) p.addProperty("activateDate", date);
            list.add(p);
        }
        return list;
    }
}
