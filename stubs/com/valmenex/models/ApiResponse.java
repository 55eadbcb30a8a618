package com.valmenex.models;

/**
 * Stands in for the ValmeNex (Playtime) offer-wall SDK's answer envelope: every answer of the
 * kit's server is {"encrypt": "..."}, decrypted with crypto.Decryptor into a ResponseModel.
 */
public class ApiResponse {
    private String encrypt;

    public String getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }
}
