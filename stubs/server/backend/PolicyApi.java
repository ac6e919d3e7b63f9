// Stand-in for the insurer's backend (tests only): policy-level look-ups and quotes (nominees, PAN/Aadhaar
// checks, claims, documents, premiums and frequencies, revival, renewal, mandates), computed from the state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

final class PolicyApi {
    private PolicyApi() {}

    static void register(Backend b) {
        b.route("/nomineeDetails", PolicyApi::nominees);
        b.route("/validatePan", PolicyApi::validatePan);
        b.route("/aadhaar/otp/send", PolicyApi::aadhaarOtp);
        b.route("/aadhaar/otp/verify", PolicyApi::aadhaarVerify);
        b.route("/claimStatus", PolicyApi::claimStatus);
        b.route("/downloads", PolicyApi::downloads);
        b.route("/serviceRequestForm", PolicyApi::srForm);
        b.route("/acknowledgementLetter/*", r -> {
            JsonObject sr = srByNo(r.b, r.last());
            if (sr == null) return Json.error("Service request " + r.last() + " not found.");
            return Json.put(Json.put(Json.put(Json.ok(""), "documentContent", pdf("Acknowledgement of service request " + r.last() + " (" + Json.str(sr, "type") + ")")),
                    "documentFormat", "pdf"), "documentName", "Acknowledgement_" + r.last() + ".pdf");
        });
        b.route("/endorsementLetter/*/*", PolicyApi::endorsement);
        b.route("/feesGst", PolicyApi::feesGst);
        b.route("/calculateSumAssured", PolicyApi::sumAssured);
        b.route("/modalPremium", PolicyApi::modalPremium);
        b.route("/newFrequency", PolicyApi::newFrequency);
        b.route("/previousRequestStp", PolicyApi::previousStp);
        b.route("/validatePartialWithdrawal", PolicyApi::validateWithdrawal);
        b.route("/validateOnlineRenewal", PolicyApi::renewal);
        b.route("/revivalQuoteDetails/*", PolicyApi::revivalQuote);
        b.route("/paymentLink", r -> {
            double amt = Json.dbl(r.body, "amount");
            if (amt <= 0) return Json.error("Please enter a valid amount.");
            String id = "PL" + (100000 + r.b.random.nextInt(900000));
            if (!r.b.data.has("payment_links")) r.b.data.add("payment_links", new JsonObject()); // the link's policies, for its receipt
            r.b.data.getAsJsonObject("payment_links").add(id, Json.obj("amount", HomeApi.money(amt), "type", r.s("paymentType"), "policies", r.body.get("policyNo"), "status", "Initiated"));
            return Json.put(Json.put(Json.ok("Payment link generated."), "url", "https://pay.example/link/" + id), "linkId", id);
        });
        b.route("/autoPaymentLink", r -> {
            JsonObject p = r.b.policy(r.s("policy_no"));
            if (p == null) return Json.error("Policy not found.");
            return Json.put(Json.ok(""), "url", "https://pay.example/autopay?policy=" + Json.str(p, "policy_no"));
        });
        b.route("/payment/receipt-detail/*/*", PolicyApi::receipt);
        b.route("/auto-mandate/register", PolicyApi::mandateRegister);
        b.route("/autopay/new-preferredDate", PolicyApi::preferredDates);
        b.route("/la-premium-redirection-service/la/api/v1/fundDetails", PolicyApi::redirectionFunds);
        b.route("/revivalDGHQuesDetails", r -> {
            JsonObject p = ownedPolicy(r, r.s("policy_no"));
            if (p == null) return Json.error("Policy not found.");
            JsonArray qs = new JsonArray();
            for (JsonElement e : r.b.data.getAsJsonArray("dgh_questions")) {
                JsonObject q = e.getAsJsonObject();
                qs.add(Json.obj("id", Json.str(q, "questionId"), "qId", Json.str(q, "questionId"), "question", Json.str(q, "question"),
                        "questionGroup", Json.str(q, "questionGroup"), "questionType", Json.str(q, "questionType"), "possibleAnswer", q.get("possibleAnswer").deepCopy(),
                        "gender", Json.str(r.b.customerByCustomerId(Json.str(p, "cp_id")), "gender")));
            }
            return Json.put(Json.ok(""), "dghQuestionDetails", qs);
        });
        b.route("/getDghMedicalGrid", r -> {
            JsonObject p = ownedPolicy(r, r.s("policy_no"));
            if (p == null) return Json.error("Policy not found.");
            boolean medical = Json.dbl(p, "sum_assured") > 1_000_000;
            JsonArray tests = new JsonArray(); // the tests a medical revival needs
            if (medical) for (String t : new String[]{"Medical Examination Report", "Blood Sugar Test"})
                tests.add(Json.obj("policy_no", Json.str(p, "policy_no"), "partner_id", Json.str(p, "cp_id"), "req_desc", t, "req_seq", String.valueOf(tests.size() + 1)));
            return Json.put(Json.ok(medical ? "Medical examination is required for revival." : ""), "dgh_populate_list", tests);
        });
        b.route("/submitRevivalDGHResponse", r -> {
            String pol = ServiceApi.policyNo(r.body);
            JsonObject p = ownedPolicy(r, pol);
            if (p == null) return Json.error("Policy not found.");
            if (r.s("otp") != null) { // the health declaration is signed with the OTP from sendOpusOtp
                String user = Json.str(r.b.customerByCustomerId(Json.str(p, "cp_id")), "user_id");
                Backend.Otp last = null;
                for (Backend.Otp o : r.b.otps.values())
                    if ("dgh".equals(o.purpose) && user.equals(o.userId) && (last == null || o.expires > last.expires)) last = o;
                String err = r.b.checkOtp(last == null ? null : last.requestId, r.s("otp"));
                if (err != null) return Json.error(err);
            }
            JsonObject sr = r.b.recordSr("Revival", pol, Json.str(p, "cp_id"), r.body);
            sr.addProperty("category", "Revival");
            boolean medical = Json.dbl(p, "sum_assured") > 1_000_000; // the medicals child request names the flag and the TPA's booking link
            JsonObject medicals = Json.obj("Medicals", new JsonArray(), "TPADetails", medical ? "https://tpa.example/book?sr=" + Json.str(sr, "sr_no") : "");
            medicals.getAsJsonArray("Medicals").add(Json.obj("MedicalFlag", medical ? "Medical" : "NonMedical"));
            JsonArray children = new JsonArray();
            children.add(Json.obj("parent_sr_no", Integer.valueOf(Json.str(sr, "sr_no")), "policy_no", pol, "request_json", medicals.toString()));
            return Json.put(Json.put(Json.ok("Your revival request has been registered. SR No. " + Json.str(sr, "sr_no")), "srn_no", Json.str(sr, "sr_no")),
                    "child_sr_requests", children);
        });
        b.route("/ocr", r -> Json.obj("status", "Success", "status_code", "200", "status_msg", "", "error", "",
                "docType", r.s("docSubType") == null ? "" : r.s("docSubType"), "docTypeMatch", "Y", "documentContent", new JsonArray()));
        b.route("/getLoanDetails", PolicyApi::loanDetails);
        b.route("/getLoanEligibilityDetails", PolicyApi::loanEligibility);
        b.route("/instantLoanTechValidation", r -> {
            JsonObject p = ownedPolicy(r, r.s("policy_no"));
            if (p == null) return Json.error("Policy not found.");
            double max = loanMax(p), amt = Json.dbl(r.body, "loan_amount");
            if (amt <= 0 || amt > max) return Json.error("Loan amount must be between Rs. 1 and Rs. " + HomeApi.money(max) + ".");
            return Json.ok("Loan amount is eligible.");
        });
        b.route("/loanSubmission", r -> {
            JsonObject p = ownedPolicy(r, r.s("policy_no"));
            if (p == null) return Json.error("Policy not found.");
            if (Json.dbl(r.body, "loan_amount") > loanMax(p)) return Json.error("Loan amount exceeds the eligible amount.");
            JsonObject sr = r.b.recordSr("Policy Loan", Json.str(p, "policy_no"), Json.str(p, "cp_id"), r.body);
            sr.addProperty("category", "Payouts");
            JsonObject res = Json.ok("Your loan request has been registered. SR No. " + Json.str(sr, "sr_no"));
            res.addProperty("sr_no", Json.str(sr, "sr_no"));
            res.addProperty("loan_submission_flag", "Y");
            res.addProperty("dc_reg_status", r.b.customerByCustomerId(Json.str(p, "cp_id")).getAsJsonArray("bank_accounts").size() > 0 ? "Y" : "N");
            // the sanction letter for this request, as a PDF the app saves when tapped
            String letter = "%PDF-1.4\n% Loan sanction letter: SR " + Json.str(sr, "sr_no") + ", policy " + Json.str(p, "policy_no") + ", Rs. " + HomeApi.money(Json.dbl(r.body, "loan_amount")) + "\n%%EOF\n";
            res.add("documentDetailsList", Json.arr(List.of(Json.obj("docName", "Loan_Sanction_Letter_" + Json.str(sr, "sr_no") + ".pdf",
                    "docContent", Base64.getEncoder().encodeToString(letter.getBytes(StandardCharsets.UTF_8))))));
            return res;
        });
        b.route("/pennyDropNameAccCheck", r -> {
            JsonObject bank = HomeApi.ifsc(r.b, r.s("ifsc_code"));
            String acc = r.s("account_no") == null ? "" : r.s("account_no").trim();
            if (bank == null || !acc.matches("[0-9]{9,18}")) return Json.obj("status", "Error", "status_code", "200", "status_msg", "Account could not be verified.", "account_verified", "N", "name_verified", "N");
            JsonObject c = r.customer();
            String holder = r.s("account_holder") == null ? "" : r.s("account_holder").trim();
            boolean nameOk = c != null && holder.toLowerCase().contains(Json.str(c, "first_name").toLowerCase());
            return Json.obj("status", "Success", "status_code", "200", "status_msg", "", "acc_holder_name", holder.toUpperCase(),
                    "account_verified", "Y", "name_verified", HomeApi.yn(nameOk));
        });
        b.route("/iservAuth", r -> {
            JsonObject p = r.b.policy(ServiceApi.policyNo(r.body));
            return Json.put(Json.put(Json.ok(""), "token", java.util.UUID.randomUUID().toString()), "premiumAmount", p == null ? null : Json.str(p, "premium"));
        });
        b.route("/videoCall", r -> Json.put(Json.put(Json.ok(""), "policyPageUrl", "https://videosupport.example/session/" + java.util.UUID.randomUUID()),
                "statusCode", "200"));
        b.route("/app/version/check/LifeAssist", r -> Json.obj("appName", "LifeAssist", "currentVersion", r.q("currentVersion"),
                "latestVersion", r.b.data.get("app_version").getAsString(), "minVersion", r.b.data.get("app_version").getAsString(), "isActive", "Y",
                "updateRequired", HomeApi.yn(Json.num(Json.obj("v", r.q("currentVersion")), "v", 0) < r.b.data.get("app_version").getAsInt()),
                "uninstallRequired", "N", "message", ""));
    }

