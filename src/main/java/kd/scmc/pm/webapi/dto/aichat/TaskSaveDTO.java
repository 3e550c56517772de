/*
 * Input for saving or updating one generated task: its own UID and owning session UID, both
 * declared required, plus the UID of the message that triggered it and a user id, both optional.
 * Values are stored as given with no validation.
 */
package kd.scmc.pm.webapi.dto.aichat;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * @Description 保存/修改生成的任务实体传参
 */
@ApiModel
public class TaskSaveDTO {

    @ApiParam(value = "任务唯一标识", required = true)
    private String taskUid;

    @ApiParam(value = "所属会话UID", required = true)
    private String sessionUid;

    /**
     * Optional, so a task record may carry no triggering message.
     */
    @ApiParam("触发该任务的消息UID")
    private String messageUid;

    @ApiParam("用户ID")
    private String userId;

    public String getTaskUid() {
        return taskUid;
    }

    public void setTaskUid(String taskUid) {
        this.taskUid = taskUid;
    }

    public String getSessionUid() {
        return sessionUid;
    }

    public void setSessionUid(String sessionUid) {
        this.sessionUid = sessionUid;
    }

    public String getMessageUid() {
        return messageUid;
    }

    public void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
