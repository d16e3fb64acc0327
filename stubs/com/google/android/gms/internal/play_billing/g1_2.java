// Stand-in for Google Play Billing's internal protobuf pieces (not the real library):
// a message that knows its serialized size under a schema.
package com.google.android.gms.internal.play_billing;

public abstract class g1_2 implements Q1_2 {
    public abstract int b(Z1_2 schema);
}
