// Stand-in for Google Play Billing's internal protobuf pieces (not the real library):
// the message-info factory TypedHolder implements.
package com.google.android.gms.internal.play_billing;

public interface P1 {
    boolean w(Class<?> type);

    Y1_2 i(Class<?> messageType);
}
