// Stand-in for Google Play Billing's internal protobuf pieces (not the real library):
// the array output that TypedHolder kind 18 writes fields through (called members only).
package com.google.android.gms.internal.play_billing;

public abstract class p1 {
    /** The field writer linked to this output. */
    public Object a;
    public byte[] b;
    public int c;
    public int d;

    public abstract void f(int fieldNumber, long value);

    public abstract void n(int fieldNumber, long value);

    public abstract void j(int fieldNumber, String value);

    public abstract void l(int fieldNumber, int value);

    public abstract void h(int fieldNumber, int value);

    public abstract void c(int fieldNumber, o1_2 value);

    public abstract void d(int fieldNumber, int value);

    public abstract void k(int fieldNumber, int wireType);

    public abstract void m(int value);
}
