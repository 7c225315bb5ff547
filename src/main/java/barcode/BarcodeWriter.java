/*
 * Contract for turning string content into a barcode bit matrix of a given format.
 */
package barcode;

import com.google.zxing.WriterException;

import common.BitMatrix;

import java.util.EnumMap;

public interface BarcodeWriter {
    BitMatrix encode(String content, BarcodeFormat format, EnumMap hints) throws WriterException;
}
