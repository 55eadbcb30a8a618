/*
 * The native part behind galvino.instant.payout.util.UrlControl's four static native methods
 * (loaded once by UrlControl's static block: System.loadLibrary("urlcontrol")).
 *
 * getAppURL: the server's base URL, a setting that points at this machine: the Java system property
 * "payout.base.url" if set, else the environment variable PAYOUT_BASE_URL if set, else DEFAULT_URL;
 * a trailing "/" is added when missing (Retrofit's base URL needs it).
 * getMKEY / getMIV / getUserToken: the AES key, the AES IV and the guest token that the server
 * replacement (stubs/payout/server/PayoutServer.java) shares.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define DEFAULT_URL "http://127.0.0.1:8765/"
#define MKEY "GalviNoPayout#16"
#define MIV "PayoutIV16bytes!"
#define GUEST_TOKEN "guest-token-0001"

/* The system property, or NULL when it is unset (the caller releases the string). */
static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    if (getProperty == NULL) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    jstring key = (*env)->NewStringUTF(env, name);
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        value = NULL;
    }
    (*env)->DeleteLocalRef(env, key);
    return value;
}

static jstring with_slash(JNIEnv *env, const char *url) {
    size_t n = strlen(url);
    if (n > 0 && url[n - 1] == '/') {
        return (*env)->NewStringUTF(env, url);
    }
    char *buf = malloc(n + 2);
    if (buf == NULL) {
        return (*env)->NewStringUTF(env, url);
    }
    memcpy(buf, url, n);
    buf[n] = '/';
    buf[n + 1] = '\0';
    jstring result = (*env)->NewStringUTF(env, buf);
    free(buf);
    return result;
}

JNIEXPORT jstring JNICALL
Java_galvino_instant_payout_util_UrlControl_getAppURL(JNIEnv *env, jclass clazz) {
    (void) clazz;
    jstring prop = property(env, "payout.base.url");
    if (prop != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, prop, NULL);
        jstring result = NULL;
        if (chars != NULL) {
            if (chars[0] != '\0') {
                result = with_slash(env, chars);
            }
            (*env)->ReleaseStringUTFChars(env, prop, chars);
        }
        if (result != NULL) {
            return result;
        }
    }
    const char *env_url = getenv("PAYOUT_BASE_URL");
    if (env_url != NULL && env_url[0] != '\0') {
        return with_slash(env, env_url);
    }
    return (*env)->NewStringUTF(env, DEFAULT_URL);
}

JNIEXPORT jstring JNICALL
Java_galvino_instant_payout_util_UrlControl_getMKEY(JNIEnv *env, jclass clazz) {
    (void) clazz;
    return (*env)->NewStringUTF(env, MKEY);
}

JNIEXPORT jstring JNICALL
Java_galvino_instant_payout_util_UrlControl_getMIV(JNIEnv *env, jclass clazz) {
    (void) clazz;
    return (*env)->NewStringUTF(env, MIV);
}

JNIEXPORT jstring JNICALL
Java_galvino_instant_payout_util_UrlControl_getUserToken(JNIEnv *env, jclass clazz) {
    (void) clazz;
    return (*env)->NewStringUTF(env, GUEST_TOKEN);
}
