/*
 * Request body for analysing the materials of a purchase order: a header object, a list of
 * material lines and an optional time window. It is a plain Serializable bean with no logic, so
 * every check on these values happens wherever it is consumed.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;
import java.util.List;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 采购订单物料分析数据查询dto
 */
@ApiModel
public class PurOrderMaterialAnalyzeQueryDTO implements Serializable {

    @ApiParam(value = "单头信息")
    private PurOrderDTO purOrder;

    @ApiParam(value = "物料信息")
    private List<PurOrderMaterialEntryDTO> materialEntries;

    /**
     * startTime and endTime are documented to be used together, defaulting to the last year when
     * both are absent. Nothing in this class enforces the pairing or that start precedes end.
     */
    @ApiParam(value = "开始时间yyyy-MM-dd HH:mm:ss", example = "必须与结束时间一起用，不传默认查一年内")
    private java.util.Date startTime;

    @ApiParam(value = "结束时间yyyy-MM-dd HH:mm:ss", example = "必须与开始时间一起用，不传默认查一年内")
    private java.util.Date endTime;

    public java.util.Date getStartTime() {
        return startTime;
    }
    public void setStartTime(java.util.Date startTime) {
        this.startTime = startTime;
    }
    public java.util.Date getEndTime() {
        return endTime;
    }
    public void setEndTime(java.util.Date endTime) {
        this.endTime = endTime;
    }

    public PurOrderDTO getPurOrder() {
        return purOrder;
    }

    public void setPurOrder(PurOrderDTO purOrder) {
        this.purOrder = purOrder;
    }

    public List<PurOrderMaterialEntryDTO> getMaterialEntries() {
        return materialEntries;
    }

    public void setMaterialEntries(List<PurOrderMaterialEntryDTO> materialEntries) {
        this.materialEntries = materialEntries;
    }
}
