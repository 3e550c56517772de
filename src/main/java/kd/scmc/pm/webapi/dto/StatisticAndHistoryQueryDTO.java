/*
 * Request body for the statistics-and-history query. Callers name the materials either directly
 * through materialEntries or indirectly through billNo. They narrow the window with startTime and
 * endTime, and choose how history prices are grouped in the response. The bean itself keeps no
 * rules; defaults described in its annotations are applied by whatever reads it.
 */
package kd.scmc.pm.webapi.dto;

import java.util.List;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class StatisticAndHistoryQueryDTO {

    @ApiParam(value = "物料信息")
    private List<PurOrderMaterialEntryDTO> materialEntries;

    @ApiParam(value = "开始时间yyyy-MM-dd HH:mm:ss", example = "必须与结束时间一起用，不传默认查一年内")
    private java.util.Date startTime;

    @ApiParam(value = "结束时间yyyy-MM-dd HH:mm:ss", example = "必须与开始时间一起用，不传默认查一年内")
    private java.util.Date endTime;

    /**
     * billNo is the alternative to materialEntries: when no material lines are passed, an existing
     * order's code can be given to have its lines looked up.
     */
    @ApiParam(value = "采购订单编码(没传物料入参时，可传已存在的订单编码查询物料信息)")
    private String billNo;

    @ApiParam(value = "组织id,不传默认取当前上下文组织")
    private Long orgId;

    /**
     * invOrgId is a separate organisation ID from orgId; both are documented to fall back to the
     * current context organisation when left null.
     */
    @ApiParam(value = "组织id,不传默认取当前上下文组织")
    private Long invOrgId;

    /**
     * groupByField is documented to take supplierid or orgid, which decides how
     * StatisticAndHistoryDataResultDTO.historyPriceDataList is split into inner lists.
     */
    @ApiParam(value = "历史价格分组字段（supplierid:按供应商分组返回列表，orgid:按组织分组返回列表")
    private String groupByField;

    public Long getInvOrgId() {
        return invOrgId;
    }
    public void setInvOrgId(Long invOrgId) {
        this.invOrgId = invOrgId;
    }
    public String getGroupByField() {
        return groupByField;
    }
    public void setGroupByField(String groupByField) {
        this.groupByField = groupByField;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public List<PurOrderMaterialEntryDTO> getMaterialEntries() {
        return materialEntries;
    }

    public void setMaterialEntries(List<PurOrderMaterialEntryDTO> materialEntries) {
        this.materialEntries = materialEntries;
    }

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
}
