/*
 * Stands in for com.alvavia.evostream's Android-only native library "native-lib" (libnative-lib.so),
 * so that WebRtcManager's System.loadLibrary("native-lib") and its native methods work on the JVM.
 * Each JNI function hands its call to the same-named static method of
 * com.alvavia.evostream.NativeLib (stubs/com/alvavia/evostream/NativeLib.java), which does the work.
 * Build: stubs/native-lib/build.sh <output dir>; run with -Djava.library.path=<output dir>.
 */
#include <jni.h>

static jclass nativeLib(JNIEnv *env) {
    return (*env)->FindClass(env, "com/alvavia/evostream/NativeLib");
}

static jmethodID method(JNIEnv *env, jclass cls, const char *name, const char *sig) {
    return cls == NULL ? NULL : (*env)->GetStaticMethodID(env, cls, name, sig);
}

JNIEXPORT void JNICALL Java_com_alvavia_evostream_WebRtcManager_init(JNIEnv *env, jclass clazz, jobject observer) {
    jclass cls = nativeLib(env);
    jmethodID m = method(env, cls, "init", "(Lcom/alvavia/evostream/WebRtcObserver;)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, observer);
}

JNIEXPORT void JNICALL Java_com_alvavia_evostream_WebRtcManager_setDebugDir(JNIEnv *env, jclass clazz, jstring path) {
    jclass cls = nativeLib(env);
    jmethodID m = method(env, cls, "setDebugDir", "(Ljava/lang/String;)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, path);
}

JNIEXPORT jlong JNICALL Java_com_alvavia_evostream_WebRtcManager_createNatTraversalConnection(
        JNIEnv *env, jclass clazz, jobjectArray stuns, jobjectArray attrs, jboolean isInitiating) {
    jclass cls = nativeLib(env);
    jmethodID m = method(env, cls, "createNatTraversalConnection",
                         "([Ljava/lang/Object;[Lcom/alvavia/evostream/WebRtcAttr;Z)J");
    return m == NULL ? 0 : (*env)->CallStaticLongMethod(env, cls, m, stuns, attrs, isInitiating);
}

JNIEXPORT void JNICALL Java_com_alvavia_evostream_WebRtcManager_createLocalSdp(JNIEnv *env, jclass clazz, jlong connection) {
    jclass cls = nativeLib(env);
    jmethodID m = method(env, cls, "createLocalSdp", "(J)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, connection);
}

JNIEXPORT void JNICALL Java_com_alvavia_evostream_WebRtcManager_receiveSdpAnswer(
        JNIEnv *env, jclass clazz, jlong connection, jstring sdpAnswer) {
    jclass cls = nativeLib(env);
    jmethodID m = method(env, cls, "receiveSdpAnswer", "(JLjava/lang/String;)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, connection, sdpAnswer);
}

JNIEXPORT void JNICALL Java_com_alvavia_evostream_WebRtcManager_nominateCandidate(
        JNIEnv *env, jclass clazz, jlong connection, jlong candidate) {
    jclass cls = nativeLib(env);
    jmethodID m = method(env, cls, "nominateCandidate", "(JJ)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, connection, candidate);
}

JNIEXPORT void JNICALL Java_com_alvavia_evostream_WebRtcManager_closeConnection(JNIEnv *env, jclass clazz, jlong connection) {
    jclass cls = nativeLib(env);
    jmethodID m = method(env, cls, "closeConnection", "(J)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, connection);
}
