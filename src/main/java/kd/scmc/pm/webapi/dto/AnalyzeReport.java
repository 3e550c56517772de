/*
 * Holds the metadata of a price-analysis report file as a serializable bean for the open API model
 * annotations. Each field is read and written only through its paired getter and setter, with no
 * validation or defaults, so every field stays null until it is set.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;
import java.util.Date;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 价格智能助手分析报告文件信息
 */
@ApiModel
public class AnalyzeReport implements Serializable {

    @ApiParam("文件id")
    private String id;

    @ApiParam("文件名称")
    private String name;

    @ApiParam("创建时间")
    private Date createDate;

    /**
     * Boxed Long, so an unset size reads as null rather than zero; callers doing arithmetic on it
     * must check for null first.
     */
    @ApiParam("文件大小")
    private Long size;

    @ApiParam("会话id")
    private String sessionId;

    @ApiParam("任务id")
    private String taskId;

    @ApiParam("用户id")
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this
     * report's value.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
