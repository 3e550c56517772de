/*
 * Input for saving or updating one generated child task, keyed by its owning task UID and child
 * task number, with optional material id, name, finish flag and a JSON payload. The class only
 * holds values: it has no validation, defaults or parsing, so a required field can still arrive as
 * null and dataJson stays an unparsed string.
 */
package kd.scmc.pm.webapi.dto.aichat;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * @Description 保存/修改生成的子任务实体传参
 */
@ApiModel
public class ChildTaskSaveDTO {

    @ApiParam(value = "所属任务UID", required = true)
    private String taskUid;

    /**
     * The description marks a public task with an empty string; null is a separate state this
     * field can also hold.
     */
    @ApiParam("物料ID，公共任务为空字符串")
    private String materialId;

    @ApiParam(value = "子任务编码", required = true)
    private String childTaskNumber;

    @ApiParam("子任务名称")
    private String childTaskName;

    /**
     * Boxed Integer: 1 and 0 are the documented values, and null is also possible.
     */
    @ApiParam("是否完成：1=是 0=否")
    private Integer finishFlag;

    @ApiParam("子任务数据JSON字符串")
    private String dataJson;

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

    public String getChildTaskName() {
        return childTaskName;
    }

    public void setChildTaskName(String childTaskName) {
        this.childTaskName = childTaskName;
    }

    public Integer getFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(Integer finishFlag) {
        this.finishFlag = finishFlag;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }
}