    /** Loans: up to 80 % of the surrender value of an active, unassigned policy with one. */
    static double loanMax(JsonObject p) {
        if (!"Active".equalsIgnoreCase(Json.str(p, "policy_status")) || "Y".equals(Json.str(p, "assignee_flag"))) return 0;
        return Math.floor(Json.dbl(p, "surrender_value") * 0.8);
    }

    static JsonObject loanedSoFar(Backend b, JsonObject p, JsonArray list) {
        double total = 0;
        for (JsonObject sr : b.serviceRequests())
            if ("Policy Loan".equals(Json.str(sr, "type")) && Json.str(p, "policy_no").equals(Json.str(sr, "policy_no"))) {
                double amt = Json.dbl(sr.getAsJsonObject("request"), "loan_amount");
                total += amt;
                if (list != null) list.add(Json.obj("payee_name", Json.str(p, "ph_name"), "policy_no", Json.str(p, "policy_no"),
                        "sanction_amount", HomeApi.money(amt), "sanction_date", Json.str(sr, "date"), "status", Json.str(sr, "status")));
            }
        return Json.obj("total", HomeApi.money(total));
    }

    static JsonElement loanDetails(Backend.Req r) {
        JsonObject p = ownedPolicy(r, r.s("policy_no"));
        if (p == null) return Json.error("Policy not found.");
        JsonArray list = new JsonArray();
        double out = Json.dbl(loanedSoFar(r.b, p, list), "total"), max = Math.max(0, loanMax(p) - out);
        JsonObject res = Json.ok("");
        res.add("loan_data", Json.obj("policy_no", Json.str(p, "policy_no"), "product_name", Json.str(p, "product_name"), "name", Json.str(p, "ip_name"),
                "policy_holder_name", Json.str(p, "ph_name"), "premium_amount", Json.str(p, "premium"), "sum_assured", Json.str(p, "sum_assured"),
                "surrender_value", Json.str(p, "surrender_value"), "eligible_loan_amount", HomeApi.money(max), "loan_percent", "80",
                "assignment_status", "Y".equals(Json.str(p, "assignee_flag")) ? "Assigned" : "Not Assigned", "assignee_name", "",
                "outstanding_loan_interest_a", HomeApi.money(out), "outstanding_loan_interest_b", "0.00", "total_outstanding_loan_amount_a_and_b", HomeApi.money(out)));
        res.add("loan_details_list", list);
        return res;
    }

