// Stand-in for the insurer's backend (tests only): small JSON and crypto helpers shared by the handlers.
// The crypto mirrors the app's own protocol (Utility.encryptOrDecrypt / Utility.decrypt) with the keys the
// app itself ships (read from its AppConstants at run time).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

final class Json {
    private Json() {}

    static String str(JsonObject o, String k) {
        if (o == null || k == null) return null;
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k, int dflt) {
        try { return Integer.parseInt(str(o, k).trim()); } catch (Exception e) { return dflt; }
    }

    static double dbl(JsonObject o, String k) {
        try { return Double.parseDouble(str(o, k).replace(",", "").trim()); } catch (Exception e) { return 0; }
    }

    /** Builds an object from key/value pairs (values: String, Number, Boolean, JsonElement or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static JsonObject put(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, com.google.gson.JsonNull.INSTANCE);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v.toString());
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** The usual success envelope. */
    static JsonObject ok(String msg) {
        return obj("status", "Success", "status_code", "200", "status_msg", msg, "message", msg);
    }

    /** A business error: HTTP 200 with status "Error" and the message the app shows. */
    static JsonObject error(String msg) {
        return obj("status", "Error", "status_code", "200", "status_msg", msg, "message", msg);
    }

    /** Copies the listed keys of src into dst. */
    static JsonObject pick(JsonObject src, JsonObject dst, String... keys) {
        for (String k : keys) if (src.has(k)) dst.add(k, src.get(k).deepCopy());
        return dst;
    }

    // ---- the app's protocol ----------------------------------------------------------------------

    /** A constant of the app's AppConstants.Constants (the keys the app encrypts with), read at run time. */
    static String appConstant(String name) {
        for (String cls : new String[]{"bajaj.customer.screens.utils.appconstants.AppConstants$Constants",
                "bajaj.customer.screens.utils.appconstants.AppConstants$Companion",
                "bajaj.customer.screens.utils.appconstants.AppConstants"}) {
            try {
                Class<?> c = Class.forName(cls);
                Object inst = null;
                try { inst = c.getField("INSTANCE").get(null); } catch (Exception ignored) {}
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return (String) f.get(Modifier.isStatic(f.getModifiers()) ? null : inst);
                } catch (NoSuchFieldException ignored) {}
                try {
                    Method m = c.getMethod("get" + name);
                    return (String) m.invoke(Modifier.isStatic(m.getModifiers()) ? null : inst);
                } catch (NoSuchMethodException ignored) {}
            } catch (Exception ignored) {}
        }
        // a Java or Kotlin outer class holding the field directly
        try {
            Field f = Class.forName("bajaj.customer.screens.utils.appconstants.AppConstants").getDeclaredField(name);
            f.setAccessible(true);
            return (String) f.get(null);
        } catch (Exception e) {
            throw new IllegalStateException("AppConstants." + name + " not found", e);
        }
    }

    /** Reverses the app's encryptOrDecrypt(text, secret, "ANDROID", "ENCRYPT"): AES/CBC, key and IV from MD5 rounds. */
    static String decryptWithSecret(String cipherB64, String secret) throws Exception {
        byte[] s = secret.getBytes(StandardCharsets.UTF_8);
        byte[][] kiv = keyAndIv(s, s);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(kiv[0], "AES"), new IvParameterSpec(kiv[1]));
        return new String(c.doFinal(Base64.getDecoder().decode(cipherB64.trim())), StandardCharsets.UTF_8);
    }

    /** The login id as sent: encrypted with the given app key, or as typed where the app sends it plain. */
    static String loginId(String sent, String keyName) {
        if (sent == null) return null;
        try {
            return decryptWithSecret(sent, appConstant(keyName));
        } catch (Exception e) {
            return sent;
        }
    }

    /** What the app's Utility.decrypt(payload, encodeKey(DECRYPTION_SECRETE_KEY)) reads: AES with the key's bytes, Base64. */
    static String encryptPayload(String plain) throws Exception {
        byte[] key = appConstant("DECRYPTION_SECRETE_KEY").getBytes(StandardCharsets.UTF_8);
        if (key.length != 16 && key.length != 24 && key.length != 32)
            throw new IllegalStateException("AppConstants.DECRYPTION_SECRETE_KEY is " + key.length + " bytes; AES (app and stand-in alike) needs 16, 24 or 32");
        Cipher c = Cipher.getInstance("AES");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[][] keyAndIv(byte[] salt, byte[] password) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] result = new byte[48];
        byte[] prev = new byte[0];
        for (int off = 0; off < 48; off += 16) {
            md.reset();
            md.update(prev);
            md.update(password);
            md.update(salt, 0, 8);
            prev = md.digest();
            System.arraycopy(prev, 0, result, off, 16);
        }
        return new byte[][]{Arrays.copyOfRange(result, 0, 32), Arrays.copyOfRange(result, 32, 48)};
    }
}
