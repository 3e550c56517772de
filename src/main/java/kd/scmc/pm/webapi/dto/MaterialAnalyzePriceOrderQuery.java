/*
 * Holds the request for the highest-price, lowest-price or latest order lookup. It is sent to the
 * service as a map whose keys come from the getters below.
 */
package kd.scmc.pm.webapi.dto;

import java.util.Date;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class MaterialAnalyzePriceOrderQuery {

    @ApiParam(value = "物料id", required = true)
    private Long materialId;

    @ApiParam(value = "组织id", required = true)
    private Long orgId;

    /**
     * According to its API docs, queryType takes max, min or latest. No check is made in this
     * class.
     */
    @ApiParam(value = "查询类型（max，min,latest)", required = true)
    private String queryType;

    @ApiParam(value = "供应商id")
    private Long supplierId;

    /**
     * The docs say startTime must be sent together with endTime, and that when both are left out
     * the search covers one year. That default is not applied here.
     */
    @ApiParam(value = "开始时间yyyy-mm-dd HH:mm:ss", example = "必须与结束时间一起用，不传默认查一年内")
    private Date startTime;

    @ApiParam(value = "结束时间yyyy-mm-dd HH:mm:ss", example = "必须与开始时间一起用，不传默认查一年内")
    private Date endTime;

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

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }
}
