package com.quasavex.decoder;

import com.quasavex.symbology.SymbologyType;
import com.quasavex.util.Codewords;

import java.util.List;

/**
 * Reference code for results and failures
 */
public interface CortexDecoderLibraryCallback {

    /**
     * @param decodedData      decoded content
     * @param symbologyType    CCDK symbology type
     */
    void receivedDecodedData(String decodedData, SymbologyType symbologyType);
    
    /**
     * @param codewords    decoded content Codewords type
     */
    void receivedDecodedCodewordsData(Codewords codewords);

    /**
     * @param decodedData      decoded content
     * @param symbologyType    CCDK symbology type
     */
    void receivedMultipleDecodedData(String[] decodedData, SymbologyType[] symbologyType);

    /**
     * @param corners    decoded location of the barcode in the source image
     */
    void receiveBarcodeCorners(int[] corners);

    /**
     * Same as receiveBarcodeCorners, for several barcodes in the form of a list.
     * @param corners    decoded location types
     */
    void receiveMultipleBarcodeCorners(List<int[]> corners);

    /**
     * Called when no symbol was decoded.
     * @param multiFrame    true if this happened in Multiframe Mode
     */
    void barcodeDecodeFailed(boolean multiFrame);

    /**
     * Returned as an update if in Multiframe Mode.
     */
    void multiFrameDecodeCount(int numberOfReads);
}
