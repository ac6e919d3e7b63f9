/*
 * Accesses double, float and boolean fields at raw offsets in an object using the zza passed to
 * zzhi by the constructor. Floating-point values move as raw bit patterns in long or int slots.
 * Boolean reads and writes are delegated to zzhj, and the route is chosen by its zza flag.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

final class zzhh extends zzhi {
    zzhh(Unsafe unsafe) {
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
        // Any NaN is written as the canonical NaN bits, because doubleToLongBits collapses NaN
        // variants.
        long bits = Double.doubleToLongBits(value);
        zza.putLong(object, offset, bits);
    }

    @Override
    public final void zze(Object object, long offset, float value) {
        int bits = Float.floatToIntBits(value);
        zza.putInt(object, offset, bits);
    }

    @Override
    public final boolean zzf(Object object, long offset) {
        // Reads use zzq when zzhj.zza is set and zzr otherwise, matching the two write paths in
        // zzc.
        if (zzhj.zza) {
            return zzhj.zzq(object, offset);
        }
        return zzhj.zzr(object, offset);
    }
}
