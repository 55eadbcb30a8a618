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

    // Key and IV of the offer-wall kit; a run can give others as system properties.
    static final String KEY = System.getProperty("valmenex.key", "vAlMeNeXsDkKeY01");
    static final String IV = System.getProperty("valmenex.iv", "vAlMeNeXsDkIv001");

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
        cipher.init(opMode, new SecretKeySpec(fit(KEY).getBytes(StandardCharsets.ISO_8859_1), "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    public byte[] encrypt(String plainText) throws Exception {
        return cipher(Cipher.ENCRYPT_MODE, fit(IV).getBytes(StandardCharsets.ISO_8859_1)).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public byte[] decrypt(String cipherText) throws Exception {
        byte[] iv = fit(IV).getBytes(StandardCharsets.ISO_8859_1);
        String body = cipherText.trim();
        int colon = body.indexOf(':');
        if (colon >= 0) {
            iv = Base64.decode(body.substring(colon + 1), Base64.DEFAULT);
            body = body.substring(0, colon);
        }
        return cipher(Cipher.DECRYPT_MODE, iv).doFinal(Base64.decode(body, Base64.DEFAULT));
    }
}
