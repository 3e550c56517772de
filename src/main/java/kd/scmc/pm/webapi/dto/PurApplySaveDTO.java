/*
 * Request bean for saving a purchase application: header fields plus a list of PurApplyEntryDTO
 * lines. According to the labels, a missing billNo is left to the numbering rule, and isTax
 * decides whether lines carry tax-inclusive or plain unit prices. None of this is applied inside
 * the bean itself.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;
import java.util.List;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class PurApplySaveDTO implements Serializable {

    /**
     * 单据编号
     */
    @ApiParam("单据编号（不传用编码规则生成）")
    private String billNo;

    /**
     * 组织id
     */
    @ApiParam("组织id")
    private Long orgId;

    /**
     * 是否含税
     */
    @ApiParam("是否含税（是，物料信息传含税单价，否,物料信息传单价)")
    private Boolean isTax;

    /**
     * 申请人
     */
    @ApiParam("申请人")
    private String bizUserId;


    /**
     * 物料明细
     */
    @ApiParam("物料信息")
    private List<PurApplyEntryDTO> billEntry;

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

    /**
     * The accessors are named getIsTax and setIsTax, so getter-based bean tools expose the
     * property as isTax.
     */
    public Boolean getIsTax() {
        return isTax;
    }

    public void setIsTax(Boolean tax) {
        isTax = tax;
    }

    public String getBizUserId() {
        return bizUserId;
    }

    public void setBizUserId(String bizUserId) {
        this.bizUserId = bizUserId;
    }

    public List<PurApplyEntryDTO> getBillEntry() {
        return billEntry;
    }

    public void setBillEntry(List<PurApplyEntryDTO> billEntry) {
        this.billEntry = billEntry;
    }
}
