// Stand-in for the insurer's backend (tests only): auto-pay mandates. The app lists the signed-in customer's
// mandates, opens the bank's mandate page for one policy (payment link) or several (group id), and reads the
// list again on return; sign() is what the customer does on that page.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class MandateApi {
    private MandateApi() {}

    static void register(Backend b) {
        b.route("/auto-mandate/details", MandateApi::details);
        b.route("/auto-mandate/groupId", r -> {
            JsonElement pols = r.body.get("policy_list");
            if (pols == null || !pols.isJsonArray() || pols.getAsJsonArray().size() < 2) return Json.error("Please select at least two policies.");
            for (JsonElement e : pols.getAsJsonArray())
                if (PolicyApi.ownedPolicy(r, e.getAsString()) == null) return Json.error("Policy " + e.getAsString() + " not found.");
            String id = "GRP" + (100000 + r.b.random.nextInt(900000));
            if (!r.b.data.has("mandate_groups")) r.b.data.add("mandate_groups", new JsonObject());
            r.b.data.getAsJsonObject("mandate_groups").add(id, pols.deepCopy());
            return Json.put(Json.ok(""), "group_id", id);
        });
    }

    /** The customer's policies with an active mandate (or the one policy asked for). */
    static JsonElement details(Backend.Req r) {
        JsonObject c = r.customer();
        if (c == null) return HomeApi.expired();
        JsonArray out = new JsonArray();
        for (JsonObject p : r.b.policies(c, null)) {
            if (r.s("policy_no") != null && !r.s("policy_no").equals(Json.str(p, "policy_no"))) continue;
            if (!"Active".equalsIgnoreCase(Json.str(p, "auto_status"))) continue;
            JsonObject m = p.has("mandate") ? p.getAsJsonObject("mandate") : null;
            if (m == null) for (JsonElement e : c.getAsJsonArray("bank_accounts"))
                if (Json.str(p, "policy_no").equals(Json.str(e.getAsJsonObject(), "policy_no"))) m = e.getAsJsonObject();
            if (m == null) continue;
            String due = Json.str(p, "next_due_date");
            out.add(Json.obj("policy_no", Json.str(p, "policy_no"), "policy_number", Json.str(p, "policy_no"), "mandate_type", Json.str(p, "payment_method"),
                    "mandate_status", "Active", "umrn", Json.str(m, "umrn"), "mandate_frequency", Json.str(p, "frequency"), "premium_frequency", Json.str(p, "frequency"),
                    "premium_due_date", due, "preferred_date", m.has("preferred_date") ? Json.str(m, "preferred_date") : due.substring(0, 2),
                    "expiry_date", Json.str(p, "maturity_date"), "account_holder_name", Json.str(m, "account_holder_name"), "account_no", Json.str(m, "account_number"),
                    "bank_name", Json.str(m, "bank_name"), "branch_name", Json.str(m, "branch_name"), "ifsccode", Json.str(m, "ifsc_code"), "set_selected", false));
        }
        JsonObject res = Json.ok(out.size() == 0 ? "No active mandate found." : "");
        res.add("mandate_reg_list", out);
        return res;
    }

    /**
     * The customer signs the mandate on the page the app opened (its url names the policy, the group of policies
     * or, for a frequency change, the consumer id and new frequency): each policy gets an e-NACH mandate on the
     * customer's first bank account, debited on its due day.
     */
    public static synchronized void sign(String url) throws Exception {
        Backend b = Backend.get();
        JsonArray pols = new JsonArray();
        String freq = null;
        for (String kv : URI.create(url).getRawQuery().split("&")) {
            String[] p = kv.split("=", 2);
            String v = p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "";
            if (p[0].equals("policy") || p[0].equals("consumerId")) pols.add(v);
            if (p[0].equals("groupId")) pols.addAll(b.data.getAsJsonObject("mandate_groups").getAsJsonArray(v));
            if (p[0].equals("new_frequency")) freq = v;
        }
        for (JsonElement e : pols) {
            JsonObject p = b.policy(e.getAsString());
            JsonArray banks = b.customerByCustomerId(Json.str(p, "cp_id")).getAsJsonArray("bank_accounts");
            JsonObject m = banks.size() > 0 ? banks.get(0).getAsJsonObject().deepCopy()
                    : Json.obj("account_holder_name", Json.str(p, "ph_name"), "account_number", "00000000000000", "bank_name", "", "branch_name", "", "ifsc_code", "");
            m.addProperty("umrn", "UMRN" + (1000000 + b.random.nextInt(9000000)));
            m.addProperty("preferred_date", Json.str(p, "next_due_date").substring(0, 2));
            if (freq != null) m.addProperty("frequency", freq);
            p.add("mandate", m);
            p.addProperty("auto_status", "Active");
            p.addProperty("payment_method", "eNACH");
        }
    }
}
