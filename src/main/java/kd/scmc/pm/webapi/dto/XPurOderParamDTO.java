/*
 * Parameters for raising a change against an existing purchase order. They are the source order's
 * ID, a reason, an optional change date and comment, the changed entry lines and a free-form map
 * of custom data. Bean Validation annotations mark the required and size-limited fields; they take
 * effect only when a validator is run on an instance.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class XPurOderParamDTO implements Serializable {

    @ApiParam(value = "采购订单ID", required = true)
    @NotNull
    private Long sourcebillid;

    /**
     * The Size limit counts the characters of the String, so a 512-character reason passes and 513
     * fails. NotNull is needed alongside it because Size alone accepts null.
     */
    @ApiParam(value = "变更原因", required = true)
    @Size(max = 512)
    @NotNull
    private String changereason;

    @ApiParam(value = "变更单日期")
    private Date changebizdate;

    @ApiParam(value = "备注")
    @Size(max = 512)
    private String comment;

    /**
     * Valid cascades validation into each XPurOrderEntryParamDTO in the list, so constraints
     * declared on the entry class are checked too; a null list itself is allowed.
     */
    @ApiParam(value = "物料分录")
    @Valid
    private List<XPurOrderEntryParamDTO> billentry;

    /**
     * cusdata has neither ApiParam nor any constraint, so its keys and values are not checked
     * here.
     */
    private Map<String,Object> cusdata;

    public Map<String, Object> getCusdata() {
        return cusdata;
    }

    public void setCusdata(Map<String, Object> cusdata) {
        this.cusdata = cusdata;
    }

    public void setBillentry(List<XPurOrderEntryParamDTO> billentry) {
        this.billentry = billentry;
    }

    public List<XPurOrderEntryParamDTO> getBillentry() {
        return billentry;
    }

    public Long getSourcebillid() {
        return sourcebillid;
    }

    public void setSourcebillid(Long sourcebillid) {
        this.sourcebillid = sourcebillid;
    }

    public String getChangereason() {
        return changereason;
    }

    public void setChangereason(String changereason) {
        this.changereason = changereason;
    }

    public Date getChangebizdate() {
        return changebizdate;
    }

    public void setChangebizdate(Date changebizdate) {
        this.changebizdate = changebizdate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * The string embeds billentry and cusdata through their own toString, so large entry lists or
     * maps make it long; null fields print as null.
     */
    @Override
    public String toString() {
        return "XPurOderParamDTO{" +
                "sourcebillid=" + sourcebillid +
                ", changereason='" + changereason + '\'' +
                ", changebizdate=" + changebizdate +
                ", comment='" + comment + '\'' +
                ", billentry=" + billentry +
                ", cusdata=" + cusdata +
                '}';
    }
}
