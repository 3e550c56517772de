/*
 * Request bean for a permission check, carrying the user, organization, bill number and check type
 * to be tested. Every field is a nullable wrapper or String and is not checked here.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class PermissionCheckDTO implements Serializable {

    /**
     * userid
     */
    @ApiParam("用户ID")
    private Long userId;

    /**
     * 组织id
     */
    @ApiParam("组织ID")
    private Long orgId;

    /**
     * 查询单号
     */
    @ApiParam("查询订单号")
    private String billNo;

    /**
     * 校验类型
     */
    @ApiParam("校验类型")
    private String checkType;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    /**
     * checkType is a free String, so an unknown or null type is passed unchanged to whatever code
     * consumes this bean.
     */
    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
