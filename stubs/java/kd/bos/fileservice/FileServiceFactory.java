// Stand-in for the host platform: hands out the file service.
package kd.bos.fileservice;

public class FileServiceFactory {
    private static final FileService ATTACHMENT_FILE_SERVICE = new FileService();

    public static FileService getAttachmentFileService() {
        return ATTACHMENT_FILE_SERVICE;
    }
}
