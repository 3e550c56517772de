// Stand-in for the host platform: a file sent to or from an OpenAPI method.
package kd.bos.openapi.common.result;

public class OpenApiFile {
    private String fileName;
    private String contentType;
    private boolean attachment;
    private byte[] fileData;

    public OpenApiFile() {
    }

    public OpenApiFile(String fileName, String contentType, boolean attachment, byte[] fileData) {
        this.fileName = fileName;
        this.contentType = contentType;
        this.attachment = attachment;
        this.fileData = fileData;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public boolean isAttachment() {
        return attachment;
    }

    public void setAttachment(boolean attachment) {
        this.attachment = attachment;
    }

    public byte[] getFileData() {
        return fileData;
    }

    public void setFileData(byte[] fileData) {
        this.fileData = fileData;
    }
}
