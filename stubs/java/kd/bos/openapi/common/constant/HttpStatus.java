// Stand-in for the host platform: HTTP status codes.
package kd.bos.openapi.common.constant;

public enum HttpStatus {
    NOT_ACCEPTABLE(406);

    private final int statusCode;

    HttpStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
