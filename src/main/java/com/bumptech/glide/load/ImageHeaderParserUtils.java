/*
 * Asks each header parser in list order for an image's orientation or type, and returns the first
 * answer that is not the "unknown" value (-1 or UNKNOWN). A stream that cannot mark is first
 * wrapped in a RecyclableBufferedInputStream backed by the array pool. The stream is marked once
 * and reset after every parser, so each parser reads from the same start. A null stream returns
 * the unknown value without asking any parser.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import pool.ArrayPool;

import stream.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ImageHeaderParserUtils {

   public static int getOrientation(@NonNull ArrayPool byteArrayPool, @Nullable InputStream is, @NonNull List parsers) throws IOException {
      if (is == null) {
         return -1;
      } else {
         if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
         }

         // Under the InputStream contract, reset may fail if a parser reads more than this many
         // bytes (5 MB) past the mark.
         is.mark(5242880);
         int i = 0;

         for(int size = parsers.size(); i < size; ++i) {
            ImageHeaderParser parser = (ImageHeaderParser)parsers.get(i);

            int orientation;
            try {
               orientation = parser.getOrientation(is, byteArrayPool);
            } finally {
               // Resetting in finally rewinds the stream even when a parser throws, but the
               // exception still leaves this method.
               is.reset();
            }

            if (orientation != -1) {
               return orientation;
            }
         }

         return -1;
      }
   }

   @NonNull
   public static ImageType getImageType(@NonNull ArrayPool byteArrayPool, @Nullable InputStream is, @NonNull List parsers) throws IOException {
      if (is == null) {
         return ImageType.UNKNOWN;
      } else {
         if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
         }

         is.mark(5242880);
         int i = 0;

         for(int size = parsers.size(); i < size; ++i) {
            ImageHeaderParser parser = (ImageHeaderParser)parsers.get(i);

            ImageType type;
            try {
               // Unlike getOrientation, the type parser reads only the stream and does not take
               // the array pool.
               type = parser.getType(is);
            } finally {
               is.reset();
            }

            if (type != ImageType.UNKNOWN) {
               return type;
            }
         }

         return ImageType.UNKNOWN;
      }
   }
}
