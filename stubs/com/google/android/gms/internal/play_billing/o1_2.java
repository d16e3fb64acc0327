// Stand-in for Google Play Billing's internal protobuf pieces (not the real library):
// a byte string.
package com.google.android.gms.internal.play_billing;

public abstract class o1_2 {
}
