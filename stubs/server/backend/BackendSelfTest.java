// Stand-in for the insurer's backend: temporary self-check (removed after the run).
package backend;

import api_calls.DashBoardService;
import api_calls.LoginService;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import models.DashboardRes;
import models.LoginBasicRes;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pojo.DashboardReq;
import pojo.HeadersReq;
import pojo.SendOTPReq;
import pojo.VerifyOTPReq;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BackendSelfTest {
    @Before public void up() { Backend.start().reset(); }

    @Test public void otpLoginThenDashboard() throws Exception {
        LoginService s = new LoginService();
        SendOTPReq req = new SendOTPReq("ravi.kumar", "CUSTOMER_PORTAL", "91", "USER_ID", null, null);
        LoginBasicRes sent = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> s.callSendOTP(req, cont));
        System.out.println("SELF sent " + sent);
        assertEquals("Success", sent.getStatus());
        VerifyOTPReq v = new VerifyOTPReq("LifeAssist", "ravi.kumar", "CUSTOMER_PORTAL", sent.getRequestId(), Backend.get().lastOtp("9123456780"), "91");
        LoginBasicRes ok = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> s.callVerifyOTP(v, cont));
        System.out.println("SELF verified " + ok);
        assertEquals(2, ok.getProfiles().size());
        List<HeadersReq> h = new ArrayList<>();
        h.add(new HeadersReq("token_id", ok.getToken()));
        h.add(new HeadersReq("customer_id", "1000311"));
        DashboardRes d = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new DashBoardService().getDashboardDisplayData(new DashboardReq("ravi.kumar", "CUSTOMER_PORTAL", "1000311"), h, cont));
        System.out.println("SELF dashboard " + d.getStatus() + " " + d.getStatus_code() + " " + d.getPolicy_details_list());
        assertEquals("200", d.getStatus_code());
        assertEquals(1, d.getPolicy_details_list().size());
    }
}
