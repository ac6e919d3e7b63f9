// Stand-in for the insurer's backend (tests only): login, OTP, registration, passwords, logout and the
// other la-login-service / common-service calls of LoginService.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class LoginApi {
    private LoginApi() {}

    static void register(Backend b) {
        b.route("/login/basic", LoginApi::basicLogin);
        b.route("/login/biometric", LoginApi::biometricLogin);
        b.route("/post-login/biometric", LoginApi::biometricAccess);
        b.route("/login/social/facebook", LoginApi::socialLogin);
        b.route("/login/social/google", LoginApi::socialLogin);
        b.route("/login/social/apple", LoginApi::socialLogin);
        b.route("/logout", LoginApi::logout);
        b.route("/register", LoginApi::registerUser);
        b.route("/otp/send", LoginApi::sendLoginOtp);
        b.route("/otp/login/verify", LoginApi::verifyLoginOtp);
        b.route("/otp/post-login/verifyPwdChange", LoginApi::passwordChange);
        b.route("/login/forgotPwd/generateLink", LoginApi::forgotPassword);
        b.route("/check-otp/*", r -> {
            Backend.Otp o = r.b.otps.get(Integer.valueOf(r.last()));
            return new JsonPrimitive(o == null ? "0" : o.code);
        });
        b.route("/mobile/otp/send", LoginApi::sendContactOtp);
        b.route("/mobile/otp/verify", LoginApi::verifyContactOtp);
        b.route("/sendOpusOtp", LoginApi::sendDghOtp);
        b.route("/whatsapp", LoginApi::whatsApp);
        b.route("/validateRequest", LoginApi::preValidation);
        b.route("/feedbackQuestionnaire", LoginApi::feedbackQuestions);
        b.route("/saveFeedback", r -> {
            JsonObject c = r.customer();
            JsonObject sr = r.b.recordSr("Feedback", null, c == null ? null : r.customerId(), r.body);
            return Json.put(Json.ok("Thank you for your feedback."), "srn_no", Json.str(sr, "sr_no"));
        });
        b.route("/Leads/getReffranlLeads", r -> {
            JsonObject sr = r.b.recordSr("Referral", null, r.customerId(), r.body);
            return Json.put(Json.obj("status", "Success", "status_code", "200", "pError", "0",
                    "pMsg", "Thank you for your referral."), "srn_no", Json.str(sr, "sr_no"));
        });
    }

    /** One Profiles entry per customer id of the customer. */
    static JsonArray profiles(Backend b, JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("customer_ids")) {
            JsonObject id = e.getAsJsonObject();
            String policyNo = null;
            for (JsonObject p : b.policies(c, Json.str(id, "customer_id"))) { policyNo = Json.str(p, "policy_no"); break; }
            out.add(Json.obj("user_name", Json.str(c, "name"), "user_id", Json.str(c, "user_id"),
                    "customer_id", Json.str(id, "customer_id"), "mobile_no", Json.str(c, "mobile"),
                    "email", Json.str(c, "email"), "policyNo", policyNo, "party_id", Json.str(id, "party_id")));
        }
        return out;
    }

    /** A signed-in answer: token and profiles. */
    static JsonObject signedIn(Backend b, JsonObject c, String msg) {
        JsonObject res = Json.ok(msg);
        res.addProperty("token", b.newToken(c));
        res.add("profiles", profiles(b, c));
        return res;
    }

    /** The app reads these answers from `payload`, decrypted with its DECRYPTION key; the plain fields are kept too. */
    static JsonObject encrypted(Backend b, JsonObject inner) throws Exception {
        JsonObject out = inner.deepCopy();
        try {
            out.addProperty("payload", Json.encryptPayload(b.gson.toJson(inner)));
        } catch (IllegalStateException e) { // the app's key cannot encrypt: the screens that read `payload` fail, the others still work
            System.err.println("backend stand-in: no payload: " + e.getMessage());
        }
        return out;
    }

    static JsonElement basicLogin(Backend.Req r) throws Exception {
        String user = Json.loginId(r.s("login_id"), "ENCRYPTION_SECRETE_KEY");
        String key = r.header("header_temp");
        String pass = null;
        try { pass = Json.decryptWithSecret(r.s("password"), key); } catch (Exception ignored) {}
        JsonObject c = r.b.customerByLogin(user);
        JsonObject res;
        if (c == null || pass == null || !pass.equals(Json.str(c, "password")))
            res = Json.obj("status", "Failure", "status_code", "200", "status_msg", "Invalid login credentials. Please check your user id and password.");
        else if ("Y".equals(Json.str(c, "locked")))
            res = Json.error("Your account is locked. Please reset your password.");
        else
            res = signedIn(r.b, c, "Login successful.");
        return encrypted(r.b, res);
    }

    static JsonElement biometricLogin(Backend.Req r) {
        JsonObject c = r.b.customerByLogin(r.s("login_id"));
        String secret = r.s("biometric_secret") != null ? r.s("biometric_secret") : r.s("secret");
        if (c == null || secret == null || !secret.equals(Json.str(c, "biometric_secret")))
            return Json.obj("status", "Failure", "status_code", "200", "status_msg", "Biometric login is not enabled for this user. Please login with your password.");
        return signedIn(r.b, c, "Login successful.");
    }

    static JsonElement biometricAccess(Backend.Req r) {
        JsonObject c = r.customer();
        if (c == null) return Json.obj("status", "Failure", "status_code", "403", "status_msg", "Your session is expired, please login again.");
        JsonObject res;
        if ("Y".equalsIgnoreCase(r.q("statusFlag")) || "enable".equalsIgnoreCase(r.q("statusFlag"))) {
            String secret = java.util.UUID.randomUUID().toString().replace("-", "");
            c.addProperty("biometric_secret", secret);
            res = Json.ok("Biometric login enabled.");
            res.addProperty("token", secret);
        } else {
            c.remove("biometric_secret");
            res = Json.ok("Biometric login disabled.");
        }
        return res;
    }

    static JsonElement socialLogin(Backend.Req r) {
        String tok = r.q("AccessToken") != null ? r.q("AccessToken") : r.q("JWTToken");
        for (JsonElement e : r.b.customers()) {
            JsonObject c = e.getAsJsonObject();
            if (tok != null && tok.equals(Json.str(c, "social_token"))) return signedIn(r.b, c, "Login successful.");
        }
        return Json.obj("status", "Failure", "status_code", "200", "status_msg", "This account is not linked with any registered user. Please login with your user id.");
    }

    static JsonElement logout(Backend.Req r) {
        String tok = r.s("token") != null ? r.s("token") : r.header("token_id");
        boolean known = tok != null && r.b.sessions.remove(tok) != null;
        return Json.ok(known ? "You have been logged out successfully." : "Session already closed.");
    }

    /** Join Now: finds the customer by mobile/email/user id and date of birth (and policy number when given), then sends an OTP. */
    static JsonElement registerUser(Backend.Req r) {
        String login = r.s("login_id"), dob = r.s("dob"), policyNo = r.s("policyNo");
        JsonArray matches = new JsonArray();
        JsonObject found = null;
        for (JsonElement e : r.b.customers()) {
            JsonObject c = e.getAsJsonObject();
            if (login == null || !matchesLogin(c, login)) continue;
            if (dob == null || !dob.trim().equals(Json.str(c, "dob"))) continue;
            if (policyNo != null && !r.b.policies(c, null).stream().anyMatch(p -> policyNo.trim().equals(Json.str(p, "policy_no")))) continue;
            found = c;
            for (JsonElement pr : profiles(r.b, c))
                if (policyNo == null || r.b.policies(c, Json.str(pr.getAsJsonObject(), "customer_id")).stream()
                        .anyMatch(p -> policyNo.trim().equals(Json.str(p, "policy_no")))) matches.add(pr);
        }
        if (found == null)
            return Json.obj("status", "Failure", "status_code", "200", "status_msg", "The details entered do not match our records. Please enter your policy number.");
        if ("Y".equals(Json.str(found, "registered")))
            return Json.error("You are already registered with us. Please login or use Forgot Password.");
        JsonObject res = Json.ok(null);
        res.add("profiles", matches);
        if (matches.size() == 1) {
            Backend.Otp o = r.b.issueOtp(Json.str(found, "user_id"), login, 4);
            o.purpose = "reset";
            otpFields(res, o, "OTP has been sent to your registered mobile number " + Backend.mask(Json.str(found, "mobile")));
        } else {
            res.addProperty("status_msg", "Please enter your policy number.");
        }
        return res;
    }

    static boolean matchesLogin(JsonObject c, String login) {
        String v = login.trim();
        return v.equalsIgnoreCase(Json.str(c, "user_id")) || v.equalsIgnoreCase(Json.str(c, "email"))
                || Backend.digits(v).equals(Json.str(c, "mobile"));
    }

    static void otpFields(JsonObject res, Backend.Otp o, String msg) {
        res.addProperty("status_msg", msg);
        res.addProperty("message", msg);
        res.addProperty("requestId", o.requestId);
        res.addProperty("otpLength", String.valueOf(o.code.length()));
        res.addProperty("expiryTime", "180");
        res.addProperty("resendEnableTime", "30");
    }

    /** OTP login / forgot password / resend: login_id encrypted (login screen) or as typed (other screens). */
    static JsonElement sendLoginOtp(Backend.Req r) throws Exception {
        String sent = r.s("login_id");
        String login = Json.loginId(sent, "ENCRYPTION_SECRETE_KEY");
        JsonObject c = r.b.customerByLogin(login);
        JsonObject res;
        if (c == null) {
            res = Json.error("The user id entered is not registered with us. Please register using Join Now.");
        } else {
            Backend.Otp o = r.b.issueOtp(Json.str(c, "user_id"), login, 4);
            o.purpose = login.equals(sent) ? "reset" : "login";
            // a resend (sent as typed) continues the purpose of the code it replaces
            for (Backend.Otp prev : r.b.otps.values())
                if (prev != o && !prev.verified && Json.str(c, "user_id").equals(prev.userId) && prev.expires > System.currentTimeMillis()
                        && "login".equals(prev.purpose)) o.purpose = "login";
            res = Json.ok(null);
            otpFields(res, o, "OTP has been sent to your registered mobile number " + Backend.mask(Json.str(c, "mobile")));
        }
        return encrypted(r.b, res);
    }

    static JsonElement verifyLoginOtp(Backend.Req r) {
        Integer id = r.body.has("requestId") ? r.body.get("requestId").getAsInt() : null;
        Backend.Otp o = id == null ? null : r.b.otps.get(id);
        JsonObject c = r.b.customerByLogin(r.s("login_id"));
        if (c == null && o != null) c = r.b.customerByLogin(o.userId);
        if (o != null && c != null && o.userId != null && r.b.customerByLogin(o.userId) != c)
            return Json.error("Invalid request, please request a new OTP.");
        String err = r.b.checkOtp(id, r.s("otp"));
        if (err != null) return Json.error(err);
        if (c == null) return Json.error("The user id entered is not registered with us.");
        if ("reset".equals(o.purpose)) c.addProperty("reset_until", System.currentTimeMillis() + 900_000);
        return signedIn(r.b, c, "OTP verified successfully.");
    }

    /**
     * verifyPwdChange. With otpSendFlag=true: right after a Join Now / forgot-password OTP it sets the
     * password; for a signed-in customer it checks the new password and sends an OTP. Without the flag it
     * checks that OTP and sets the password.
     */
    static JsonElement passwordChange(Backend.Req r) {
        JsonObject c = r.customer();
        if (c == null) c = r.b.customerByLogin(r.s("login_id"));
        if (c == null) return Json.obj("status", "Failure", "status_code", "403", "status_msg", "Your session is expired, please login again.");
        String pass;
        try {
            pass = Json.decryptWithSecret(r.s("password"), r.header("header_temp"));
        } catch (Exception e) {
            return Json.error("Unable to process your request, please retry after sometime.");
        }
        if (!pass.matches("^(?=.*[0-9])(?=.*[a-zA-Z])(?=.*[^a-zA-Z0-9])\\S{6,15}$"))
            return Json.error("Password must be 6 to 15 characters with a letter, a digit and a special character.");
        if ("true".equalsIgnoreCase(r.q("otpSendFlag"))) {
            if (c.has("reset_until") && c.get("reset_until").getAsLong() > System.currentTimeMillis()) {
                c.remove("reset_until");
                setPassword(c, pass);
                return Json.ok("Your password has been set successfully. Please login with your new password.");
            }
            if (pass.equals(Json.str(c, "password")))
                return Json.error("New password cannot be the same as your current password.");
            Backend.Otp o = r.b.issueOtp(Json.str(c, "user_id"), null, 4);
            o.purpose = "password";
            JsonObject res = Json.ok(null);
            otpFields(res, o, "OTP has been sent to your registered mobile number " + Backend.mask(Json.str(c, "mobile")));
            return res;
        }
        Integer id = r.body.has("requestId") ? r.body.get("requestId").getAsInt() : null;
        Backend.Otp o = id == null ? null : r.b.otps.get(id);
        if (o == null || !"password".equals(o.purpose) || r.b.customerByLogin(o.userId) != c)
            return Json.error("Invalid request, please request a new OTP.");
        String err = r.b.checkOtp(id, r.s("otp"));
        if (err != null) return Json.error(err);
        setPassword(c, pass);
        return Json.ok("Your password has been changed successfully.");
    }

    static void setPassword(JsonObject c, String pass) {
        c.addProperty("password", pass);
        c.addProperty("registered", "Y");
        c.remove("locked");
    }

    static JsonElement forgotPassword(Backend.Req r) {
        String login = Json.loginId(r.s("login_id"), "FORGOT_PASSWORD_ENCRYPTION_KEY");
        JsonObject c = r.b.customerByLogin(login);
        if (c == null)
            return Json.obj("status", "Failure", "status_code", "404", "status_msg", "The user id entered is not registered with us.");
        String link = "https://life-portal.example/reset-password?ref=" + java.util.UUID.randomUUID();
        c.addProperty("reset_link", link);
        JsonObject res = Json.ok("A link to reset your password has been sent to your registered email id " + maskEmail(Json.str(c, "email")) + ".");
        res.addProperty("expiry_time", "1440");
        return res;
    }

    static String maskEmail(String email) {
        int at = email == null ? -1 : email.indexOf('@');
        return at < 2 ? String.valueOf(email) : email.substring(0, 2) + "****" + email.substring(at);
    }

    /** Post-login OTP to a (new) mobile number or email: contact update and STP. */
    static JsonElement sendContactOtp(Backend.Req r) {
        JsonObject d = r.body.has("data") && r.body.get("data").isJsonObject() ? r.body.getAsJsonObject("data") : new JsonObject();
        String target = Json.str(d, "mobile_no");
        if (target == null || target.isEmpty()) target = Json.str(d, "emailid") != null ? Json.str(d, "emailid") : Json.str(d, "emailId");
        JsonObject c = r.customer();
        if (target == null || target.isEmpty()) target = c == null ? null : Json.str(c, "mobile");
        if (target == null) return Json.error("Please enter a valid mobile number or email id.");
        Backend.Otp o = r.b.issueOtp(c == null ? null : Json.str(c, "user_id"), target, 4);
        o.purpose = "contact";
        JsonObject res = Json.ok(null);
        otpFields(res, o, "OTP has been sent to " + (target.contains("@") ? maskEmail(target) : Backend.mask(target)));
        return res;
    }

    static JsonElement verifyContactOtp(Backend.Req r) {
        Integer id = r.body.has("requestId") ? r.body.get("requestId").getAsInt() : null;
        String err = r.b.checkOtp(id, r.s("otp"));
        if (err != null) return Json.error(err);
        JsonObject res = Json.ok("OTP verified successfully.");
        res.addProperty("requestId", id);
        res.addProperty("verified_timestamp", new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new java.util.Date()));
        return res;
    }

    static JsonElement sendDghOtp(Backend.Req r) {
        JsonObject c = r.b.customerByLogin(r.s("p_login_id"));
        if (c == null) c = r.customer();
        String mobile = r.s("p_mobile_no") != null ? r.s("p_mobile_no") : c == null ? null : Json.str(c, "mobile");
        if (mobile == null) return Json.obj("status", "Error", "status_code", "200", "p_error_code", "1", "p_message", "Mobile number not found.");
        Backend.Otp o = r.b.issueOtp(c == null ? null : Json.str(c, "user_id"), mobile, 6);
        o.purpose = "dgh";
        return Json.obj("status", "Success", "status_code", "200", "status_msg", "", "p_error_code", "0", "p_error_cnt", "0",
                "p_message", "OTP has been sent to " + Backend.mask(mobile), "expiryTime", "180", "resendEnableTime", "30");
    }

    static JsonElement whatsApp(Backend.Req r) {
        String mobile = r.s("mobileNo");
        if (mobile == null || Backend.digits(mobile).length() < 10) return Json.error("Please provide a valid mobile number.");
        JsonObject sr = r.b.recordSr("WhatsApp consent", null, r.customerId(), r.body);
        return Json.obj("status", "Success", "status_code", "200", "status_msg", "Your request has been registered.",
                "transid", Integer.valueOf(Json.str(sr, "sr_no")) % 100000000, "mobileNo", mobile, "module", r.s("flag"),
                "consent", true, "timeStamp", Backend.today());
    }

    /** Pre-validation: the policy must be the customer's and carry no open request of the same module. */
    static JsonElement preValidation(Backend.Req r) {
        String policyNo = r.s("policyNo"), module = r.s("moduleName");
        JsonObject c = r.customer();
        JsonObject p = r.b.policy(policyNo);
        if (policyNo != null && (p == null || (c != null && r.b.customerByCustomerId(Json.str(p, "cp_id")) != c)))
            return Json.error("The policy number " + policyNo + " is not linked to your account.");
        for (JsonObject sr : r.b.serviceRequests())
            if (policyNo != null && policyNo.equals(Json.str(sr, "policy_no")) && module != null
                    && module.equalsIgnoreCase(Json.str(sr, "module")) && "Open".equals(Json.str(sr, "status")))
                return Json.error("A request for this policy is already in process (SR No. " + Json.str(sr, "sr_no") + ").");
        return Json.ok("Validation successful.");
    }

    static JsonElement feedbackQuestions(Backend.Req r) {
        JsonObject res = Json.ok("");
        res.add("feedbackList", r.b.data.get("feedback_questions").deepCopy());
        return res;
    }
}
