/*
 * Input for creating a chat session: the new session's UID and the user and tenant it belongs to,
 * all declared required, plus an optional title. Values are stored as given with no checks, so
 * required fields can still be null or empty when the object is built in code.
 */
package kd.scmc.pm.webapi.dto.aichat;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * @Description 创建会话实体传参
 */
@ApiModel
public class SessionCreateDTO {

    @ApiParam(value = "会话唯一标识", required = true)
    private String sessionUid;

    @ApiParam(value = "用户ID", required = true)
    private String userId;

    @ApiParam(value = "租户ID", required = true)
    private String tenantId;

    @ApiParam("会话标题")
    private String sessionTitle;

    public String getSessionUid() {
        return sessionUid;
    }

    public void setSessionUid(String sessionUid) {
        this.sessionUid = sessionUid;
    }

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

    public String getSessionTitle() {
        return sessionTitle;
    }

    public void setSessionTitle(String sessionTitle) {
        this.sessionTitle = sessionTitle;
    }
}
