// Stand-in for the insurer's backend (tests only): dashboard, profile, notifications, PASA and the look-up
// services (LOVs, pincodes, IFSC codes, fund NAVs), all computed from the in-memory state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeApi {
    private HomeApi() {}

    static void register(Backend b) {
        b.route("/dashboard", HomeApi::dashboard);
        b.route("/matchingPolicies", HomeApi::matchingPolicies);
        b.route("/riderDetails", HomeApi::riderDetails);
        b.route("/healthManagementServices", r -> {
            JsonObject p = r.b.policy(r.s("policyNo"));
            if (p == null) return Json.error("Policy not found.");
            String q = "?policy=" + Json.str(p, "policy_no") + "&mobile=" + r.s("mobileNumber");
            JsonObject res = Json.ok("");
            res.add("urls", Json.arr(List.of(Json.obj("type", "my_plans", "url", "https://health.example/my-plans" + q),
                    Json.obj("type", "health_score", "url", "https://health.example/health-score" + q))));
            return res;
        });
        b.route("/profileDetails", HomeApi::profileDetails);
        b.route("/profilePhoto", HomeApi::profilePhoto);
        b.route("/profilePhotoAndPercentage", HomeApi::profilePhoto);
        b.route("/profilePhoto/upload", r -> {
            JsonObject c = r.customer();
            if (c == null) return expired();
            String photo = r.s("file");
            if (photo == null || photo.isEmpty()) return Json.error("Please select a photo to upload.");
            c.addProperty("photo", photo);
            return Json.ok("Profile photo updated successfully.");
        });
        b.route("/notifications", HomeApi::notifications);
        b.route("/notifications/update", HomeApi::updateNotification);
        b.route("/pasaDetails", HomeApi::pasa);
        b.route("/lov", HomeApi::lov);
        b.route("/multipleLov", HomeApi::multipleLov);
        b.route("/pincode", HomeApi::pincode);
        b.route("/bankDetails", HomeApi::bankDetails);
        b.route("/productList", HomeApi::productList);
        b.route("/navDetails", HomeApi::navDetails);
        b.route("/navHistory", HomeApi::navHistory);
    }

    static JsonObject expired() {
        return Json.obj("status", "Failure", "status_code", "403", "status_msg", "Your session is expired, please login again.");
    }

    static String money(double v) { return String.format(java.util.Locale.ROOT, "%.2f", v); }

    static int year(String ddMMyyyy) {
        try { return Integer.parseInt(ddMMyyyy.substring(6, 10)); } catch (Exception e) { return 0; }
    }

    static JsonObject fund(Backend b, String sfin) {
        JsonElement f = b.data.getAsJsonObject("funds").get(sfin);
        return f == null ? new JsonObject() : f.getAsJsonObject();
    }

    /** Current value of each fund of a policy: units x NAV. */
    static double fundValue(Backend b, JsonObject policy) {
        double total = 0;
        for (JsonElement e : policy.getAsJsonArray("funds"))
            total += Json.dbl(e.getAsJsonObject(), "units") * Json.dbl(fund(b, Json.str(e.getAsJsonObject(), "sfin_code")), "nav");
        return total;
    }

    static boolean ulip(JsonObject p) {
        String t = Json.str(p, "product_type");
        return "ULIP".equalsIgnoreCase(t) || "UL".equalsIgnoreCase(t);
    }

    /** A policy as the dashboard lists it (models.PolicyDetails): stored fields plus computed values. */
    static JsonObject policyView(Backend b, JsonObject c, JsonObject p) {
        JsonObject v = p.deepCopy();
        v.addProperty("policy_ref", Json.str(p, "policy_no"));
        if (!v.has("rider_array_for_ngin")) v.add("rider_array_for_ngin", new JsonArray());
        v.remove("funds");
        v.remove("nominees");
        if (ulip(p)) {
            double fv = fundValue(b, p);
            v.addProperty("fund_value", money(fv));
            v.addProperty("fund_val_prm_paid", money(fv));
        }
        int start = year(Json.str(p, "inception_date")), now = Calendar.getInstance().get(Calendar.YEAR);
        int lastPaid = year(Json.str(p, "last_premium_date"));
        int ppt = Json.num(p, "prem_term", 0), pt = Json.num(p, "pol_term", 0);
        v.addProperty("last_paid_year", String.valueOf(lastPaid));
        v.addProperty("policy_current_year", String.valueOf(now - start + 1));
        v.add("graphData", Json.obj("mActualTotalPT", pt, "mCurrentPaidYear", now - start + 1, "mEndYear", start + pt,
                "mLastPaidYear", lastPaid, "mMinAxisValue", start, "mPPTCurrentPaidYear", Math.min(lastPaid - start + 1, ppt),
                "mTotalBenefitTerm", pt, "mTotalPremiumPayingTerm", ppt));
        JsonArray banks = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("bank_accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (!Json.str(p, "policy_no").equals(Json.str(a, "policy_no"))) continue;
            JsonObject ifsc = ifsc(b, Json.str(a, "ifsc_code"));
            banks.add(Json.obj("account_holder_name", Json.str(a, "account_holder_name"), "account_no", Json.str(a, "account_number"),
                    "account_status", Json.str(a, "dc_status"), "account_type", Json.str(a, "account_type"), "bank_ifsc", Json.str(a, "ifsc_code"),
                    "bank_micr", Json.str(a, "micr_code"), "bank_name", Json.str(a, "bank_name"), "branch_name", Json.str(a, "branch_name"),
                    "bank_city", Json.str(a, "bank_city"), "bank_district", Json.str(ifsc, "bank_district"), "bank_state", Json.str(ifsc, "bank_state"),
                    "bank_code", Json.str(a, "ifsc_code").substring(0, 4), "policy_no", Json.str(p, "policy_no")));
        }
        v.add("bank_details_list", banks);
        v.addProperty("bank_flag", banks.size() > 0 ? "Y" : "N");
        JsonObject comm = address(c, "Communication");
        if (comm != null) v.add("policyCommunicationAddress", Json.pick(comm, new JsonObject(), "address_1", "address_2", "flat_floor_door_no",
                "name_of_premises", "landmark", "post_area_nagar", "city", "district", "state", "country", "pincode"));
        JsonArray noms = p.getAsJsonArray("nominees");
        StringBuilder n = new StringBuilder();
        for (JsonElement e : noms) n.append(n.length() > 0 ? ", " : "").append(Json.str(e.getAsJsonObject(), "nominee_name"));
        v.addProperty("nominee_details", n.toString());
        v.addProperty("pan_no", Json.str(c, "pan_no"));
        v.addProperty("aadhar_no", Json.str(c, "aadhar_no"));
        v.addProperty("notify_msg", notifyMsg(p));
        return v;
    }

    static String notifyMsg(JsonObject p) {
        String due = Json.str(p, "next_due_date");
        if ("Lapsed".equalsIgnoreCase(Json.str(p, "policy_status"))) return "Your policy has lapsed. Revive it to continue your cover.";
        Date d = parse(due);
        if (d == null) return "";
        long days = (d.getTime() - startOfToday()) / 86_400_000L;
        return days < 0 ? "Premium overdue since " + due : days <= 30 ? "Premium due on " + due : "";
    }

    static Date parse(String ddMMyyyy) {
        try { return new SimpleDateFormat("dd/MM/yyyy").parse(ddMMyyyy); } catch (Exception e) { return null; }
    }

    /** A NAV history entry's date: its number is how many months before this one, on the month's first day. */
    static String historyDate(JsonElement e) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -e.getAsJsonArray().get(0).getAsInt());
        return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
    }

    static long startOfToday() { return parse(Backend.today()).getTime(); }

    static JsonObject address(JsonObject c, String type) {
        for (JsonElement e : c.getAsJsonArray("addresses"))
            if (type.equalsIgnoreCase(Json.str(e.getAsJsonObject(), "address_type"))) return e.getAsJsonObject();
        return null;
    }

    static JsonObject ifsc(Backend b, String code) {
        JsonElement e = code == null ? null : b.data.getAsJsonObject("ifsc").get(code.trim().toUpperCase());
        return e == null ? null : e.getAsJsonObject();
    }

    static JsonObject profileView(JsonObject c) {
        return Json.obj("username", Json.str(c, "name"), "first_name", Json.str(c, "first_name"), "middle_name", Json.str(c, "middle_name"),
                "surname", Json.str(c, "surname"), "gender", Json.str(c, "gender"), "dob", Json.str(c, "dob"), "email", Json.str(c, "email"),
                "mobile_no", Json.str(c, "mobile"), "city", Json.str(c, "city"), "current_resident_status", Json.str(c, "resident_status"),
                "current_nationality", Json.str(c, "nationality"), "current_country", Json.str(c, "country"),
                "country_of_permanent_residence", Json.str(c, "country"));
    }

    static JsonElement dashboard(Backend.Req r) {
        JsonObject c = r.customer();
        if (c == null) return expired();
        String cid = r.customerId();
        List<JsonObject> pols = r.b.policies(c, cid);
        JsonArray list = new JsonArray();
        double paid = 0, fv = 0, withdrawn = 0, cover = 0;
        Map<String, double[]> funds = new LinkedHashMap<>();
        for (JsonObject p : pols) {
            list.add(policyView(r.b, c, p));
            cover += Json.dbl(p, "sum_assured");
            if (!ulip(p)) continue;
            paid += Json.dbl(p, "totalPremiumPaid");
            withdrawn += Json.dbl(p, "partial_amt");
            for (JsonElement e : p.getAsJsonArray("funds")) {
                JsonObject f = e.getAsJsonObject();
                double nav = Json.dbl(fund(r.b, Json.str(f, "sfin_code")), "nav"), units = Json.dbl(f, "units");
                funds.computeIfAbsent(Json.str(f, "sfin_code"), k -> new double[2]);
                funds.get(Json.str(f, "sfin_code"))[0] += units;
                funds.get(Json.str(f, "sfin_code"))[1] += units * nav;
                fv += units * nav;
            }
        }
        JsonArray risk = new JsonArray();
        for (Map.Entry<String, double[]> e : funds.entrySet()) {
            JsonObject f = fund(r.b, e.getKey());
            risk.add(Json.obj("bid_price", Json.str(f, "nav"), "fund_name", Json.str(f, "fund_name"), "fund_value", money(e.getValue()[1]),
                    "percentage", money(e.getValue()[1] * 100 / fv), "type", "FUND", "unit_balance", String.format(java.util.Locale.ROOT, "%.4f", e.getValue()[0])));
        }
        for (JsonObject p : pols)
            risk.add(Json.obj("bid_price", null, "fund_name", Json.str(p, "product_name"), "fund_value", money(Json.dbl(p, "sum_assured")),
                    "percentage", money(Json.dbl(p, "sum_assured") * 100 / cover), "type", "RISK", "unit_balance", null));
        JsonObject res = Json.ok("");
        res.add("policy_details_list", list);
        res.add("profile_details_list", profileView(c));
        JsonArray addr = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("addresses"))
            addr.add(Json.pick(e.getAsJsonObject(), new JsonObject(), "address_type", "address_1", "address_2", "city", "district", "state", "country", "pincode"));
        res.add("address_list", addr);
        res.add("fund_risk_details", risk);
        res.add("fund_performance", Json.obj("premium_paid", money(paid), "fund_value", money(fv), "partial_withdrawl", money(withdrawn),
                "absolute_return", money(paid == 0 ? 0 : (fv + withdrawn - paid) * 100 / paid)));
        boolean lapsed = pols.stream().anyMatch(p -> "Lapsed".equalsIgnoreCase(Json.str(p, "policy_status")));
        boolean noAuto = pols.stream().anyMatch(p -> !"Active".equalsIgnoreCase(Json.str(p, "auto_status")) && parse(Json.str(p, "next_due_date")) != null);
        boolean noBank = pols.stream().anyMatch(p -> policyView(r.b, c, p).getAsJsonArray("bank_details_list").size() == 0);
        res.add("dashboard_configuration", Json.obj("altNoOrEmailMissingFlag", yn(empty(c, "secondary_mobile")), "appDownloadFlag", "N",
                "goGreenFlag", "Y", "newProductLaunchFlag", "N", "preApprovalPolicyFlag", yn("Y".equals(Json.str(c, "pasa_eligible"))),
                "premiumPaidCertificateFlag", yn(!pols.isEmpty()), "registerForAutopaymentFlag", yn(noAuto), "reviveYourPolicyFlag", yn(lapsed),
                "updateAddressDetailsFlag", yn(c.getAsJsonArray("addresses").size() == 0), "updateBankDetailsFlag", yn(noBank),
                "updatePanAadhaarFlag", yn(empty(c, "pan_no") || empty(c, "aadhar_no")), "contactDetailsUpdate", yn(empty(c, "email"))));
        res.add("insurance_profile_details", Json.arr(List.of(Json.obj("total_right_insure_amount", money(cover * 1.5),
                "total_deviation_amount", money(cover * 0.5), "insured_person_details", insured(pols),
                "policy_holder_details", Json.obj("name", Json.str(c, "name"), "total_life_coverage", money(cover))))));
        res.addProperty("todaysDate", Backend.today());
        res.add("extraAccounts", new JsonArray());
        return res;
    }

    static JsonArray insured(List<JsonObject> pols) {
        Map<String, Double> byName = new LinkedHashMap<>();
        for (JsonObject p : pols) byName.merge(Json.str(p, "ip_name"), Json.dbl(p, "sum_assured"), Double::sum);
        JsonArray a = new JsonArray();
        byName.forEach((k, v) -> a.add(Json.obj("name", k, "total_life_coverage", money(v))));
        return a;
    }

    static boolean empty(JsonObject o, String k) { String v = Json.str(o, k); return v == null || v.trim().isEmpty(); }

    static String yn(boolean b) { return b ? "Y" : "N"; }

    /** Policies of the other customer ids that share the signed-in customer's mobile, email or DOB + name. */
    static JsonElement matchingPolicies(Backend.Req r) {
        JsonObject c = r.customer();
        if (c == null) return expired();
        String cid = r.customerId();
        JsonArray out = new JsonArray();
        for (JsonObject p : r.b.policies(c, null)) {
            if (Json.str(p, "cp_id").equals(cid)) continue;
            out.add(Json.pick(p, new JsonObject(), "cp_id", "frequency", "inception_date", "policy_no", "premium_amount", "product_id",
                    "product_name", "status", "sum_assured"));
        }
        JsonObject res = Json.ok(out.size() == 0 ? "No other policies found." : "");
        res.add("policy_details", out);
        return res;
    }

    static JsonElement riderDetails(Backend.Req r) {
        JsonObject p = r.b.policy(r.s("policy_no"));
        if (p == null) return Json.error("Policy not found.");
        JsonArray riders = new JsonArray();
        if ("Y".equals(Json.str(p, "rider")))
            riders.add(Json.obj("rider_name", "Accidental Death Benefit Rider", "rider_code", "ADB", "rider_type", "Base Rider",
                    "rider_amount", Json.str(p, "sum_assured"), "riderDetails", "Premium Rs. " + money(Json.dbl(p, "premium") * 0.02)));
        JsonObject res = Json.ok("");
        res.add("rider_details_list", riders);
        return res;
    }

    static JsonElement profileDetails(Backend.Req r) {
        JsonObject c = r.customer();
        if (c == null) return expired();
        JsonObject res = Json.ok("");
        res.add("address_list", c.getAsJsonArray("addresses").deepCopy());
        JsonArray phones = new JsonArray();
        phones.add(Json.obj("phone_type", "Primary Mobile", "phone_detail", "Primary", "isd_code", Json.str(c, "isd_code"), "phone_number", Json.str(c, "mobile"), "is_verified", "True"));
        if (!empty(c, "secondary_mobile"))
            phones.add(Json.obj("phone_type", "Secondary Mobile", "phone_detail", "Secondary", "isd_code", Json.str(c, "isd_code"), "phone_number", Json.str(c, "secondary_mobile"), "is_verified", "False"));
        JsonArray emails = new JsonArray();
        emails.add(Json.obj("email", Json.str(c, "email"), "email_type", "Primary", "is_verified", "Y"));
        res.add("contact_details_list", Json.arr(List.of(Json.obj("contact_number_list", phones, "email_list", emails))));
        JsonArray banks = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("bank_accounts")) banks.add(e.getAsJsonObject().deepCopy());
        res.add("current_direct_credit_details_list", banks);
        res.add("user_profile_details", Json.obj("mem_no", r.customerId(), "dob", Json.str(c, "dob"), "pan_no", Json.str(c, "pan_no"),
                "aadhar_no", Json.str(c, "aadhar_no"), "mobile_no", Json.str(c, "mobile"), "secondary_contact_no", Json.str(c, "secondary_mobile"),
                "tel_no", "", "email_id", Json.str(c, "email")));
        return res;
    }

    /** Photo and profile completeness (share of the profile fields that are filled). */
    static JsonElement profilePhoto(Backend.Req r) {
        JsonObject c = r.customer();
        if (c == null) return expired();
        String[] keys = {"name", "dob", "gender", "email", "mobile", "secondary_mobile", "pan_no", "aadhar_no", "photo"};
        int filled = 0;
        for (String k : keys) if (!empty(c, k)) filled++;
        if (c.getAsJsonArray("addresses").size() > 0) filled++;
        if (c.getAsJsonArray("bank_accounts").size() > 0) filled++;
        JsonObject res = Json.ok("");
        res.addProperty("userId", Json.str(c, "user_id"));
        res.addProperty("regNo", r.customerId());
        res.addProperty("policyNo", r.s("policy_no"));
        res.addProperty("profilePhoto", Json.str(c, "photo") == null ? "" : Json.str(c, "photo"));
        res.addProperty("total_score", String.valueOf(filled * 100 / (keys.length + 2)));
        return res;
    }

    static JsonElement notifications(Backend.Req r) {
        JsonObject c = r.customer();
        if (c == null) return expired();
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); // the app reads both dates in this form
        String now = isoFormat.format(new Date());
        JsonArray out = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            Date created = parse(Json.str(n, "createdDate"));
            if (created != null) n.addProperty("createdDate", isoFormat.format(created));
            n.addProperty("currentDate", now);
            out.add(n);
        }
        for (JsonObject p : r.b.policies(c, null)) {
            String msg = notifyMsg(p);
            if (msg.isEmpty() || "Lapsed".equalsIgnoreCase(Json.str(p, "policy_status"))) continue;
            out.add(Json.obj("notificationId", "7" + Json.str(p, "policy_no").substring(4), "notificationType", "PREMIUM_DUE",
                    "policyNo", Json.str(p, "policy_no"), "message", msg + " for policy " + Json.str(p, "policy_no") + ".",
                    "createdDate", now, "currentDate", now, "status", "U"));
        }
        JsonObject res = Json.ok("");
        res.add("responseList", out);
        return res;
    }

    static JsonElement updateNotification(Backend.Req r) {
        JsonObject c = r.b.customerByCustomerId(r.s("customerId"));
        if (c == null) c = r.customer();
        if (c == null) return new JsonPrimitive("Failure");
        for (JsonElement e : c.getAsJsonArray("notifications"))
            if (String.valueOf(r.s("notificationId")).equals(Json.str(e.getAsJsonObject(), "notificationId"))) {
                e.getAsJsonObject().addProperty("status", r.s("flag") == null ? "R" : r.s("flag"));
                return new JsonPrimitive("Success");
            }
        return new JsonPrimitive("Failure");
    }

    /** Pre-approved sum assured offer: eligible when the customer is flagged and the policy is active. */
    static JsonElement pasa(Backend.Req r) {
        JsonObject p = r.b.policy(r.s("policy_no"));
        JsonObject c = p == null ? r.customer() : r.b.customerByCustomerId(Json.str(p, "cp_id"));
        if (c == null) return expired();
        boolean ok = "Y".equals(Json.str(c, "pasa_eligible")) && (p == null || "Active".equalsIgnoreCase(Json.str(p, "policy_status")));
        JsonObject res = Json.ok("");
        res.addProperty("policy_no", r.s("policy_no"));
        res.add("pasaDetail", Json.obj("pasa_eligible_flag", yn(ok)));
        return res;
    }

    static List<String> lovNames(Backend.Req r, String param) {
        List<String> out = new ArrayList<>();
        String v = r.q(param);
        if (v != null) for (String s : v.split("[,&]")) if (!s.isBlank()) out.add(s.trim());
        for (String k : r.query.keySet()) if (!k.equals(param)) out.add(k);
        out.addAll(r.bareKeys);
        return out;
    }

    static JsonArray lovItems(Backend b, String name) {
        JsonElement e = b.data.getAsJsonObject("lovs").get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    static JsonElement lov(Backend.Req r) {
        JsonArray out = new JsonArray();
        int id = 1;
        for (String name : lovNames(r, "lovName"))
            for (JsonElement e : lovItems(r.b, name))
                out.add(Json.obj("lovId", id++, "lovName", name, "lovKey", e.getAsJsonArray().get(0).getAsString(),
                        "lovValue", e.getAsJsonArray().get(1).getAsString(), "parentLovId", 0, "application", "LA"));
        if (out.size() == 0) return Json.error("No values found.");
        JsonObject res = Json.ok("");
        res.add("LovResObj", out);
        return res;
    }

    static JsonElement multipleLov(Backend.Req r) {
        JsonArray out = new JsonArray();
        for (String name : lovNames(r, "lovNames")) {
            JsonArray items = new JsonArray();
            for (JsonElement e : lovItems(r.b, name))
                items.add(Json.obj("key", e.getAsJsonArray().get(0).getAsString(), "value", e.getAsJsonArray().get(1).getAsString(), "active", true));
            out.add(Json.obj("lovName", name, "lovData", items));
        }
        JsonObject res = Json.ok("");
        res.add("lovData", out);
        return res;
    }

    static JsonElement pincode(Backend.Req r) {
        String pin = r.s("pin_code");
        JsonElement e = pin == null ? null : r.b.data.getAsJsonObject("pincodes").get(pin.trim());
        if (e == null) return Json.error("Please enter a valid pincode.");
        JsonObject p = e.getAsJsonObject();
        JsonArray areas = new JsonArray();
        for (JsonElement a : p.getAsJsonArray("areas")) areas.add(Json.obj("area_displayed", a.getAsString(), "area_value", a.getAsString()));
        JsonObject res = Json.ok("");
        Json.pick(p, res, "state", "district", "country", "city");
        res.addProperty("pincode", pin.trim());
        res.add("area_list", areas);
        return res;
    }

    static JsonElement bankDetails(Backend.Req r) {
        JsonObject b = ifsc(r.b, r.s("ifsc_code"));
        if (b == null) return Json.error("Please enter a valid IFSC code.");
        JsonObject res = Json.ok("");
        JsonObject d = b.deepCopy();
        d.addProperty("bank_ifsc", r.s("ifsc_code").trim().toUpperCase());
        res.add("bank_details_list", Json.arr(List.of(d)));
        return res;
    }

    static JsonElement productList(Backend.Req r) {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement e : r.b.data.getAsJsonArray("policies")) {
            JsonObject p = e.getAsJsonObject();
            if (ulip(p) && seen.add(Json.str(p, "product_id")))
                out.add(Json.obj("product_code", Json.str(p, "product_id"), "product_name", Json.str(p, "product_name")));
        }
        JsonObject res = Json.ok("");
        res.addProperty("statusCode", "200");
        res.add("product_list", out);
        return res;
    }

    /** The funds a product offers: those held under any policy of that product. */
    static List<String> productFunds(Backend b, String productId) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray("policies")) {
            JsonObject p = e.getAsJsonObject();
            if (productId == null || productId.equals(Json.str(p, "product_id")))
                for (JsonElement f : p.getAsJsonArray("funds")) {
                    String s = Json.str(f.getAsJsonObject(), "sfin_code");
                    if (!out.contains(s)) out.add(s);
                }
        }
        return out;
    }

    static JsonElement navDetails(Backend.Req r) {
        JsonArray bench = new JsonArray();
        for (String s : productFunds(r.b, r.s("product_id"))) {
            JsonObject f = fund(r.b, s);
            JsonArray h = f.getAsJsonArray("history");
            double first = h.get(0).getAsJsonArray().get(1).getAsDouble(), last = Json.dbl(f, "nav");
            double third = h.get(Math.max(0, h.size() - 4)).getAsJsonArray().get(1).getAsDouble();
            String ret = money((last - first) * 100 / first);
            bench.add(Json.obj("fundsName", Json.str(f, "fund_name"), "sfinCode", s, "riskProfile", Json.str(f, "risk"),
                    "actualDate", historyDate(h.get(h.size() - 1)), "absOneYearMonthReturn", ret,
                    "absSixMonthReturn", ret, "absThreeMonthReturn", money((last - third) * 100 / third), "ret3m", money((last - third) * 100 / third),
                    "sinceInception", ret, "sinceInceptionDate", historyDate(h.get(0)), "selected_period", r.s("from_date")));
        }
        JsonObject res = Json.ok("");
        res.addProperty("statusCode", "200");
        res.addProperty("statusMsg", "");
        res.add("productDetails", Json.arr(List.of(Json.obj("productName", r.s("product_id"), "productDiscription", "", "benchmarkDetails", bench))));
        return res;
    }

    static JsonElement navHistory(Backend.Req r) {
        Date from = parse(r.s("from_date")), to = parse(r.s("to_date"));
        JsonArray out = new JsonArray();
        for (String s : productFunds(r.b, r.s("product_id"))) {
            JsonObject f = fund(r.b, s);
            if (r.s("fund_name") != null && !r.s("fund_name").isEmpty() && !r.s("fund_name").equalsIgnoreCase(Json.str(f, "fund_name"))) continue;
            for (JsonElement e : f.getAsJsonArray("history")) {
                Date d = parse(historyDate(e));
                if ((from != null && d.before(from)) || (to != null && d.after(to))) continue;
                String nav = e.getAsJsonArray().get(1).getAsString();
                out.add(Json.obj("fund_full_name", Json.str(f, "fund_name"), "sfin_id", s, "fund_value_date", historyDate(e),
                        "purchase_nav", nav, "selling_nav", nav));
            }
        }
        JsonObject res = Json.ok("");
        res.addProperty("todaysDate", Backend.today());
        res.add("nav_details_list", out);
        return res;
    }

    /** A policy's funds with units, NAV and values (models.FundDetails). */
    static JsonElement fundDetails(Backend.Req r) {
        JsonObject p = r.b.policy(r.s("policy_no"));
        if (p == null) return Json.error("Policy not found.");
        if (!ulip(p)) return Json.error("Fund details are available only for unit linked policies.");
        JsonArray out = new JsonArray();
        double total = fundValue(r.b, p);
        List<String> held = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("funds")) {
            JsonObject f = e.getAsJsonObject(), m = fund(r.b, Json.str(f, "sfin_code"));
            double v = Json.dbl(f, "units") * Json.dbl(m, "nav"), t = Json.dbl(f, "topup_units"), tv = t * Json.dbl(m, "nav");
            boolean topup = f.has("topup_units"); // top-up units, when held, are part of the fund's units
            held.add(Json.str(f, "sfin_code"));
            out.add(Json.obj("sfin_code", Json.str(f, "sfin_code"), "fund_id", Json.str(f, "fund_id"), "fund_name", Json.str(m, "fund_name"),
                    "fund_value", money(v), "unit_value", Json.str(f, "units"), "nav_det", Json.str(m, "nav"),
                    "percentage", money(v * 100 / total), "premium_redirection", Json.str(f, "percentage"),
                    "regular_premium_fund_value", money(v - tv), "regular_premium_eligible_fund_value", money(v - tv),
                    "regular_premium_units", topup ? String.format(java.util.Locale.ROOT, "%.4f", Json.dbl(f, "units") - t) : Json.str(f, "units"),
                    "topup_premium_fund_value", topup ? money(tv) : "0", "topup_premium_eligible_fund_value", topup ? money(tv) : "0",
                    "topup_premium_units", topup ? Json.str(f, "topup_units") : "0.0000"));
        }
        JsonArray others = new JsonArray();
        for (Map.Entry<String, JsonElement> e : r.b.data.getAsJsonObject("funds").entrySet())
            if (!held.contains(e.getKey()))
                others.add(Json.obj("sfin_code", e.getKey(), "fund_id", e.getKey().substring(e.getKey().length() - 6), "fund_name", Json.str(e.getValue().getAsJsonObject(), "fund_name"),
                        "nav", Json.str(e.getValue().getAsJsonObject(), "nav")));
        JsonObject res = Json.ok("");
        res.addProperty("total_eligible_fund_value", money(total));
        res.add("fund_details", out);
        res.add("new_funds_list", others);
        return res;
    }
}
