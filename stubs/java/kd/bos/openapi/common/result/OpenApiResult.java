// Stand-in for the host platform: the result of an OpenAPI call made from code.
package kd.bos.openapi.common.result;

public class OpenApiResult {
    private final Object data;

    public OpenApiResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
