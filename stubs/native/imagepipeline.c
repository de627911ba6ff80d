/*
 * Stand-in for the app's native library "imagepipeline" (libimagepipeline.so), which Bitmaps
 * calls. The device's bitmap pixel API is not on this host, so pixels are copied through the
 * Bitmap's own getPixels/setPixels calls, one row at a time. Pinning has nothing to pin here:
 * nativePinBitmap only checks that it was given a bitmap.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_facebook_imagepipeline_utils_Bitmaps_nativePinBitmap(
    JNIEnv *env, jclass clazz, jobject bitmap) {
  if (bitmap == NULL) {
    jclass npe = (*env)->FindClass(env, "java/lang/NullPointerException");
    (*env)->ThrowNew(env, npe, "bitmap");
  }
}

JNIEXPORT void JNICALL Java_com_facebook_imagepipeline_utils_Bitmaps_nativeCopyBitmap(
    JNIEnv *env, jclass clazz, jobject dest, jint destStride, jobject src, jint srcStride,
    jint numRows) {
  jclass bitmapClass = (*env)->GetObjectClass(env, src);
  jmethodID getWidth = (*env)->GetMethodID(env, bitmapClass, "getWidth", "()I");
  jmethodID getPixels = (*env)->GetMethodID(env, bitmapClass, "getPixels", "([IIIIIII)V");
  jmethodID setPixels = (*env)->GetMethodID(env, bitmapClass, "setPixels", "([IIIIIII)V");
  jint width = (*env)->CallIntMethod(env, src, getWidth);
  jint stride = (destStride < srcStride ? destStride : srcStride) / 4;
  jintArray row;
  jint y;
  if (stride < width) {
    width = stride;
  }
  row = (*env)->NewIntArray(env, width);
  for (y = 0; y < numRows && !(*env)->ExceptionCheck(env); y++) {
    (*env)->CallVoidMethod(env, src, getPixels, row, 0, width, 0, y, width, 1);
    if (!(*env)->ExceptionCheck(env)) {
      (*env)->CallVoidMethod(env, dest, setPixels, row, 0, width, 0, y, width, 1);
    }
  }
  (*env)->DeleteLocalRef(env, row);
}
