/*
 * Identifies a purchase order by number and id, together with its buyer, purchasing group,
 * settlement currency and organization ids. It is a serializable bean with accessors only. The id
 * fields are boxed Long values, so any of them may be null, and nothing links billNo to billId.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class PurOrderDTO implements Serializable {

    /**
     * 采购订单编码
     */
    @ApiParam("采购订单编码")
    private String billNo;

    /**
     * 采购订单id
     */
    @ApiParam("采购订单id")
    private Long billId;

    /**
     * 采购员id
     */
    @ApiParam("采购员id")
    private Long operator;

    /**
     * 采购组id
     */
    @ApiParam("采购组id")
    private Long operatorGroup;

    /**
     * 结算币别id
     */
    @ApiParam("结算币别id")
    private Long settleCurrency;

    /**
     * 组织id
     */
    @ApiParam("组织id")
    private Long orgId;


    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    /**
     * operator, operatorGroup and settleCurrency hold only the ids of the buyer, purchasing group
     * and settlement currency; no names are attached.
     */
    public Long getOperator() {
        return operator;
    }

    public void setOperator(Long operator) {
        this.operator = operator;
    }

    public Long getOperatorGroup() {
        return operatorGroup;
    }

    public void setOperatorGroup(Long operatorGroup) {
        this.operatorGroup = operatorGroup;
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
}
