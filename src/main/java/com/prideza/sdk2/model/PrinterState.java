/*
 * Mutable holder for a printer's reported condition: one integer status plus flags for cover open,
 * paper jam, out of paper, no carbon, paused, printing and other error. Every flag starts false
 * and status starts at 0. Each setter changes only its own field, and nothing here derives flags
 * from status or the reverse. Whoever fills it must therefore set the code and the matching flags
 * together.
 */
package com.prideza.sdk2.model;

public class PrinterState {
    /**
     * Raw status code kept alongside the flags; its meaning is not interpreted in this class.
     */
    private int status;
    private boolean isOpenCover = false;
    private boolean isJampPaper = false;
    private boolean isOutOfPaper = false;
    private boolean isNoCarbon = false;
    private boolean isPausePrint = false;
    private boolean isPrinting = false;
    private boolean otherError = false;

    public int getStatus() {
        return status;
    }

    public boolean isJampPaper() {
        return isJampPaper;
    }

    public boolean isNoCarbon() {
        return isNoCarbon;
    }

    public boolean isOpenCover() {
        return isOpenCover;
    }

    public boolean isOtherError() {
        return otherError;
    }

    public boolean isOutOfPaper() {
        return isOutOfPaper;
    }

    public boolean isPausePrint() {
        return isPausePrint;
    }

    public boolean isPrinting() {
        return isPrinting;
    }

    public void setJampPaper(boolean jampPaper) {
        isJampPaper = jampPaper;
    }

    public void setNoCarbon(boolean noCarbon) {
        isNoCarbon = noCarbon;
    }

    public void setOpenCover(boolean openCover) {
        isOpenCover = openCover;
    }

    public void setOtherError(boolean otherError) {
        this.otherError = otherError;
    }

    public void setOutOfPaper(boolean outOfPaper) {
        isOutOfPaper = outOfPaper;
    }

    public void setPausePrint(boolean pausePrint) {
        isPausePrint = pausePrint;
    }

    public void setPrinting(boolean printing) {
        isPrinting = printing;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
