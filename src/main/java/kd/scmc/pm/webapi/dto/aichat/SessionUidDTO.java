/*
 * Carries a session UID, declared required, with an optional title; both are plain strings set and
 * read as given, with no checks or defaults.
 */
package kd.scmc.pm.webapi.dto.aichat;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * @Description uid传参
 */
@ApiModel
public class SessionUidDTO {
    @ApiParam(value = "会话唯一标识", required = true)
    private String sessionUid;

    /**
     * Marked explicitly optional, so null is a normal value here.
     */
    @ApiParam(value = "会话标题" , required = false)
    private String sessionTitle;

    public String getSessionTitle() {
        return sessionTitle;
    }

    public void setSessionTitle(String sessionTitle) {
        this.sessionTitle = sessionTitle;
    }

    public String getSessionUid() {
        return sessionUid;
    }

    public void setSessionUid(String sessionUid) {
        this.sessionUid = sessionUid;
    }
}
