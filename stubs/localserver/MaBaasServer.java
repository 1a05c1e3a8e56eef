package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static localserver.LocalApiServer.*;

/**
 * Stand-in for the MaBaas platform API: POST /platformapi switched on "act" (form fields).
 * The app's acts get_drugstore_mori_* etc. answer XML (root result) or JSON as the app reads them;
 * the framework acts get_shop ... get_benefit_list, get_news_list, get_shop_list answer XML. The SMS REST paths are aliases.
 */
final class MaBaasServer {
    private static final Map<String, String> ALIASES = Map.of(
            "GET /birthday", "get_drugstore_mori_demographic",
            "POST /birthday", "set_drugstore_mori_demographic",
            "GET /migrationcode", "get_drugstore_mori_transition_code",
            "GET /cardnumber", "get_drugstore_mori_member",
            "POST /telephonenumber", "set_drugstore_mori_phone_number",
            "POST /sendsms", "execute_drugstore_mori_send_sms");
    private static final long SMS_VALID_MILLIS = 10 * 60 * 1000;

    private MaBaasServer() {
    }

    static Reply handle(Req r) {
        String act = ALIASES.getOrDefault(r.method + " " + r.path, "/platformapi".equals(r.path) ? r.p("act") : "");
        switch (act) {
            case "get_drugstore_mori_token": return renuToken(r);
            case "get_drugstore_mori_token_be": return tokupassToken(r);
            case "get_drugstore_mori_tokupass": return course(r);
            case "get_drugstore_mori_point": return point(r);
            case "get_drugstore_mori_question": return question(r);
            case "register_drugstore_mori_question": return answer(r);
            case "member_info_favorite_list": return favoriteList(r);
            case "migrate_member_info": return migrate(r);
            case "new_shop_list": return newShopList(r);
            case "get_drugstore_mori_member": return memberByPhone(r);
            case "execute_drugstore_mori_send_sms": return sendSms(r);
            case "get_drugstore_mori_transition_code": return transitionCode(r);
            case "set_drugstore_mori_phone_number": return phoneNumber(r);
            case "get_drugstore_mori_demographic": return demographic(r);
            case "set_drugstore_mori_demographic": return setDemographic(r);
            case "get_shop": return shop(r);
            case "get_nearest_shop": return nearestShop(r);
            case "get_shop_list": return xml(r, null, null, "<shop_list>" + list(db.getAsJsonArray("shops"), "shop", 0, 0) + "</shop_list>");
            case "get_point_history_total": return pointTotal(r);
            case "regist_member_attribute": return registAttribute(r);
            case "get_contact_code": return xml(r, null, null, el("contact_code",
                    contactCodes.computeIfAbsent(r.installId(), k -> "CT" + randomDigits(8))));
            case "get_brand_list": return xml(r, null, null, "<brand_list>" + list(db.getAsJsonArray("brands"), "brand", 0, 0) + "</brand_list>");
            case "get_shop_benefit": return benefits(r, r.p("a_shop_id"));
            case "get_benefit_list": return benefits(r, "");
            case "get_news_list": return xml(r, null, null, "<news_list>" + list(db.getAsJsonArray("news"), "news", 0, 0) + "</news_list>");
            default: return xml(r, "1", "unknown act: " + act, "");
        }
    }

    // ReNU access token; never expires. The shop becomes the member's store if none is set.
    private static Reply renuToken(Req r) {
        JsonObject m = findMember(r.p("n_card_no"));
        if (m == null) return xml(r, "1", "会員が見つかりません", "");
        if (str(m, "renuToken").isEmpty()) {
            m.addProperty("renuToken", "rn_" + randomHex(16));
            renuTokens.put(str(m, "renuToken"), m);
        }
        if (str(m, "myStore").isEmpty()) m.addProperty("myStore", r.p("a_publish_shop_code"));
        return xml(r, null, null, el("access_token", str(m, "renuToken")));
    }

    // TokuPass access token, valid for tokupass.tokenTtlSeconds.
    private static Reply tokupassToken(Req r) {
        String card = !r.p("a_manage_code").isEmpty() ? r.p("a_manage_code")
                : !r.p("n_card_no").isEmpty() ? r.p("n_card_no") : r.p("n_card_number");
        JsonObject m = findMember(card);
        if (m == null) return xml(r, "1", "会員が見つかりません", "");
        String token = "tp_" + randomHex(16);
        long ttl = db.getAsJsonObject("tokupass").get("tokenTtlSeconds").getAsLong();
        tokupassTokens.put(token, new TokuPassServer.Token(m, System.currentTimeMillis() + ttl * 1000));
        return xml(r, null, null, el("access_token", token));
    }

    // visits, spend and points of the member's course.
    private static Reply course(Req r) {
        JsonObject m = findMember(r.p("n_card_no"));
        if (m == null) return xml(r, "1", "会員が見つかりません", "");
        return xml(r, null, null, elements(m.getAsJsonObject("course")));
    }

