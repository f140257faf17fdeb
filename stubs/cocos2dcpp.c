/* Stand-in for the game's native library, libcocos2dcpp (the C++ game is not here): each native that the
 * Java side declares only logs its own name with android.util.Log under the tag "cocos2dcpp". */
#include <jni.h>

static void log_name(JNIEnv *env, const char *name) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info,
        (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, name));
}

#define NATIVE(cls, name) \
    JNIEXPORT void JNICALL Java_jp_zalleno_android_kabekerisasuke3_##cls##_##name(JNIEnv *env, jclass c) { \
        log_name(env, #name); \
    }

NATIVE(Sasuke3, nativeTweetFinished)
NATIVE(NativeCodeADAppLovin, nativeVideoSuccess)
NATIVE(NativeCodeADAppLovin, nativeVideoError)
NATIVE(NativeCodeADAppLovin, nativePauseAudio)
NATIVE(NativeCodeADAppLovin, nativeResumeAudio)
NATIVE(NativeCodeLauncher, nativeReviewYes)
NATIVE(NativeCodeLauncher, nativeYesNewGame)
NATIVE(NativeCodeLauncher, nativeNoNewGame)
