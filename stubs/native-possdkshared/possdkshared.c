/*
 * Stand-in for the printer vendor's native engine libpossdkshared.so, which cannot be had.
 * Written from its Java callers: com.fenneto.JNAForLibrary (the print functions, reached from POSSDK by the app's
 * xby printer vendor classes) and the transport registrations of FenlaTix.CallbackLibraryNET,
 * BrateDex.CallbackUSBLibrary and SyviRix.CallbackUSBClassLibrary (made by POSSDK's constructor).
 * The engine turns the attribute strings into ESC/POS bytes and moves them through the Java transport callbacks:
 * a network printer ("ip" or "ip:port", port 9100 by default) through CallbackNETAPI (which opens the sockets),
 * a "USB..." port through CallbackUSBAPI (first matching device). Handles are 0..7; errors are negative
 * (ConstValue: -1 item illegal, -2 format). PrintImageFile reads no image file (the callers pass JPEG files, whose
 * decoding would outgrow them): it answers -2 (format), which the callers ignore.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef int (*net_cb)(int fn, const char *ip, int port, char *buf, int len, int readTimeout, int sendTimeout,
                      int *retLen, int channel);
typedef int (*usb_cb)(int cmd, int driverType, char *buf, int len, int status, int time, int timeout, int *retLen);
typedef int (*usbclass_cb)(int cmd, const char *name, int arg, char *buf, int len, int flush, int writeTimeout,
                           int readTimeout, int *retLen);

static net_cb net;
static usb_cb usb;
static usbclass_cb usbclass;

enum { NONE, NET, USB };
#define MAX_PRINTERS 8
static int printers[MAX_PRINTERS];

int callBackOpenNET(net_cb cb) { net = cb; return 0; }
int callBackOpenUSB(usb_cb cb) { usb = cb; return 0; }
int callBackOpenUSBClass(usbclass_cb cb) { usbclass = cb; return 0; }

static int transport(int h) { return h >= 0 && h < MAX_PRINTERS ? printers[h] : NONE; }

static int send_bytes(int h, const void *data, int len) {
    int ret = 0;
    char *buf = malloc(len + 1);
    if (!buf) return -1;
    memcpy(buf, data, len);
    buf[len] = 0;
    int r = -1;
    if (transport(h) == NET && net) r = net(1, NULL, 0, buf, len, 0, 0, &ret, 0);
    else if (transport(h) == USB && usb) r = usb(1, 0, buf, len, 0, 0, 0, &ret);
    free(buf);
    return r == 0 ? 0 : -1;
}

static int read_bytes(int h, char *buf, int len) {
    int ret = 0, r = -1;
    if (transport(h) == NET && net) r = net(2, NULL, 0, buf, len, 0, 0, &ret, 0);
    else if (transport(h) == USB && usb) r = usb(2, 0, buf, len, 0, 0, 0, &ret);
    return r == 0 ? ret : -1;
}

/* Value of key in "Key=v|Key2=v2", or def. */
static int attr_int(const char *attrib, const char *key, int def) {
    const char *p = attrib;
    size_t n = strlen(key);
    while (p && *p) {
        if (strncmp(p, key, n) == 0 && p[n] == '=') return atoi(p + n + 1);
        p = strchr(p, '|');
        if (p) p++;
    }
    return def;
}

static int attr_is(const char *attrib, const char *key, const char *value) {
    const char *p = attrib;
    size_t n = strlen(key), m = strlen(value);
    while (p && *p) {
        if (strncmp(p, key, n) == 0 && p[n] == '=' && strncmp(p + n + 1, value, m) == 0) return 1;
        p = strchr(p, '|');
        if (p) p++;
    }
    return 0;
}

int OpenPrinter(const char *devName, const char *portPara) {
    int h;
    for (h = 0; h < MAX_PRINTERS && printers[h] != NONE; h++) ;
    if (h == MAX_PRINTERS || !devName || !portPara) return -1;
    int ret = 0, r = -1, kind;
    if (strncmp(portPara, "USB", 3) == 0) {
        if (!usb) return -1;
        r = usb(0, -1, NULL, 0, 0, 0, 0, &ret);
        kind = USB;
    } else {
        char host[256];
        int port = 9100;
        snprintf(host, sizeof host, "%s", portPara);
        char *colon = strrchr(host, ':');
        if (colon) { port = atoi(colon + 1); *colon = 0; }
        if (!net || !*host) return -2;
        r = net(0, host, port, NULL, 0, 0, 0, &ret, 0);
        kind = NET;
    }
    if (r != 0) return -1;
    printers[h] = kind;
    return h;
}

