package com.peltavel.water.client.data.document.file;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JmFileTest {

    @Test
    public void isImageMatchesImageSuffixesInAnyCase() {
        for (String format : new String[]{"jpg", JmFile.FORMAT_JPEG, "PNG", "image/webp", "tiff", "bmp"})
            assertTrue(format, new JmFile("d", "AAAA", format).isImage());
        for (String format : new String[]{"tif", "pdf", "mp4", "jpg.zip"})
            assertFalse(format, new JmFile("d", "AAAA", format).isImage());
    }
}
