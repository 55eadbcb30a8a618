package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The offer-wall kit's body cipher, the scheme of PromoManager.encrypt/decrypt: AES/CBC/PKCS5
 * with a 16-character key (padded with '0' or cut) and a 16-character IV. encrypt gives the raw
 * cipher bytes, encode makes them Base64; decrypt takes either Base64 cipher text or
 * PromoManager's "cipherText:iv" form. Also keeps the origin ("scheme://host") of the deep link
 * that opened the app (DeepLinkLauncher).
 */
public final class Decryptor {
    private static Decryptor instance;

    // Key and IV of the offer-wall kit: the values the app shares with its server (UrlControl's
    // native part), so the server replacement reads and answers the kit's calls; a run can give
    // others as system properties valmenex.key / valmenex.iv.
    static String key() {
        String key = System.getProperty("valmenex.key");
        return key != null ? key : galvino.instant.payout.util.UrlControl.getMKEY();
    }

    static String iv() {
        String iv = System.getProperty("valmenex.iv");
        return iv != null ? iv : galvino.instant.payout.util.UrlControl.getMIV();
    }

    public final int mode;
    public String origin;

    public Decryptor(int mode) {
        this.mode = mode;
    }

    public static synchronized Decryptor getInstance() {
        if (instance == null) {
            instance = new Decryptor(5);
        }
        return instance;
    }

    static String fit(String key) {
        StringBuilder k = new StringBuilder(key);
        while (k.length() < 16) {
            k.append('0');
        }
        return k.substring(0, 16);
    }

    private Cipher cipher(int opMode, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(opMode, new SecretKeySpec(fit(key()).getBytes(StandardCharsets.ISO_8859_1), "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    public byte[] encrypt(String plainText) throws Exception {
        return cipher(Cipher.ENCRYPT_MODE, fit(iv()).getBytes(StandardCharsets.ISO_8859_1)).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
    }

    public static String encode(byte[] bytes) {
        // PromoManager's "cipher:iv" form, which the kit's server (and decrypt here) reads.
        return Base64.encodeToString(bytes, Base64.NO_WRAP) + ":" + Base64.encodeToString(fit(iv()).getBytes(StandardCharsets.ISO_8859_1), Base64.NO_WRAP);
    }

    public byte[] decrypt(String cipherText) throws Exception {
        byte[] iv = fit(iv()).getBytes(StandardCharsets.ISO_8859_1);
        String body = cipherText.trim();
        int colon = body.indexOf(':');
        if (colon >= 0) {
            iv = Base64.decode(body.substring(colon + 1), Base64.DEFAULT);
            body = body.substring(0, colon);
        }
        return cipher(Cipher.DECRYPT_MODE, iv).doFinal(Base64.decode(body, Base64.DEFAULT));
    }
}
