// Stand-in for Google Play Billing's internal protobuf pieces (not the real library):
// message info.
package com.google.android.gms.internal.play_billing;

public interface Y1_2 {
}
