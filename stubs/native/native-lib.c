/*
 * Stand-in for the app's native library "native-lib", whose source is not in the tree: it answers
 * StringADMobCode() with a placeholder "<publisher id>::<file url>", no real id.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_melbelia_muslimcalendar_prayertimes_qiblacompass_FireBaseInitializeApp_StringADMobCode(JNIEnv *env, jobject app) {
    return (*env)->NewStringUTF(env, "pub-placeholder::file-url-placeholder");
}
