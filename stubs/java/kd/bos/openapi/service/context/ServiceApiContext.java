// Stand-in for the host platform: the response of the OpenAPI call being served.
package kd.bos.openapi.service.context;

public class ServiceApiContext {
    private static final ThreadLocal<Response> RESPONSE = ThreadLocal.withInitial(Response::new);

    public static Response getResponse() {
        return RESPONSE.get();
    }

    public static class Response {
        private int httpStatus = 200;

        public int getHttpStatus() {
            return httpStatus;
        }

        public void setHttpStatus(int httpStatus) {
            this.httpStatus = httpStatus;
        }
    }
}
