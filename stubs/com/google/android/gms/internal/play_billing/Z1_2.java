// Stand-in for Google Play Billing's internal protobuf pieces (not the real library):
// a message schema, which writes a message through a writer.
package com.google.android.gms.internal.play_billing;

public interface Z1_2 {
    void e(Object message, Object writer);
}
