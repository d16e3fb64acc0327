// Stand-in for Google Play Billing's internal protobuf pieces (not the real library):
// a message.
package com.google.android.gms.internal.play_billing;

public interface Q1_2 {
}
