// Stand-in for the insurer's backend (tests only): service requests. Each submission is checked against the
// customer's policies, recorded with a new SR number, and listed by SR history and the audit trail.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class ServiceApi {
    private ServiceApi() {}

    static void register(Backend b) {
        sr(b, "/addressChange", "Address Change", "Customer Details");
        sr(b, "/updateContactDetails", "Contact Details Update", "Customer Details");
        sr(b, "/dcActivation", "Direct Credit Activation", "Bank Details");
        sr(b, "/updateKyc", "PAN / Aadhaar Update", "Customer Details");
        sr(b, "/updateResidentStatus", "Resident Status Change", "Customer Details");
        sr(b, "/fatcaDeclaration", "FATCA Declaration", "Customer Details");
        sr(b, "/nominationChange", "Nomination Change", "Policy Servicing");
        sr(b, "/fundSwitch", "Fund Switch", "Fund Servicing");
        sr(b, "/premiumRedirection", "Premium Redirection", "Fund Servicing");
        sr(b, "/fundUpdateSmsAlert", "Fund Value SMS Alert", "Fund Servicing");
        sr(b, "/newStpSr", "Systematic Transfer Plan", "Fund Servicing");
        sr(b, "/cancelStpUrl", "Stop Systematic Transfer Plan", "Fund Servicing");
        sr(b, "/topUpPremium", "Top-up Premium", "Premium");
        sr(b, "/paymentFrequencyChange", "Payment Frequency Change", "Premium");
        sr(b, "/autopay/preferredDate", "Auto Pay Date Change", "Premium");
        sr(b, "/partialWithdrawal", "Partial Withdrawal", "Payouts");
        sr(b, "/submitCoe", "Certificate of Existence", "Payouts");
        sr(b, "/eiaActivation", "e-Insurance Account Activation", "Policy Servicing");
        sr(b, "/eiaPolicyConversion", "e-Insurance Policy Conversion", "Policy Servicing");
        sr(b, "/extendRevivalPeriod", "Revival Period Extension", "Revival");
        sr(b, "/clickToCall", "Call Back Request", "Enquiry");
        b.route("/policy/link", ServiceApi::linkPolicy);
        sr(b, "/dnd/save", "DND Preferences", "Customer Details");
        b.route("/srDetails", ServiceApi::srDetails);
        b.route("/srHistory", ServiceApi::auditTrail);
        b.route("/dnd/details", r -> {
            JsonObject c = r.customer();
            if (c == null) return HomeApi.expired();
            JsonObject pref = c.has("dnd") ? c.getAsJsonObject("dnd").deepCopy() : Json.obj("call", "STOP", "sms", "STOP", "email", "STOP", "letter", "STOP", "whatsApp", "STOP");
            pref.addProperty("cp_Id", r.customerId());
            pref.addProperty("user_id", Json.str(c, "user_id"));
            return Json.put(Json.ok(""), "response", pref);
        });
    }

    /** The first policy number the request carries (any key that reads like policy_no, at any depth). */
    static String policyNo(JsonElement e) {
        if (e == null || !(e.isJsonObject() || e.isJsonArray())) return null;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) { String p = policyNo(x); if (p != null) return p; }
            return null;
        }
        for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
            String k = kv.getKey().toLowerCase().replace("_", "");
            if ((k.equals("policyno") || k.equals("policynumber") || k.equals("polno") || k.equals("policyref"))
                    && kv.getValue().isJsonPrimitive() && !kv.getValue().getAsString().isBlank())
                return kv.getValue().getAsString().trim();
        }
        for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
            String p = policyNo(kv.getValue());
            if (p != null) return p;
        }
        return null;
    }

    /** A service-request endpoint: checks the policy is the customer's, records the SR and answers with its number. */
    static void sr(Backend b, String path, String name, String category) {
        b.route(path, r -> {
            JsonObject c = r.customer();
            String policyNo = policyNo(r.body);
            JsonObject p = r.b.policy(policyNo);
            if (c == null && p != null) c = r.b.customerByCustomerId(Json.str(p, "cp_id"));
            if (c == null) return HomeApi.expired();
            if (policyNo != null && p == null)
                return Json.error("The policy number " + policyNo + " is not valid.");
            if (p != null && r.b.customerByCustomerId(Json.str(p, "cp_id")) != c)
                return Json.error("The policy number " + policyNo + " is not linked to your account.");
            String cid = p != null ? Json.str(p, "cp_id") : r.customerId();
            JsonObject sr = r.b.recordSr(name, policyNo, cid, r.body);
            sr.addProperty("category", category);
            sr.addProperty("module", name);
            if (path.equals("/dnd/save")) c.add("dnd", Json.pick(r.body, new JsonObject(), "call", "sms", "email", "letter", "whatsApp"));
            String no = Json.str(sr, "sr_no");
            String msg = "Your request has been registered successfully. Your SR number is " + no + ".";
            JsonObject res = Json.ok(msg);
            res.addProperty("srn_no", no);
            res.addProperty("sr_no", no);
            res.addProperty("success_msg", msg);
            if (path.equals("/eiaPolicyConversion")) // the conversion answers policy by policy, the SR on its row
                res.add("eia_response", Json.arr(List.of(Json.obj("policy_no", policyNo, "status", "Success", "srn_no", no,
                        "status_msg", "Your request to convert the policy to your e-Insurance Account has been registered."))));
            if (path.equals("/topUpPremium") && "Y".equalsIgnoreCase(Json.str(r.body, "is_opus_policy")))
                res.addProperty("topUpTransId", "TU" + no); // an OPUS top-up is paid online against this transaction
            return res;
        });
    }

    /** Link a policy held under another customer id: the holder's date of birth must match the requester's. */
    static JsonElement linkPolicy(Backend.Req r) {
        JsonObject c = r.customer();
        if (c == null) return HomeApi.expired();
        String policyNo = r.s("policy_no");
        JsonObject p = r.b.policy(policyNo);
        if (p == null) return Json.obj("status", "Failure", "status_code", "200", "status_msg", "No policy found with number " + policyNo + ".");
        JsonObject owner = r.b.customerByCustomerId(Json.str(p, "cp_id"));
        if (Json.str(p, "cp_id").equals(r.customerId())) return Json.error("The policy " + policyNo + " is already linked to your account.");
        if (!Json.str(owner, "dob").equals(r.s("dob"))) return Json.error("The policy details do not match your profile.");
        JsonObject sr = r.b.recordSr("Link Policy", policyNo, r.customerId(), r.body);
        sr.addProperty("category", "Customer Details");
        sr.addProperty("module", "Link Policy");
        JsonObject res = Json.ok("Your request to link policy " + policyNo + " has been registered. SR No. " + Json.str(sr, "sr_no"));
        res.addProperty("sr_no", Json.str(sr, "sr_no"));
        res.add("policy_details", Json.arr(List.of(Json.pick(p, new JsonObject(), "cp_id", "frequency", "inception_date", "policy_no",
                "premium_amount", "product_id", "product_name", "status", "sum_assured"))));
        return res;
    }

    static Date parseAny(String d) {
        return d == null || d.isBlank() ? null : HomeApi.parse(d.replace("-", "/"));
    }

    static JsonObject row(JsonObject sr) {
        return Json.obj("serviceRequestNumber", Json.str(sr, "sr_no"), "policyNo", Json.str(sr, "policy_no"), "requestName", Json.str(sr, "type"),
                "category", Json.str(sr, "category"), "subCategory", Json.str(sr, "type"), "customerName", Json.str(sr, "customer_name"),
                "status", Json.str(sr, "status"), "SRAssisgnedDate", Json.str(sr, "date"), "lastModifiedDate", Json.str(sr, "date"),
                "assignedToTeam", "Customer Service", "requestSubmittedBy", "Customer", "source", "Mobile App", "logHistory", "");
    }

    /** All SRs: the seeded history plus the ones recorded in this run, newest first. */
    static List<JsonObject> all(Backend b) {
        List<JsonObject> out = new ArrayList<>(b.serviceRequests());
        java.util.Collections.reverse(out);
        for (JsonElement e : b.data.getAsJsonArray("service_requests")) out.add(e.getAsJsonObject());
        return out;
    }

    /** SR list: by customer id (recent requests), or by SR number, or by policy and date range. */
    static JsonElement srDetails(Backend.Req r) {
        JsonObject c = r.customer();
        String cid = r.s("customerId"), srNo = r.s("serviceRequestNo"), pol = r.s("policy_no");
        Date from = parseAny(r.s("from_date")), to = parseAny(r.s("to_date"));
        JsonArray out = new JsonArray();
        for (JsonObject sr : all(r.b)) {
            if (!sr.has("category")) continue; // consents, feedback and referrals are recorded but are no service requests
            JsonObject owner = r.b.customerByCustomerId(Json.str(sr, "customer_id"));
            if (c != null && owner != c) continue;
            if (cid != null && !cid.isBlank() && !cid.equals(Json.str(sr, "customer_id"))) continue;
            if (srNo != null && !srNo.isBlank() && !srNo.trim().equals(Json.str(sr, "sr_no"))) continue;
            if (pol != null && !pol.isBlank() && !pol.trim().equals(Json.str(sr, "policy_no"))) continue;
            Date d = HomeApi.parse(Json.str(sr, "date"));
            if ((from != null && d.before(from)) || (to != null && d.after(to))) continue;
            out.add(row(sr));
        }
        if (out.size() == 0) return Json.error("No service requests found for the details entered.");
        JsonObject res = Json.ok("");
        res.add("listOfTable1", out);
        return res;
    }

    /** Audit trail of one SR ("second" carries the SR number). */
    static JsonElement auditTrail(Backend.Req r) {
        String no = r.s("second");
        for (JsonObject sr : all(r.b)) {
            if (!String.valueOf(no).trim().equals(Json.str(sr, "sr_no"))) continue;
            JsonArray trail = new JsonArray();
            trail.add(Json.obj("srNo", no, "date", Json.str(sr, "date"), "status", "Request Registered", "createdBy", "Customer"));
            if (!"Open".equals(Json.str(sr, "status")))
                trail.add(Json.obj("srNo", no, "date", Json.str(sr, "closed_date"), "status", Json.str(sr, "status"), "createdBy", "Customer Service"));
            JsonObject res = Json.ok("");
            res.add("auditTrail", trail);
            return res;
        }
        return Json.error("Service request " + no + " not found.");
    }
}
