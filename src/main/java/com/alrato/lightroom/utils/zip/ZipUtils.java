/*
 * Unpacks a zip file in place, streaming each entry into a file under the zip's own folder.
 */
package com.alrato.lightroom.utils.zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {
    /**
     * Unpacks the zip into the folder that holds it, keeping the entries' relative paths.
     */
    public static void unzip(String zipPath) throws IOException {
        // Entries are written next to the zip file, not into a separate folder.
        File target = new File(zipPath).getParentFile();
        ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath));
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                // The entry name is joined onto the target folder as a relative path.
                File file = new File(target, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Files can come before their directory entries, so parent folders are created for
                // each file.
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                try {
                    int n;
                    // read returns only the current entry's bytes and ends that entry at -1; the
                    // one 8 KB buffer is reused for every file.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            in.close();
        }
    }
}
