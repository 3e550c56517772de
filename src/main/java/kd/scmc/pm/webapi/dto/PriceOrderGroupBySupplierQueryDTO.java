/*
 * Request for the latest purchase order from each supplier of one material, optionally limited to
 * an organization and a time window.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;
import java.util.Date;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 物料各供应商最近采购订单查询
 */
@ApiModel
public class PriceOrderGroupBySupplierQueryDTO implements Serializable {

    /**
     * Only the material id is marked required, so orgId may arrive null.
     */
    @ApiParam(value = "物料id", required = true)
    private Long materialId;

    @ApiParam("组织id")
    private Long orgId;

    /**
     * The labels say start and end must be given together, and that the query covers one year when
     * both are omitted; this class enforces neither rule and only holds the two dates.
     */
    @ApiParam(value = "开始时间yyyy-mm-dd HH:mm:ss", example = "必须与结束时间一起用，不传默认查一年内")
    private Date startTime;

    @ApiParam(value = "结束时间yyyy-mm-dd HH:mm:ss", example = "必须与开始时间一起用，不传默认查一年内")
    private Date endTime;

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
