package galvino.instant.payout.activity;

import galvino.instant.payout.TestSupport;
import payout.server.PayoutServer;

/** Steps of the earning-screen tests only (the shared ones are in galvino.instant.payout.TestSupport): their user. */
final class EarningTestSupport {
    static final String USER_ID = "1001";
    static final String TOKEN = "earning-test-token";

    private EarningTestSupport() {
    }

    /** The server replacement in this JVM with seed user 1001 logged in on both sides (as a login leaves them). */
    static PayoutServer loggedIn() {
        PayoutServer server = TestSupport.server();
        TestSupport.logIn(server, server.state.user(USER_ID), TOKEN);
        return server;
    }
}
