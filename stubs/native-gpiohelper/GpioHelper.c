/*
 * Stand-in for the board's GPIO library libGpioHelper.so (com.evsatix.jnicall.GpioNative), which cannot be had.
 * Written from its Java callers: GpioNative.getGpioValue(name) / setGpioValue(name, val) look the pin number up and
 * call getGpioVal(pin) / setGpioVal(pin, val). This stand-in reads and writes the pin's value through the kernel's
 * GPIO files (/sys/class/gpio/gpio<pin>/value): 0 or 1 read, 0 written; -1 for an unknown pin (-1) or no such pin.
 */
#include <jni.h>
#include <stdio.h>

static int value_path(char *path, size_t size, jint pin) {
    if (pin < 0) return -1;
    snprintf(path, size, "/sys/class/gpio/gpio%d/value", (int) pin);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_evsatix_jnicall_GpioNative_getGpioVal__I(JNIEnv *env, jclass cls, jint pin) {
    char path[64];
    (void) env; (void) cls;
    if (value_path(path, sizeof path, pin) != 0) return -1;
    FILE *f = fopen(path, "r");
    if (!f) return -1;
    int c = fgetc(f);
    fclose(f);
    return c == '0' ? 0 : c == '1' ? 1 : -1;
}

JNIEXPORT jint JNICALL Java_com_evsatix_jnicall_GpioNative_setGpioVal__II(JNIEnv *env, jclass cls, jint pin, jint val) {
    char path[64];
    (void) env; (void) cls;
    if (value_path(path, sizeof path, pin) != 0) return -1;
    FILE *f = fopen(path, "w");
    if (!f) return -1;
    int ok = fputs(val ? "1" : "0", f) >= 0;
    return fclose(f) == 0 && ok ? 0 : -1;
}