    static JsonElement loanEligibility(Backend.Req r) {
        JsonObject p = ownedPolicy(r, r.s("policy_no"));
        if (p == null) return Json.error("Policy not found.");
        double out = Json.dbl(loanedSoFar(r.b, p, null), "total"), max = Math.max(0, loanMax(p) - out);
        JsonObject res = Json.ok(max > 0 ? "" : "This policy is not eligible for a loan.");
        res.addProperty("is_eligible", HomeApi.yn(max > 0));
        res.addProperty("eligible_loan_amount", HomeApi.money(max));
        res.addProperty("interest_percentage", "9.00");
        res.addProperty("outstanding_loan_amount", String.valueOf((long) out)); // the app reads it with toInt()
        res.addProperty("outstanding_Interest_amount", "0.00");
        res.addProperty("assign_amount", "0.00");
        res.addProperty("ben_name", Json.str(p, "ph_name"));
        res.addProperty("partner_id", Json.str(p, "cp_id"));
        return res;
    }

    static JsonObject srByNo(Backend b, String no) {
        for (JsonObject sr : ServiceApi.all(b)) if (no != null && no.equals(Json.str(sr, "sr_no"))) return sr;
        return null;
    }

    /** A one-page PDF carrying the given line, Base64. */
    static String pdf(String line) {
        String text = line.replace("(", "[").replace(")", "]");
        String stream = "BT /F1 12 Tf 50 780 Td (" + text + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.length];
        for (int i = 0; i < objs.length; i++) { off[i] = sb.length(); sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n"); }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return Base64.getEncoder().encodeToString(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    static JsonObject ownedPolicy(Backend.Req r, String policyNo) {
        JsonObject p = r.b.policy(policyNo);
        JsonObject c = r.customer();
        if (p == null || (c != null && r.b.customerByCustomerId(Json.str(p, "cp_id")) != c)) return null;
        return p;
    }

