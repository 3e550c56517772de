/*
 * Carries the required user ID and tenant ID of a session-list query as plain fields, with getters
 * and setters that store and return them unchanged and check nothing.
 */
package kd.scmc.pm.webapi.dto.aichat;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * @Description 查询会话列表实体传参
 */
@ApiModel
public class SessionListQueryDTO {

    @ApiParam(value = "用户ID", required = true)
    private String userId;

    @ApiParam(value = "租户ID", required = true)
    private String tenantId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
