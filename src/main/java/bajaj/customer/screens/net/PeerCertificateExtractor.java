/*
 * Computes a public-key pin for an X.509 certificate read from a file. The certificate's encoded
 * public key is hashed with SHA-256, Base64-encoded and prefixed with sha256/. Any failure is
 * printed, and the method then returns an empty string.
 */
package bajaj.customer.screens.net;

import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

public class PeerCertificateExtractor {

    public static String extract(File file) {
        FileInputStream fin = null;
        X509Certificate certificate;
        try {
            try {
                fin = new FileInputStream(file);
                certificate = (X509Certificate) CertificateFactory.getInstance("X509").generateCertificate(fin);
                // getEncoded gives the key's SubjectPublicKeyInfo encoding, so the hash covers the
                // key and its algorithm, not the whole certificate.
                byte[] publicKeyEncoded = certificate.getPublicKey().getEncoded();
                MessageDigest digester = MessageDigest.getInstance("SHA-256");
                byte[] digest = digester.digest(publicKeyEncoded);
                String encodedDigest;
                //for java.util.Base64
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // java.util.Base64 exists only from API level 26. The fallback uses NO_WRAP so
                    // it adds no line breaks, and both branches produce the same text.
                    encodedDigest = Base64.getEncoder().encodeToString(digest);
                } else {
                    //for android.util.Base64
                    encodedDigest = android.util.Base64.encodeToString(digest, android.util.Base64.NO_WRAP);
                }
                return "sha256/" + encodedDigest;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            // Closing in finally covers both the early return on success and the path after an
            // exception.
            try {
                if (fin != null) {
                    fin.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
