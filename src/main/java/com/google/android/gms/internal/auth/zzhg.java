/*
 * Reads and writes double, float and boolean values at raw offsets inside an object, through the
 * zza inherited from zzhi, which the constructor sets up. Doubles and floats are stored as their
 * long and int bit patterns. Boolean access goes through zzhj, which picks one of two paths
 * according to the zzhj.zza flag.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

final class zzhg extends zzhi {
    zzhg(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double zza(Object object, long offset) {
        return Double.longBitsToDouble(zza.getLong(object, offset));
    }

    @Override
    public final float zzb(Object object, long offset) {
        return Float.intBitsToFloat(zza.getInt(object, offset));
    }

    @Override
    public final void zzc(Object object, long offset, boolean value) {
        if (zzhj.zza) {
            zzhj.access$4900(object, offset, value);
            return;
        }
        zzhj.access$6200(object, offset, value);
    }

    @Override
    public final void zzd(Object object, long offset, double value) {
        // doubleToLongBits stores every NaN as the canonical NaN pattern; for example, 1.0 is
        // written as 0x3FF0000000000000.
        long bits = Double.doubleToLongBits(value);
        zza.putLong(object, offset, bits);
    }

    @Override
    public final void zze(Object object, long offset, float value) {
        // For example, 1.0f is written as the int 0x3F800000, and zzb turns those bits back into
        // 1.0f.
        int bits = Float.floatToIntBits(value);
        zza.putInt(object, offset, bits);
    }

    @Override
    public final boolean zzf(Object object, long offset) {
        if (zzhj.zza) {
            return zzhj.zzq(object, offset);
        }
        return zzhj.zzr(object, offset);
    }
}
