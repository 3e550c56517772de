// Stand-in for the host platform: the temporary file store, url -> bytes, shared with the file service.
package kd.bos.cache;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TempFileCache {
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

    public String saveAsFullUrl(String name, byte[] data, int timeoutSeconds) {
        String url = "tempfile/" + UUID.randomUUID() + "/" + name;
        FILES.put(url, data);
        return url;
    }

    public static byte[] read(String url) {
        return FILES.get(url);
    }
}