    // card status, points and home shop; error_code 100 for a device whose card moved away.
    private static Reply point(Req r) {
        if (migratedInstalls.contains(r.p("a_install_id"))) return xml(r, "100", "この会員証は他の端末に引き継がれています", "");
        JsonObject m = findMember(r.p("n_card_no"));
        if (m == null) return xml(r, null, null, el("card_st", "1"));
        return xml(r, null, null, el("card_st", str(m, "cardSt")) + el("card_type", str(m, "cardType"))
                + el("nyutenpo_cd", str(m, "nyutenpoCd")) + el("newbuy_dt", str(m, "newbuyDt"))
                + el("point_qt", str(m, "points")));
    }

    // questionnaire titles; err_cd 532 = already answered, 531 = questionnaire closed.
    private static Reply question(Req r) {
        JsonObject m = findMember(r.p("n_card_no"));
        JsonObject q = db.getAsJsonObject("questionnaires").getAsJsonObject(r.p("a_question_no"));
        if (m == null || q == null) return xml(r, null, null, el("notify", "1") + el("err_mes", "アンケートが見つかりません"));
        if (q.has("closed")) return xml(r, null, null, el("notify", "1") + el("err_cd", "531"));
        if (answers(m).has(r.p("a_question_no"))) return xml(r, null, null, el("notify", "1") + el("err_cd", "532"));
        StringBuilder b = new StringBuilder(el("notify", "0") + el("rownum", "1") + el("add_point_qt", str(q, "addPoint")));
        JsonArray titles = q.getAsJsonArray("titles");
        for (int i = 0; i < titles.size(); i++) b.append(el("question" + (i + 1), titles.get(i).getAsString()));
        return xml(r, null, null, b.toString());
    }

    // stores the answers once per member and questionnaire, and credits the points.
    private static Reply answer(Req r) {
        JsonObject m = findMember(r.p("n_card_no"));
        String no = r.p("a_question_no");
        JsonObject q = db.getAsJsonObject("questionnaires").getAsJsonObject(no);
        if (m == null || q == null || q.has("closed")) {
            return xml(r, null, null, el("notify", "1") + el("err_cd", "531") + el("err_mes", "このアンケートは回答できません"));
        }
        if (answers(m).has(no)) return xml(r, null, null, el("notify", "1") + el("err_cd", "533") + el("err_mes", "このアンケートは回答済みです"));
        JsonObject a = new JsonObject();
        for (String key : new String[]{"n_answer1", "n_answer2", "n_answer3", "n_answer_date", "n_answer_time"}) {
            if (r.params.containsKey(key)) a.addProperty(key, r.p(key));
        }
        answers(m).add(no, a);
        m.addProperty("points", m.get("points").getAsInt() + q.get("addPoint").getAsInt());
        return xml(r, null, null, el("notify", "0") + el("rownum", "1") + el("add_point_qt", str(q, "addPoint")));
    }

    private static JsonObject answers(JsonObject m) {
        if (!m.has("answers")) m.add("answers", new JsonObject());
        return m.getAsJsonObject("answers");
    }

    // the favourite shop of the member bound to this install id (or, failing that, this window).
    private static Reply favoriteList(Req r) {
        String card = cardOfInstall(r.p("a_install_id"));
        JsonObject m = findMember(card != null ? card : windowCards.get(r.p("a_window_id")));
        JsonObject s = m == null ? null : shopByTsc(str(m, "myStore"));
        if (s == null) return xml(r, null, null, "");
        return xml(r, null, null, "<shop id=\"" + esc(str(s, "shop_id")) + "\">" + param("company_name", str(s, "shop_name"))
                + param("tsc_cd", str(s, "tsc_cd")) + "</shop>");
    }

    // takes the member over to this device; the device it had before gets error_code 100 from get_drugstore_mori_point.
    private static Reply migrate(Req r) {
        JsonObject m = findMember(r.p("a_manage_code"));
        if (m == null || r.p("a_migrate_code").isEmpty() || !r.p("a_migrate_code").equals(str(m, "migrationCode"))) {
            return xml(r, "1", "カード番号または引き継ぎコードが正しくありません", el("result", "invalid"));
        }
        bind(str(m, "cardNo"), r.installId());
        windowCards.put(r.p("a_window_id"), str(m, "cardNo"));
        return xml(r, null, null, el("result", "success"));
    }

