// Stand-in for the host platform: reads the files that the temp-file cache holds.
package kd.bos.fileservice;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import kd.bos.cache.TempFileCache;

public class FileService {
    public InputStream getInputStream(String url) {
        byte[] data = TempFileCache.read(url);
        if (data == null) {
            throw new IllegalArgumentException("no file at " + url);
        }
        return new ByteArrayInputStream(data);
    }
}
