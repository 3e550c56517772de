/*
 * Selection filter for picking purchase orders for collaborative prepayment by organization,
 * supplier and order number.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 采购订单协同预付选单参数
 */
@ApiModel
public class PurOrderSelectParam implements Serializable {

    /**
     * None of the three fields is marked required, so any of them may arrive null; the class holds
     * them without checks.
     */
    @ApiParam("组织id")
    private Long orgId;

    @ApiParam("供应商id")
    private Long supplierId;

    @ApiParam("采购订单编码")
    private String billNo;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }
}