    // JSON: the shop for a TSC code, echoing the code as sent; "shop": null when none.
    private static Reply newShopList(Req r) {
        JsonObject s = shopByTsc(r.p("a_tsc_cd"));
        JsonObject o = jsonResult(null, null);
        if (s == null) {
            o.add("shop", JsonNull.INSTANCE);
        } else {
            JsonObject shop = new JsonObject();
            shop.addProperty("shop_id", str(s, "shop_id"));
            shop.addProperty("company_name", str(s, "shop_name"));
            shop.addProperty("tsc_cd", r.p("a_tsc_cd"));
            JsonArray list = new JsonArray();
            list.add(shop);
            o.add("shop", list);
        }
        return json(200, o);
    }

    // JSON: phone number -> card number.
    private static Reply memberByPhone(Req r) {
        for (JsonElement e : db.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (!r.p("n_telephonenumber").isEmpty() && r.p("n_telephonenumber").equals(str(m, "phone"))) {
                JsonObject o = jsonResult(null, null);
                o.addProperty("card_number", str(m, "cardNo"));
                return json(200, o);
            }
        }
        return json(200, jsonResult("1", "この電話番号で登録された会員が見つかりません"));
    }

    // JSON: "sends" a 6-digit code for (card, mobile); tests read it with LocalApiServer.smsCode(mobile).
    private static Reply sendSms(Req r) {
        String mobile = r.p("n_mobilenumber");
        if (findMember(r.p("n_card_number")) == null) return json(200, jsonResult("1", "会員が見つかりません"));
        if (!mobile.matches("0\\d{9,10}")) return json(200, jsonResult("2", "電話番号が正しくありません"));
        String code = randomDigits(6);
        smsCodes.put(norm(r.p("n_card_number")) + "|" + mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_VALID_MILLIS)});
        lastSms.put(mobile, code);
        return json(200, jsonResult(null, null));
    }

    /** Checks and uses up the SMS code sent for (card, mobile). */
    private static boolean checkSms(Req r) {
        String key = norm(r.p("n_card_number")) + "|" + r.p("n_mobilenumber");
        String[] sent = smsCodes.get(key);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis() || !sent[0].equals(r.p("n_authcode"))) return false;
        smsCodes.remove(key);
        return true;
    }

    // JSON: checks the SMS code sent to the member's own phone and issues a migration code.
    private static Reply transitionCode(Req r) {
        JsonObject m = findMember(r.p("n_card_number"));
        if (m == null || !r.p("n_mobilenumber").equals(str(m, "phone"))) return json(200, jsonResult("1", "会員情報が一致しません"));
        if (!checkSms(r)) return json(200, jsonResult("2", "認証コードが正しくないか、有効期限が切れています"));
        m.addProperty("migrationCode", randomDigits(6));
        JsonObject o = jsonResult(null, null);
        o.addProperty("migration_code", str(m, "migrationCode"));
        return json(200, o);
    }

    // JSON: checks the SMS code sent to the new number and makes it the member's phone.
    private static Reply phoneNumber(Req r) {
        JsonObject m = findMember(r.p("n_card_number"));
        if (m == null) return json(200, jsonResult("1", "会員が見つかりません"));
        if (!checkSms(r)) return json(200, jsonResult("2", "認証コードが正しくないか、有効期限が切れています"));
        m.addProperty("phone", r.p("n_mobilenumber"));
        return json(200, jsonResult(null, null));
    }

    // JSON: birthday and sex, "0" when unset.
    private static Reply demographic(Req r) {
        JsonObject m = findMember(r.p("n_card_number"));
        if (m == null) return json(200, jsonResult("1", "会員が見つかりません"));
        JsonObject o = jsonResult(null, null);
        o.addProperty("birth_day", str(m, "birthDay").isEmpty() ? "0" : str(m, "birthDay"));
        o.addProperty("sex", str(m, "sex").isEmpty() ? "0" : str(m, "sex"));
        return json(200, o);
    }

    // JSON: stores birthday (yyyyMMdd) and sex (1 male, 2 female).
    private static Reply setDemographic(Req r) {
        JsonObject m = findMember(r.p("n_card_number"));
        if (m == null) return json(200, jsonResult("1", "会員が見つかりません"));
        if (!r.p("n_birth_day").matches("(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])") || !r.p("n_sex").matches("[12]")) {
            return json(200, jsonResult("2", "生年月日または性別が正しくありません"));
        }
        m.addProperty("birthDay", r.p("n_birth_day"));
        m.addProperty("sex", r.p("n_sex"));
        return json(200, jsonResult(null, null));
    }

    private static Reply shop(Req r) {
        String id = r.p("a_shop_id").replaceFirst("^1_", "");
        for (JsonElement e : db.getAsJsonArray("shops")) {
            if (str(e.getAsJsonObject(), "shop_id").equals(id)) return xml(r, null, null, "<shop>" + elements(e.getAsJsonObject()) + "</shop>");
        }
        return xml(r, "1", "店舗が見つかりません", "");
    }

    // shops nearest first, at most 10.
    private static Reply nearestShop(Req r) {
        double lat = Double.parseDouble(r.p("a_latitude")), lon = Double.parseDouble(r.p("a_longitude"));
        List<JsonElement> shops = new ArrayList<>();
        db.getAsJsonArray("shops").forEach(shops::add);
        shops.sort((a, b) -> Double.compare(distance(a.getAsJsonObject(), lat, lon), distance(b.getAsJsonObject(), lat, lon)));
        JsonArray sorted = new JsonArray();
        shops.forEach(sorted::add);
        return xml(r, null, null, "<shop_list>" + list(sorted, "shop", 0, 10) + "</shop_list>");
    }

    private static double distance(JsonObject shop, double lat, double lon) {
        double dLat = shop.get("latitude").getAsDouble() - lat;
        double dLon = (shop.get("longitude").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
        return dLat * dLat + dLon * dLon;
    }

    private static Reply pointTotal(Req r) {
        JsonObject m = findMember(r.p("n_card_no"));
        if (m == null) return xml(r, "1", "会員が見つかりません", "");
        JsonObject exp = m.getAsJsonObject("pointExpiration");
        return xml(r, null, null, el("point_barance", str(m, "points")) + (exp == null ? "" : "<point_newest_expiration>"
                + el("point_count", str(exp, "count")) + el("point_expiration_date", str(exp, "date")) + "</point_newest_expiration>"));
    }

    // a manage code belongs to one install id at a time; a_opt1 is the member's migration code.
    private static Reply registAttribute(Req r) {
        String install = r.installId(), code = r.p("a_manage_code");
        if (!code.isEmpty()) {
            String owner = owners.get(norm(code));
            if (owner != null && !owner.equals(install)) return xml(r, "1", "顧客管理コードが重複しています", "");
            bind(code, install);
            JsonObject m = findMember(code);
            if (m != null && !r.p("a_opt1").isEmpty()) m.addProperty("migrationCode", r.p("a_opt1"));
        }
        return xml(r, null, null, "");
    }

    private static Reply benefits(Req r, String shopId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("benefits")) {
            if ((shopId.isEmpty() || str(e.getAsJsonObject(), "shop_id").equals(shopId))
                    && (r.p("a_benefit_id").isEmpty() || str(e.getAsJsonObject(), "benefit_id").equals(r.p("a_benefit_id")))) list.add(e);
        }
        int offset = r.p("n_offset").isEmpty() ? 0 : Integer.parseInt(r.p("n_offset"));
        int limit = r.p("n_limit").isEmpty() ? 0 : Integer.parseInt(r.p("n_limit"));
        return xml(r, null, null, "<benefit_list>" + list(list, "benefit", offset, limit) + "</benefit_list>");
    }

    private static void bind(String card, String install) {
        String previous = owners.put(norm(card), install);
        if (previous != null && !previous.equals(install)) migratedInstalls.add(previous);
        migratedInstalls.remove(install);
    }

    private static String cardOfInstall(String install) {
        for (Map.Entry<String, String> e : owners.entrySet()) {
            if (e.getValue().equals(install)) return e.getKey();
        }
        return null;
    }

    /** XML answer (always 200); stat ng when errorCode is set; issues an install id when the app sent none. */
    private static Reply xml(Req r, String errorCode, String errorMsg, String inner) {
        String install = r.p("a_install_id").isEmpty() ? el("install_id", r.installId()) : "";
        return new Reply(200, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><result>" + el("date", now())
                + el("stat", errorCode == null ? "ok" : "ng") + install + el("error_code", errorCode) + el("error_msg", errorMsg)
                + inner + "</result>");
    }

    private static JsonObject jsonResult(String errorCode, String errorMsg) {
        JsonObject o = new JsonObject();
        o.addProperty("date", now());
        o.addProperty("stat", errorCode == null ? "ok" : "ng");
        if (errorCode != null) {
            o.addProperty("error_code", errorCode);
            o.addProperty("error_msg", errorMsg);
        }
        return o;
    }

    private static String list(JsonArray items, String name, int offset, int limit) {
        StringBuilder b = new StringBuilder();
        for (int i = offset; i < items.size() && (limit == 0 || i < offset + limit); i++) {
            b.append('<').append(name).append('>').append(elements(items.get(i).getAsJsonObject())).append("</").append(name).append('>');
        }
        return b.toString();
    }

    private static String elements(JsonObject o) {
        StringBuilder b = new StringBuilder();
        o.entrySet().forEach(e -> b.append(el(e.getKey(), e.getValue().getAsString())));
        return b.toString();
    }

    private static String param(String id, String text) {
        return "<param id=\"" + id + "\" type=\"string\"><text>" + esc(text) + "</text></param>";
    }

    /** An element, left out when the value is null or empty. */
    private static String el(String name, String value) {
        return value == null || value.isEmpty() ? "" : "<" + name + ">" + esc(value) + "</" + name + ">";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
