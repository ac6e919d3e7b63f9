// Stand-in for the insurer's backend (tests only): the fund details the fund jobs (fund switch, STP, partial
// withdrawal) start from, computed from the policy's funds, units and NAVs in the state.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class FundApi {
    private FundApi() {}

    static void register(Backend b) {
        // a policy's funds as the switch, STP and withdrawal screens read them: the amounts and shares the
        // customer enters start blank (the screens read them with !!), the switchable value is the fund value
        b.route("/la-fund-details-service/la/api/v1/fundDetails", r -> {
            JsonElement res = HomeApi.fundDetails(r);
            if (res.isJsonObject() && res.getAsJsonObject().has("fund_details"))
                for (JsonElement e : res.getAsJsonObject().getAsJsonArray("fund_details")) {
                    JsonObject f = e.getAsJsonObject();
                    for (String k : new String[]{"percentage", "calculated_amount", "regular_calculated_amount", "top_up_calculated_amount", "regular_percentage", "top_up_percentage"})
                        f.addProperty(k, "");
                    f.addProperty("calculated_fund_value", Json.str(f, "fund_value"));
                }
            return res;
        });
    }
}
