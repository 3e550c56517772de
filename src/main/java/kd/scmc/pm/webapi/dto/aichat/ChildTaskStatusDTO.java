/*
 * Carries a finish-status change for one child task: the owning task UID and child task number, an
 * optional material id, and the required 1/0 finish flag. It repeats the identifying fields of
 * ChildTaskSaveDTO without name or data, and only holds values, with no checks.
 */
package kd.scmc.pm.webapi.dto.aichat;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * @Description 子任务完成状态更新实体
 */
@ApiModel
public class ChildTaskStatusDTO {

    @ApiParam(value = "所属任务UID", required = true)
    private String taskUid;

    @ApiParam("物料ID")
    private String materialId;

    @ApiParam(value = "子任务编码", required = true)
    private String childTaskNumber;

    /**
     * Declared required, yet as a boxed Integer it can still hold null or a value other than 1 and
     * 0.
     */
    @ApiParam(value = "是否完成：1=是 0=否", required = true)
    private Integer finishFlag;

    public String getTaskUid() {
        return taskUid;
    }

    public void setTaskUid(String taskUid) {
        this.taskUid = taskUid;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getChildTaskNumber() {
        return childTaskNumber;
    }

    public void setChildTaskNumber(String childTaskNumber) {
        this.childTaskNumber = childTaskNumber;
    }

    public Integer getFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(Integer finishFlag) {
        this.finishFlag = finishFlag;
    }
}
