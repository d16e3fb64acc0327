// Stand-in for Google Play Billing's internal protobuf pieces (not the real library):
// the out-of-space error of the array writer.
package com.google.android.gms.internal.play_billing;

public class q1_2 extends RuntimeException {
    public q1_2(int position, int limit, int length, Throwable cause) {
        super("Pos: " + position + ", limit: " + limit + ", len: " + length, cause);
    }
}
