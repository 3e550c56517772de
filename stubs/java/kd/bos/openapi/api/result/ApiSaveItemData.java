// Stand-in for the host platform: one saved row of an OpenAPI save.
package kd.bos.openapi.api.result;

public class ApiSaveItemData {
    private final String id;
    private final String number;

    public ApiSaveItemData(String id, String number) {
        this.id = id;
        this.number = number;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }
}
