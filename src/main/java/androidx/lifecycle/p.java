/*
 * Converts a Flow into LiveData and builds codec strings from video stream parameters. b() formats
 * three integers as an "avc1." string, and c() reads fields from a bit reader into an "hvc1."
 * string. d() checks a byte array against the four-byte table in b, and zza() returns a value
 * obtained through mb.c.
 */
package androidx.lifecycle;

import com.google.android.gms.internal.measurement.mb;
import com.google.android.gms.measurement.internal.e1;
import com.google.android.gms.measurement.internal.g1;
import com.google.android.gms.measurement.internal.h1;

import kotlinx.coroutines.internal.Symbol;

public final class p implements e1 {
    public static final byte[] b = {0, 0, 0, 1};
    public static final String[] c = {"", "A", "B", "C"};
    public static final p d = new p();
    public static final Symbol e = new Symbol("EMPTY");
    public static final Symbol F = new Symbol("OFFER_SUCCESS");
    public static final Symbol G = new Symbol("OFFER_FAILED");
    public static final Symbol H = new Symbol("POLL_FAILED");
    public static final Symbol I = new Symbol("ENQUEUE_FAILED");
    public static final Symbol J = new Symbol("ON_CLOSE_HANDLER_INVOKED");

    public static LiveData a(kotlinx.coroutines.flow.Flow flow) {
        // 5000L is asLiveData's timeout in milliseconds: collection stops 5 s after the LiveData
        // loses its last active observer.
        return FlowLiveDataConversions.asLiveData(flow, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, 5000L);
    }

    public static String b(int first, int second, int third) {
        Object[] values = {Integer.valueOf(first), Integer.valueOf(second), Integer.valueOf(third)};
        // Each value is printed as two or more uppercase hex digits; for example, (100, 0, 40)
        // gives "avc1.640028".
        return String.format("avc1.%02X%02X%02X", values);
    }

    public static String c(com.google.android.exoplayer2.util.ParsableNalUnitBitArray bits) {
        bits.skipBits(24);
        int profileSpace = bits.readBits(2);
        boolean tierFlag = bits.readBit();
        int profileIdc = bits.readBits(5);
        int compatibilityFlags = 0;
        // The bits are read in order into positions 0 to 31, so the first bit read becomes the
        // lowest bit. For example, reading 0, 1, 1 and then zeros gives 0b110 = 6.
        for (int bit = 0; bit < 32; bit++) {
            if (bits.readBit()) {
                compatibilityFlags |= 1 << bit;
            }
        }
        int[] constraintBytes = new int[6];
        for (int index = 0; index < 6; index++) {
            constraintBytes[index] = bits.readBits(8);
        }
        int levelIdc = bits.readBits(8);
        // profileSpace is a 2-bit value from 0 to 3, so it always indexes inside c. With space 0,
        // profile 1, flags 6, tier false and level 93, the result is "hvc1.1.6.L93".
        Object[] values = {c[profileSpace], Integer.valueOf(profileIdc), Integer.valueOf(compatibilityFlags), Character.valueOf(tierFlag ? 'H' : 'L'), Integer.valueOf(levelIdc)};
        StringBuilder sb = new StringBuilder(com.google.android.exoplayer2.util.Util.formatInvariant("hvc1.%s%d.%X.%c%d", values));
        // Trailing zero constraint bytes are left out.
        int length = 6;
        // For example, constraint bytes 90 00 00 00 00 00 shrink to length 1, which appends ".90";
        // if all six bytes are zero, nothing is appended.
        while (length > 0 && constraintBytes[length - 1] == 0) {
            length--;
        }
        for (int index = 0; index < length; index++) {
            sb.append(String.format(".%02X", new Object[]{Integer.valueOf(constraintBytes[index])}));
        }
        return sb.toString();
    }

    public static boolean d(byte[] data, int offset) {
        // More than four bytes must remain after offset; exactly four remaining returns false.
        if (data.length - offset <= 4) {
            return false;
        }
        for (int index = 0; index < 4; index++) {
            if (data[offset + index] != b[index]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object zza() {
        g1 flag = h1.b_3;
        return mb.c.zza().n();
    }
}