    static JsonElement nominees(Backend.Req r) {
        JsonObject p = ownedPolicy(r, r.s("policy_no"));
        if (p == null) return Json.error("Policy not found.");
        JsonArray list = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("nominees")) {
            JsonObject n = e.getAsJsonObject();
            String[] names = Json.str(n, "nominee_name").split(" ", 2);
            JsonObject o = Json.obj("cp_id", Json.str(p, "cp_id"), "party_type", "PERSON", "type", "NOMINEE", "nominee_name", Json.str(n, "nominee_name"),
                    "nom_first_name", names[0], "nom_last_name", names.length > 1 ? names[1] : "", "nom_gender", Json.str(n, "gender"),
                    "nominee_dob", Json.str(n, "dob"), "nominee_share", Json.str(n, "share"), "nom_benefit_percentage", Json.str(n, "share"),
                    "relation", Json.str(n, "relationship"), "relationship_with_policy_holder", Json.str(n, "relationship"),
                    "nomineeMinor", minor(Json.str(n, "dob")) ? "Y" : "N", "nom_nationality", "Indian");
            if (n.has("appointee_name")) {
                o.addProperty("name_of_appointee", Json.str(n, "appointee_name"));
                o.add("appointee_details_list", Json.arr(List.of(Json.obj("name_of_appointee", Json.str(n, "appointee_name"),
                        "relationship_with_nominee", Json.str(n, "appointee_relationship"), "app_RelToNom", Json.str(n, "appointee_relationship")))));
            }
            list.add(o);
        }
        JsonObject res = Json.ok(list.size() == 0 ? "No nominee registered for this policy." : "");
        res.add("new_ben_details_list", list);
        res.add("appointee_details_list", new JsonArray());
        res.add("non_person_nominee_details", new JsonArray());
        return res;
    }

    static boolean minor(String dob) {
        Date d = HomeApi.parse(dob);
        if (d == null) return false;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -18);
        return d.after(c.getTime());
    }

    /** PAN check against the PAN registry of the data file: format, holder name and date of birth. */
    static JsonElement validatePan(Backend.Req r) {
        String pan = r.s("pan_no") == null ? "" : r.s("pan_no").trim().toUpperCase();
        if (!pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) return Json.error("Please enter a valid PAN.");
        JsonElement e = r.b.data.getAsJsonObject("pan_registry").get(pan);
        if (e == null) return Json.error("PAN " + pan + " does not exist in the income tax records.");
        JsonObject reg = e.getAsJsonObject();
        // names compared as the registry does: case and runs of spaces (an empty middle name) don't count
        String typed = r.s("panHolderName") == null ? "" : r.s("panHolderName").trim().replaceAll("\\s+", " ");
        JsonObject c = r.customer();
        String name = Json.str(reg, "name");
        boolean nameOk = !typed.isEmpty() ? name.trim().replaceAll("\\s+", " ").equalsIgnoreCase(typed) : c != null && name.toUpperCase().contains(Json.str(c, "first_name").toUpperCase());
        String dob = r.s("dob") != null && !r.s("dob").isBlank() ? r.s("dob") : c == null ? null : Json.str(c, "dob");
        boolean dobOk = Json.str(reg, "dob").equals(dob);
        JsonObject res = Json.ok("PAN verified.");
        res.add("get_pan_details", Json.obj("valid_flag", "E", "pan_full_name", name));
        res.addProperty("srType", nameOk && dobOk ? "OTC" : "NON_OTC");
        res.add("pancard_list", Json.arr(List.of(Json.obj("stringval2", "E", "stringval3", HomeApi.yn(nameOk), "stringval5", HomeApi.yn(dobOk),
                "stringval6", Json.str(reg, "aadhaar_seeded")))));
        return res;
    }

    static JsonElement aadhaarOtp(Backend.Req r) {
        String uid = r.s("uid") == null ? "" : r.s("uid").replace(" ", "");
        if (!uid.matches("[2-9][0-9]{11}")) return Json.error("Please enter a valid Aadhaar number.");
        JsonObject c = r.customer();
        Backend.Otp o = r.b.issueOtp(c == null ? null : Json.str(c, "user_id"), uid, 6);
        o.purpose = "aadhaar";
        r.b.lastAadhaarRequest.put(uid, o.requestId);
        return Json.obj("status", "Success", "status_code", "200", "status_msg", "OTP has been sent to the mobile number linked with Aadhaar XXXXXXXX" + uid.substring(8),
                "otp_length", "6", "expiry_time", "180", "resend_enable_time", "30");
    }

    static JsonElement aadhaarVerify(Backend.Req r) {
        String uid = r.s("uid") == null ? "" : r.s("uid").replace(" ", "");
        String err = r.b.checkOtp(r.b.lastAadhaarRequest.get(uid), r.s("otp"));
        if (err != null) return Json.error(err);
        JsonObject c = r.customer();
        String policyNo = r.s("policy_no");
        JsonObject sr = r.b.recordSr("Aadhaar Update", policyNo, c == null ? r.s("cp_id") : r.customerId(), r.body);
        sr.addProperty("category", "Customer Details");
        sr.addProperty("module", "Aadhaar Update");
        String first = r.s("first_name") == null ? "" : r.s("first_name");
        boolean match = c != null && first.equalsIgnoreCase(Json.str(c, "first_name"));
        JsonObject res = Json.ok("Aadhaar verified successfully. Your SR number is " + Json.str(sr, "sr_no") + ".");
        res.addProperty("srn_no", Json.str(sr, "sr_no"));
        res.addProperty("aadhaar_number", "XXXXXXXX" + uid.substring(8));
        res.addProperty("aadhaar_dob", c == null ? null : Json.str(c, "dob"));
        res.addProperty("aadhaar_gender", c == null ? null : Json.str(c, "gender"));
        res.addProperty("aadhaar_resident", "Y");
        res.addProperty("name_matched", HomeApi.yn(match));
        res.addProperty("ref_number", "UIDREF" + r.b.random.nextInt(1_000_000));
        return res;
    }

    static JsonElement claimStatus(Backend.Req r) {
        JsonObject p = r.b.policy(r.s("policy_no"));
        if (p == null) return Json.error("No claim found for the details entered.");
        String dob = r.s("ph_la_dob"), notif = r.s("notification_no");
        if (dob != null && dob.matches("\\d{2}-\\d{2}-\\d{4}")) dob = dob.substring(3, 5) + "/" + dob.substring(0, 2) + "/" + dob.substring(6); // the app sends MM-dd-yyyy
        boolean ok = (dob != null && dob.equals(Json.str(p, "ip_dob"))) || (notif != null && !notif.isBlank());
        JsonArray out = new JsonArray();
        for (JsonElement e : r.b.data.getAsJsonArray("claims")) {
            JsonObject cl = e.getAsJsonObject();
            if (!Json.str(p, "policy_no").equals(Json.str(cl, "policy_no"))) continue;
            if (notif != null && !notif.isBlank() && !notif.trim().equals(Json.str(cl, "notification_no"))) continue;
            if (ok) out.add(cl.deepCopy());
        }
        if (out.size() == 0) return Json.error("No claim found for the details entered.");
        JsonObject res = Json.ok("");
        res.add("claims_details_list", out);
        return res;
    }

    /** Statements and certificates: a PDF made for the policy and the document asked for. */
    static JsonElement downloads(Backend.Req r) {
        String pol = r.s("policyNo");
        JsonObject p = ownedPolicy(r, pol);
        if (p == null) return Json.error("Policy not found.");
        String what = r.s("communicationName") == null ? "Statement" : r.s("communicationName");
        String fy = r.s("financeYear") == null ? "" : " for " + r.s("financeYear");
        JsonObject res = Json.ok("");
        res.addProperty("timestamp", Backend.today());
        res.addProperty("requestid", String.valueOf(100000 + r.b.random.nextInt(900000)));
        if ("EMAIL".equalsIgnoreCase(r.s("flag")) || "email".equalsIgnoreCase(r.s("operation_type"))) {
            JsonObject sr = r.b.recordSr(what + " by email", pol, Json.str(p, "cp_id"), r.body);
            sr.addProperty("category", "Documents");
            res.addProperty("srNo", Json.str(sr, "sr_no"));
            res.addProperty("status_msg", "The document will be sent to your registered email id. SR No. " + Json.str(sr, "sr_no"));
            return res;
        }
        JsonObject dl = r.b.recordSr(what + " download", pol, Json.str(p, "cp_id"), r.body); // the app shows the SR number of a download too
        dl.addProperty("category", "Documents");
        res.addProperty("srNo", Json.str(dl, "sr_no"));
        res.addProperty("status_msg", "Your document has been generated.");
        res.addProperty("pdfdata", pdf(what + fy + " - policy " + pol + " - " + Json.str(p, "product_name") + " - premium " + Json.str(p, "premium")));
        JsonArray list = new JsonArray();
        JsonElement nums = r.body.get("receiptNumbers");
        if (nums != null && nums.isJsonArray())
            for (JsonElement n : nums.getAsJsonArray()) {
                // a receipt of a payment link (R + the link's number) shows what that payment paid
                JsonObject paid = r.b.data.has("payment_links") ? r.b.data.getAsJsonObject("payment_links").getAsJsonObject("PL" + n.getAsString().substring(1)) : null;
                String of = paid == null ? "" : " - Rs. " + paidFor(r.b, paid, pol) + " paid online on " + Backend.today();
                list.add(Json.obj("receipt", n.getAsString(), "pdfdata", pdf("Premium receipt " + n.getAsString() + " - policy " + pol + of)));
            }
        res.add("pdfdataList", list);
        return res;
    }

    static JsonElement srForm(Backend.Req r) {
        JsonObject d = r.body.has("data") && r.body.get("data").isJsonObject() ? r.body.getAsJsonObject("data") : new JsonObject();
        String form = Json.str(d, "request_name") != null && !Json.str(d, "request_name").isBlank() ? Json.str(d, "request_name") : "service request";
        JsonObject sr = r.b.recordSr("Service request form: " + form, Json.str(d, "policy_no"), r.customerId(), r.body);
        sr.addProperty("category", "Documents");
        // the app shows the first two sentences of the message (it splits it at the full stops)
        JsonObject res = Json.ok("Your request for the " + form + " form is registered with SR number " + Json.str(sr, "sr_no")
                + ". The form will be sent to your registered email id.");
        res.add("response", Json.arr(List.of(Json.obj("requestid", Json.str(sr, "sr_no"), "result", "Sent to " + Json.str(d, "email_id"),
                "status", "Success", "statuscode", "200", "pdfdata", pdf(form + " - policy " + Json.str(d, "policy_no"))))));
        return res;
    }

    static JsonElement endorsement(Backend.Req r) {
        String[] parts = r.path.split("/");
        String pol = parts[parts.length - 2], no = parts[parts.length - 1];
        JsonObject sr = srByNo(r.b, no);
        if (sr == null || !pol.equals(Json.str(sr, "policy_no"))) return Json.error("No endorsement found.");
        JsonObject res = Json.ok("");
        res.addProperty("base64File", pdf("Endorsement for policy " + pol + ", SR " + no + " (" + Json.str(sr, "type") + ")"));
        res.addProperty("documentExtension", "pdf");
        res.addProperty("fileName", "Endorsement_" + no + ".pdf");
        res.addProperty("uploadCount", "1");
        return res;
    }

    /** Fees for a change: a flat fee by feature plus 18 % GST (none for withdrawals under 1 % of the fund). */
    static JsonElement feesGst(Backend.Req r) {
        JsonObject p = ownedPolicy(r, r.s("policy_no"));
        if (p == null) return Json.error("Policy not found.");
        String feature = r.s("feature_name") == null ? "" : r.s("feature_name").toLowerCase();
        double fee = feature.contains("switch") || feature.equals("fsw") ? 100 : feature.contains("withdraw") || feature.equals("partwdrw")
                ? (Json.dbl(r.body, "amount") < HomeApi.fundValue(r.b, p) * 0.01 ? 0 : 100) : feature.contains("frequency") ? 50 : 0;
        double gst = fee * 0.18;
        return Json.obj("status", "Success", "status_code", "200", "status_msg", "", "success", true, "fees", String.valueOf(Math.round(fee)), "gst", String.valueOf(Math.round(gst)),
                "tds", "0", "total", String.valueOf(Math.round(fee + gst))); // whole rupees, as the app reads them (toInt)
    }

    /** Top-up: sum assured = 1.25 x the top-up premium (the minimum multiplier for an entry age under 45). */
    static JsonElement sumAssured(Backend.Req r) {
        JsonObject p = ownedPolicy(r, r.s("policy_no"));
        if (p == null) return Json.error("Policy not found.");
        if (!"Y".equals(Json.str(p, "topup"))) return Json.error("Top-up is not allowed for this policy.");
        double amt = Json.dbl(r.body, "premium_amount");
        if (amt < 5000) return Json.error("Minimum top-up premium is Rs. 5,000.");
        JsonObject res = Json.ok("");
        res.add("multiplier", Json.arr(List.of(new com.google.gson.JsonPrimitive("1.25"), new com.google.gson.JsonPrimitive("5"), new com.google.gson.JsonPrimitive("10"))));
        res.addProperty("sum_assured", HomeApi.money(amt * 1.25));
        JsonArray funds = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("funds")) {
            JsonObject f = e.getAsJsonObject(), m = HomeApi.fund(r.b, Json.str(f, "sfin_code"));
            funds.add(Json.obj("sfin_code", Json.str(f, "sfin_code"), "fund_id", Json.str(f, "fund_id"), "fund_name", Json.str(m, "fund_name"),
                    "percentage", Json.str(f, "percentage"), "allocation_rate", "98", "nav", Json.str(m, "nav"),
                    "amount", HomeApi.money(amt * Json.dbl(f, "percentage") / 100)));
        }
        res.add("policy_details_list", funds);
        return res;
    }

    static int perYear(String freq) {
        String f = freq == null ? "" : freq.toLowerCase().replace("-", " ");
        return f.contains("half") ? 2 : f.contains("quarter") ? 4 : f.contains("month") ? 12 : f.contains("single") ? 0 : 1;
    }

    /** Modal premium for each frequency: annual premium / instalments, with the usual modal loadings. */
    static JsonElement modalPremium(Backend.Req r) {
        JsonObject p = ownedPolicy(r, r.s("policy_no"));
        if (p == null) return Json.error("Policy not found.");
        double annual = Json.dbl(p, "premium") * Math.max(1, perYear(Json.str(p, "frequency")));
        String want = r.s("paymentFrequency");
        JsonArray out = new JsonArray();
        for (String f : new String[]{"Yearly", "Half Yearly", "Quarterly", "Monthly"}) {
            if (want != null && !want.isBlank() && !want.replace('_', ' ').equalsIgnoreCase(f)) continue; // the app sends HALF_YEARLY
            double load = f.equals("Half Yearly") ? 1.02 : f.equals("Quarterly") ? 1.03 : f.equals("Monthly") ? 1.04 : 1;
            out.add(Json.obj("current_frequency", Json.str(p, "frequency"), "current_payment_method", Json.str(p, "payment_method"),
                    "modal_premium", HomeApi.money(annual * load / perYear(f)), "next_premium_due_date", Json.str(p, "next_due_date"),
                    "premium_amount", Json.str(p, "premium")));
        }
        JsonObject res = Json.ok("");
        res.add("frequency_list", out);
        res.add("calculateFee", Json.obj("fees", "0.00", "gst", "0.00", "tds", "0.00", "total", "0.00"));
        return res;
    }

    static JsonElement newFrequency(Backend.Req r) {
        JsonObject p = r.b.policy(r.q("policyNo"));
        if (p == null) return Json.error("Policy not found.");
        if (!"Y".equals(Json.str(p, "frequency_change"))) return Json.error("Frequency change is not allowed for this policy.");
        String cur = r.q("currentFrequency") != null ? r.q("currentFrequency") : Json.str(p, "frequency");
        if ("ECS".equalsIgnoreCase(Json.str(p, "payment_method"))) // an ECS debit instruction is fixed to the premium and frequency it was given for
            return Json.error("Policy " + Json.str(p, "policy_no") + " is paid by ECS, which debits only its " + cur.toLowerCase()
                    + " premium. Please register Auto Pay (NACH) for this policy to change its payment frequency.");
        JsonArray freq = new JsonArray();
        for (String f : new String[]{"Yearly", "Half Yearly", "Quarterly", "Monthly"}) if (!f.equalsIgnoreCase(cur)) freq.add(f);
        JsonObject res = Json.ok("");
        res.add("frequency", freq);
        res.add("collectionDetails", Json.arr(List.of(
                Json.obj("collectionMethod", "NACH", "supportedFrequencies", freq.deepCopy()),
                Json.obj("collectionMethod", "Cash", "supportedFrequencies", Json.arr(List.of(new com.google.gson.JsonPrimitive("Yearly"), new com.google.gson.JsonPrimitive("Half Yearly")))))));
        return res;
    }

    /** STP requests recorded for the policy (newStpSr) or in the seeded history, the latest first: PU while running, CA once stopped (cancelStpUrl). */
    static JsonElement previousStp(Backend.Req r) {
        String pol = r.s("policy_no");
        JsonArray out = new JsonArray();
        List<JsonObject> srs = ServiceApi.all(r.b); // the latest plan first, then the seeded history: the screen shows (and stops) request_details[0]
        for (JsonObject sr : srs) {
            if (!"Systematic Transfer Plan".equals(Json.str(sr, "type")) || !String.valueOf(pol).equals(Json.str(sr, "policy_no"))) continue;
            JsonObject q = sr.getAsJsonObject("request"), f = q.has("frequency") ? q.getAsJsonObject("frequency") : new JsonObject();
            boolean stopped = r.b.serviceRequests().stream().anyMatch(x -> "Stop Systematic Transfer Plan".equals(Json.str(x, "type"))
                    && x.toString().contains(Json.str(sr, "sr_no")));
            String type = null; // the fund type as the modify screen shows it: STP_FUND_TYPE's value for the request's key
            for (JsonElement t : HomeApi.lovItems(r.b, "STP_FUND_TYPE"))
                if (t.getAsJsonArray().get(0).getAsString().equals(Json.str(q, "fund_type"))) type = t.getAsJsonArray().get(1).getAsString();
            JsonArray from = new JsonArray(), to = new JsonArray();
            if (q.has("existing_fund_list")) for (JsonElement e : q.getAsJsonArray("existing_fund_list"))
                from.add(Json.obj("fund_id", Json.str(e.getAsJsonObject(), "fund_id"), "fund_name", Json.str(e.getAsJsonObject(), "fund_name"), "type", type,
                        "sfin_code", Json.str(e.getAsJsonObject(), "sfin_code"), "transfer_amount", Json.str(e.getAsJsonObject(), "switch_out_amount_main_fund")));
            if (q.has("new_fund_list")) for (JsonElement e : q.getAsJsonArray("new_fund_list"))
                to.add(Json.obj("fund_id", Json.str(e.getAsJsonObject(), "fund_id"), "fund_name", Json.str(e.getAsJsonObject(), "fund_name"), "type", type,
                        "transfer_amount", Json.str(e.getAsJsonObject(), "switchin_amount"), "transfer_percentage", Json.str(e.getAsJsonObject(), "fund_percentage")));
            out.add(Json.obj("query_number", Json.str(sr, "sr_no"), "policy_number", pol, "policy_status", "Active", "start_date", Json.str(sr, "date"),
                    "stp_status", stopped ? "CA" : "PU", "transfer_amount", Json.str(q, "transfer_amount"), "transfer_from_list", from, "transfer_to_list", to,
                    "switch_in_method", Json.str(q, "switch_in_method"), "switch_out_method", Json.str(q, "switch_out_method"),
                    "transfer_frequency", Json.str(f, "trans_freq"), "transfer_day", Json.str(f, "trans_day_for_ui"),
                    "installment", Json.str(f, "installments"), "end_date", Json.str(f, "stopping_date")));
        }
        if (out.size() == 0) return Json.error("No previous STP requests found for this policy.");
        JsonObject res = Json.ok("");
        res.add("request_details", out);
        return res;
    }

    /** Partial withdrawal: allowed after the fifth policy year, up to 20 % of the fund value. */
    static JsonElement validateWithdrawal(Backend.Req r) {
        JsonObject p = ownedPolicy(r, r.s("policy_no"));
        if (p == null) return Json.error("Policy not found.");
        if (!HomeApi.ulip(p)) return Json.error("Partial withdrawal is available only for unit linked policies.");
        int years = Calendar.getInstance().get(Calendar.YEAR) - HomeApi.year(Json.str(p, "inception_date"));
        if (years < 5) return Json.error("Partial withdrawal is allowed only after five policy years.");
        double max = HomeApi.fundValue(r.b, p) * 0.2, amt = Json.dbl(r.body, "amount_validate");
        if (amt <= 0 || amt > max) return Json.error("You can withdraw up to Rs. " + HomeApi.money(max) + ".");
        return Json.ok("Amount is within the allowed limit.");
    }

    static JsonElement renewal(Backend.Req r) {
        JsonObject p = r.b.policy(r.s("policy_no"));
        JsonObject c = p == null ? r.customer() : r.b.customerByCustomerId(Json.str(p, "cp_id"));
        if (c == null) return HomeApi.expired();
        JsonArray pays = new JsonArray();
        for (JsonObject q : r.b.policies(c, null)) {
            if (p != null && q != p) continue;
            Date due = HomeApi.parse(Json.str(q, "next_due_date"));
            if (due == null) continue;
            double prem = Json.dbl(q, "premium"), gst = Json.dbl(q, "premium_GST") - prem; // premium_GST includes the GST
            boolean lapsed = "Lapsed".equalsIgnoreCase(Json.str(q, "policy_status"));
            double late = lateFee(q);
            pays.add(Json.obj("policy_no", Json.str(q, "policy_no"), "policy_status", Json.str(q, "policy_status"), "product_name", Json.str(q, "product_name"),
                    "frequency", Json.str(q, "frequency"), "premium_term", Json.str(q, "prem_term"), "from_due_date", Json.str(q, "next_due_date"), "up__to_due_date", Json.str(q, "next_due_date"),
                    "premium_outstanding", HomeApi.money(prem), "late_fees", HomeApi.money(late), "gst_st", HomeApi.money(gst),
                    "total_amount", HomeApi.money(prem + gst + late), "final_amount", HomeApi.money(prem + gst + late), "premium_flag", HomeApi.yn(lapsed),
                    "is_revivable", String.valueOf(lapsed), "auto_payment_allowed", HomeApi.yn(!"Active".equals(Json.str(q, "auto_status")))));
        }
        if (pays.size() == 0) return Json.error("No premium is due for this policy.");
        JsonObject res = Json.ok("");
        res.add("payment_details_list", pays);
        res.add("profiles", LoginApi.profiles(r.b, c));
        res.addProperty("token", r.b.newToken(c));
        return res;
    }

    /** A premium paid after its due date carries a late fee of 1.5 % of the premium. */
    static double lateFee(JsonObject q) {
        Date due = HomeApi.parse(Json.str(q, "next_due_date"));
        return due != null && due.getTime() < HomeApi.startOfToday() ? Math.round(Json.dbl(q, "premium") * 0.015) : 0;
    }

    /** What a payment link paid for one of its policies: the whole payment for one policy, else that policy's premium due. */
    static String paidFor(Backend b, JsonObject link, String policyNo) {
        JsonObject p = b.policy(policyNo);
        if (link.getAsJsonArray("policies").size() < 2 || p == null) return Json.str(link, "amount");
        return HomeApi.money(Json.dbl(p, "premium_GST") + lateFee(p));
    }

    /** Revival quote for the customer's lapsed policies: unpaid instalments, interest at 9 % a year, GST on interest. */
    static JsonElement revivalQuote(Backend.Req r) {
        JsonObject c = r.b.customerByCustomerId(r.last());
        if (c == null) c = r.customer();
        if (c == null) return Json.obj("status", "Failure", "status_code", 403, "status_msg", "Your session is expired, please login again.");
        JsonArray out = new JsonArray();
        for (JsonObject p : r.b.policies(c, null)) {
            if (!"Lapsed".equalsIgnoreCase(Json.str(p, "policy_status"))) continue;
            Date due = HomeApi.parse(Json.str(p, "next_due_date"));
            long days = (HomeApi.startOfToday() - due.getTime()) / 86_400_000L;
            int n = (int) (days / 365) + 1;
            double prem = Json.dbl(p, "premium") * n, interest = Math.round(prem * 0.09 * days / 365), gst = Math.round(interest * 0.18);
            out.add(Json.obj("policyNumber", Json.str(p, "policy_no"), "productName", Json.str(p, "product_name"), "status", Json.str(p, "policy_status"),
                    "premiumAmountDue", HomeApi.money(prem), "interestAmount", HomeApi.money(interest), "gstInterestAmount", HomeApi.money(gst),
                    "gst", HomeApi.money(gst), "revivalCharges", "0.00", "cdaCharges", "0.00", "suspenseAmount", "0.00", "unclaimedAmount", "0.00",
                    "totalAmountDue", HomeApi.money(prem + interest + gst), "totalNoOfInstamentDue", String.valueOf(n), "installamentDuePeriod", String.valueOf(n),
                    "dueFromDate", Json.str(p, "next_due_date"), "dueToDate", Backend.today(), "policyPeriod", Json.str(p, "pol_term"),
                    "dghapplicable", String.valueOf(days > 180), "rejectedReasons", new JsonArray(),
                    "policyParties", Json.obj("insured", new JsonArray())));
        }
        JsonObject res = Json.obj("status", out.size() == 0 ? "Error" : "Success", "status_code", 200,
                "status_msg", out.size() == 0 ? "No policy is due for revival." : "");
        res.add("policies", out);
        res.add("dghQuestions", r.b.data.get("dgh_questions").deepCopy());
        return res;
    }

    static JsonElement receipt(Backend.Req r) {
        String[] parts = r.path.split("/");
        String order = parts[parts.length - 1];
        JsonObject link = r.b.data.has("payment_links") ? r.b.data.getAsJsonObject("payment_links").getAsJsonObject(parts[parts.length - 2]) : null;
        if (link != null) { // the app asks by the payment link's id: the link's policies are paid
            link.addProperty("status", "Paid");
            JsonArray paid = new JsonArray();
            for (JsonElement e : link.getAsJsonArray("policies"))
                paid.add(Json.obj("policy_no", e.getAsString(), "rcpt_amount", paidFor(r.b, link, e.getAsString()), "rcpt_date", Backend.today(),
                        "rcpt_no", "R" + parts[parts.length - 2].substring(2), "rcpt_pay_mode", "Online", "rcpt_type", "Premium"));
            return Json.put(Json.put(Json.ok(""), "transAmt", Json.str(link, "amount")), "receiptDtls", paid);
        }
        JsonObject c = r.b.customerByCustomerId(parts[parts.length - 2]);
        if (c == null) return Json.error("No receipt found.");
        JsonArray out = new JsonArray();
        double total = 0;
        for (JsonObject p : r.b.policies(c, null)) {
            if (HomeApi.parse(Json.str(p, "next_due_date")) == null) continue;
            double amt = Json.dbl(p, "premium_GST");
            total += amt;
            out.add(Json.obj("policy_no", Json.str(p, "policy_no"), "rcpt_amount", HomeApi.money(amt), "rcpt_date", Backend.today(),
                    "rcpt_no", "R" + order, "rcpt_pay_mode", "Online", "rcpt_type", "Premium"));
            break;
        }
        JsonObject res = Json.ok("");
        res.addProperty("transAmt", HomeApi.money(total));
        res.add("receiptDtls", out);
        return res;
    }

    static JsonElement mandateRegister(Backend.Req r) {
        JsonObject p = ownedPolicy(r, r.s("policy_no"));
        if (p == null) return Json.error("Policy not found.");
        JsonObject c = r.b.customerByCustomerId(Json.str(p, "cp_id"));
        JsonObject sr = r.b.recordSr("Auto Pay Registration", Json.str(p, "policy_no"), Json.str(p, "cp_id"), r.body);
        sr.addProperty("category", "Premium");
        JsonObject res = Json.ok("Mandate registration initiated. SR No. " + Json.str(sr, "sr_no"));
        res.add("policy_details", Json.obj("ph_name", Json.str(p, "ph_name"), "premium_amount", (long) Json.dbl(p, "premium"), "policy_no", Json.str(p, "policy_no"),
                "mobile_no", Json.str(c, "mobile"), "email_id", Json.str(c, "email"), "from_date", Backend.today(), "to_date", Json.str(p, "maturity_date")));
        return res;
    }

    /** Preferred debit days: the 1st to the 28th, from today's day on for the current month. */
    static JsonElement preferredDates(Backend.Req r) {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        JsonArray cur = new JsonArray(), next = new JsonArray();
        for (int d = 1; d <= 28; d++) { if (d > today) cur.add(String.valueOf(d)); next.add(String.valueOf(d)); }
        JsonObject res = Json.ok("");
        res.add("currentMonth_preferred_date_day", cur);
        res.add("nextMonth_preferred_date_day", next);
        return res;
    }

    static JsonElement redirectionFunds(Backend.Req r) {
        JsonObject p = ownedPolicy(r, r.s("policy_no"));
        if (p == null) return Json.error("Policy not found.");
        if (!HomeApi.ulip(p)) return Json.error("Premium redirection is available only for unit linked policies.");
        JsonArray held = new JsonArray(), others = new JsonArray();
        List<String> codes = new java.util.ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("funds")) {
            JsonObject f = e.getAsJsonObject(), m = HomeApi.fund(r.b, Json.str(f, "sfin_code"));
            codes.add(Json.str(f, "sfin_code"));
            held.add(Json.obj("apportionment_value", Json.str(f, "percentage"), "fund_id", Json.str(f, "fund_id"), "fund_name", Json.str(m, "fund_name"),
                    "product_code", Json.str(p, "product_id"), "sfin_code", Json.str(f, "sfin_code"), "nav", Json.str(m, "nav"), "new_allocation", ""));
        }
        for (java.util.Map.Entry<String, JsonElement> e : r.b.data.getAsJsonObject("funds").entrySet())
            if (!codes.contains(e.getKey()))
                others.add(Json.obj("apportionment_value", "0", "fund_id", e.getKey().substring(e.getKey().length() - 6),
                        "fund_name", Json.str(e.getValue().getAsJsonObject(), "fund_name"), "nav", Json.str(e.getValue().getAsJsonObject(), "nav"), "sfin_code", e.getKey()));
        JsonObject res = Json.ok("");
        res.add("existing_fund_list", held);
        res.add("new_funds_list", others);
        return res;
    }
}
