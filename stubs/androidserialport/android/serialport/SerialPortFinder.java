/*
 * Stand-in for android.serialport.SerialPortFinder (the Android serial port library; not in the tree).
 * Written from its caller com.prideza.sdk2.PrinterFinder: lists the serial device nodes of this machine
 * (the tty drivers named in /proc/tty/drivers with type "serial").
 */
package android.serialport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SerialPortFinder {
    public String[] getAllDevicesPath() {
        List<String> paths = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new FileReader("/proc/tty/drivers"))) {
            String line;
            while ((line = r.readLine()) != null) {
                String[] w = line.trim().split(" +");
                if (w.length < 5 || !"serial".equals(w[w.length - 1])) continue;
                String root = w[w.length - 4];
                File dev = new File("/dev");
                File[] files = dev.listFiles();
                if (files == null) continue;
                for (File f : files) {
                    if (f.getAbsolutePath().startsWith(root)) paths.add(f.getAbsolutePath());
                }
            }
        } catch (IOException ignored) {
        }
        return paths.toArray(new String[0]);
    }
}
