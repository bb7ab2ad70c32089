/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: the observers of all interfaces; the interfaces report through it.
 */
package com.rt.printerlibrary.observer;

import com.rt.printerlibrary.connect.PrinterInterface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PrinterObserverManager {
    private static final PrinterObserverManager INSTANCE = new PrinterObserverManager();
    private final List<PrinterObserver> observers = new CopyOnWriteArrayList<>();

    public static PrinterObserverManager getInstance() { return INSTANCE; }

    public void add(PrinterObserver o) { if (!observers.contains(o)) observers.add(o); }

    public void remove(PrinterObserver o) { observers.remove(o); }

    public List<PrinterObserver> getObservers() { return observers; }

    public void notifyConnect(PrinterInterface<?> pi, int state) {
        for (PrinterObserver o : observers) o.printerObserverCallback(pi, state);
    }

    public void notifyRead(PrinterInterface<?> pi, byte[] bytes) {
        for (PrinterObserver o : observers) o.printerReadMsgCallback(pi, bytes);
    }
}