int ClosePrinter(int h) {
    int ret = 0, r = -1;
    if (transport(h) == NET && net) r = net(4, NULL, 0, NULL, 0, 0, 0, &ret, 0);
    else if (transport(h) == USB && usb) r = usb(4, 0, NULL, 0, 0, 0, 0, &ret);
    else return -1;
    printers[h] = NONE;
    return r == 0 ? 0 : -1;
}

/* Attributes: Bold, Align (0 left 1 centre 2 right), HScale/VScale 1..8, Underline, Font=FontA|FontB. */
int PrintText(int h, const char *text, const char *attrib) {
    if (transport(h) == NONE || !text) return -1;
    int hs = attr_int(attrib, "HScale", 1), vs = attr_int(attrib, "VScale", 1);
    if (hs < 1 || hs > 8) hs = 1;
    if (vs < 1 || vs > 8) vs = 1;
    unsigned char head[] = {
        0x1B, 'E', (unsigned char) (attr_int(attrib, "Bold", 0) ? 1 : 0),
        0x1B, 'a', (unsigned char) attr_int(attrib, "Align", 0),
        0x1D, '!', (unsigned char) (((hs - 1) << 4) | (vs - 1)),
        0x1B, '-', (unsigned char) attr_int(attrib, "Underline", 0),
        0x1B, 'M', (unsigned char) (attr_is(attrib, "Font", "FontB") ? 1 : 0),
    };
    if (send_bytes(h, head, sizeof head) != 0) return -1;
    return send_bytes(h, text, (int) strlen(text));
}

/* cutMode 0 full cut, else partial; after feeding feedLines. */
int PaperCut(int h, int cutMode, int feedLines) {
    if (transport(h) == NONE) return -1;
    unsigned char cmd[] = {0x1D, 'V', (unsigned char) (cutMode == 0 ? 65 : 66), (unsigned char) feedLines};
    return send_bytes(h, cmd, sizeof cmd);
}

/* symbology 73: CODE128 (GS k 73, code set B); 100: QR code (GS ( k). Attributes BasicWidth, Height. */
int BarCodePrint(int h, int symbology, const char *data, int length, const char *attrib) {
    if (transport(h) == NONE || !data || length < 1 || length > 4000) return -1;
    int width = attr_int(attrib, "BasicWidth", 2), height = attr_int(attrib, "Height", 80);
    unsigned char cmd[4100];
    int n = 0;
    if (symbology == 73) {
        if (length > 253) return -1;
        unsigned char head[] = {0x1D, 'h', (unsigned char) height, 0x1D, 'w', (unsigned char) width,
                                0x1D, 'k', 73, (unsigned char) (length + 2), '{', 'B'};
        memcpy(cmd, head, sizeof head);
        n = sizeof head;
    } else if (symbology == 100) {
        int pl = length + 3;
        unsigned char head[] = {0x1D, '(', 'k', 4, 0, 49, 65, 50, 0,                     /* model 2 */
                                0x1D, '(', 'k', 3, 0, 49, 67, (unsigned char) width,     /* module size */
                                0x1D, '(', 'k', 3, 0, 49, 69, 48,                        /* error level L */
                                0x1D, '(', 'k', (unsigned char) (pl & 0xFF), (unsigned char) (pl >> 8), 49, 80, 48};
        memcpy(cmd, head, sizeof head);
        n = sizeof head;
    } else {
        return -1;
    }
    memcpy(cmd + n, data, length);
    n += length;
    if (symbology == 100) {
        unsigned char print[] = {0x1D, '(', 'k', 3, 0, 49, 81, 48};
        memcpy(cmd + n, print, sizeof print);
        n += sizeof print;
    }
    return send_bytes(h, cmd, n);
}

int PrintImageFile(int h, const char *fileName, const char *attrib) {
    (void) fileName; (void) attrib;
    return transport(h) == NONE ? -1 : -2;
}

/* Asks the paper sensor (DLE EOT 4) of printer h and writes "<len>,Normal|PaperOut|Offline" into buffer. */
int QueryStatus(int h, char *buffer) {
    const char *status = "Offline";
    unsigned char ask[] = {0x10, 0x04, 4};
    char reply[16] = {0};
    if (transport(h) != NONE && send_bytes(h, ask, sizeof ask) == 0 && read_bytes(h, reply, 8) > 0)
        status = (reply[0] & 0x60) ? "PaperOut" : "Normal";
    sprintf(buffer, "%d,%s", (int) strlen(status), status);
    return strcmp(status, "Offline") == 0 ? -1 : 0;
}
