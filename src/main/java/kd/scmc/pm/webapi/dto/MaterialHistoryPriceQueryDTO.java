/*
 * Holds the request for material history prices. The controller turns it into a map keyed by
 * getter names, so each getter's name is the parameter name the service receives. Every field is
 * optional at this level.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class MaterialHistoryPriceQueryDTO implements Serializable {

    /**
     * The date range is documented as a pair that must be sent together. When neither date is
     * given, the search covers one year.
     */
    @ApiParam(value = "开始时间yyyy-mm-dd HH:mm:ss", example = "必须与结束时间一起用，不传默认查一年内")
    private Date startTime;

    @ApiParam(value = "结束时间yyyy-mm-dd HH:mm:ss", example = "必须与开始时间一起用，不传默认查一年内")
    private Date endTime;

    /**
     * The API docs say a bill number can replace the material fields. They also say that
     * materialIdList, when given, takes over from billNo as the lookup source.
     */
    @ApiParam(value = "单据编号", example = "传了单号，无需传物料信息")
    private String billNo;

    /**
     * This field is a list, so one request can cover several materials.
     */
    @ApiParam(value = "物料id", example = "传了物料id不使用单号查物料价格历史数据")
    private List<Long> materialIdList;

    @ApiParam(value = "物料单位")
    private Long unitId;

    @ApiParam(value = "币别")
    private Long settleCurrency;

    @ApiParam(value = "组织id")
    private Long orgId;

    @ApiParam(value = "辅助属性")
    private Long auxPtyId;

    @ApiParam(value = "供应商id")
    private Long supplierId;

    /**
     * The documented values are "supplierid" and "orgid". They ask for the result to be grouped by
     * supplier or by organization, which matches the list-of-lists response of
     * listMaterialHistoryPrice.
     */
    @ApiParam(value = "分组字段（supplierid:按供应商分组返回列表，orgid:按组织分组返回列表")
    private String groupByField;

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

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public List<Long> getMaterialIdList() {
        return materialIdList;
    }

    public void setMaterialIdList(List<Long> materialIdList) {
        this.materialIdList = materialIdList;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getSettleCurrency() {
        return settleCurrency;
    }

    public void setSettleCurrency(Long settleCurrency) {
        this.settleCurrency = settleCurrency;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getAuxPtyId() {
        return auxPtyId;
    }

    public void setAuxPtyId(Long auxPtyId) {
        this.auxPtyId = auxPtyId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getGroupByField() {
        return groupByField;
    }

    public void setGroupByField(String groupByField) {
        this.groupByField = groupByField;
    }
}
