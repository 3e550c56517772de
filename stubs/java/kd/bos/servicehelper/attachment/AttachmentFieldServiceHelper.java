// Stand-in for the host platform: the files stay where the temp-file cache put them, so nothing is moved.
package kd.bos.servicehelper.attachment;

public class AttachmentFieldServiceHelper {
    public static void saveTempAttachments(String tempFileId) {
    }
}
