/*
 * Returns a permission check's outcome as an int flag, 1 meaning permitted and 0 not. Because the
 * field is a primitive, a flag that was never set reads as 0, meaning no permission.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class PermissionResultDTO implements Serializable {

    /**
     * 是否有权限
     */
    @ApiParam("是否有权限 1有 0无")
    private int hasPermission;

    public int getHasPermission() {
        return hasPermission;
    }

    public void setHasPermission(int hasPermission) {
        this.hasPermission = hasPermission;
    }
}
