/*
 * Carries one purchase order entry's change request across the open API: quantity, unit price and
 * tax-inclusive price bounded by Bean Validation constraints, plus change type, source entry id,
 * tax rate, delivery date and a remark. Each field is a plain getter/setter pair with no
 * cross-field checks, so nothing here ties price to priceandtax or taxrateid; toString renders
 * every field for logging.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.Size;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 采购订单分录参数
 */
@ApiModel
public class XPurOrderEntryParamDTO implements Serializable {

    @ApiParam("数量")
    @Max(9999999999999L)
    @Min(0)
    private BigDecimal qty;
    @ApiParam("单价")
    @Max(9999999999999L)
    @Min(0)
    private BigDecimal price;

    @ApiParam("含税单价")
    @Max(9999999999999L)
    @Min(0)
    private BigDecimal priceandtax;

    /**
     * The field itself accepts any string, including null; the required mark lives only in the
     * annotation.
     */
    @ApiParam(value = "变更方式", required = true)
    private String entrychangetype;

    @ApiParam(value = "来源分录ID", required = true)
    private Long entrysrcid;
    @ApiParam("税率")
    private String taxrateid;

    @ApiParam("交货日期")
    private Date deliverdate;

    @ApiParam("备注")
    @Size(max = 512)
    private String entrycomment;

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getPriceandtax() {
        return priceandtax;
    }

    public void setPriceandtax(BigDecimal priceandtax) {
        this.priceandtax = priceandtax;
    }

    public String getEntrychangetype() {
        return entrychangetype;
    }

    public void setEntrychangetype(String entrychangetype) {
        this.entrychangetype = entrychangetype;
    }

    public Long getEntrysrcid() {
        return entrysrcid;
    }

    public void setEntrysrcid(Long entrysrcid) {
        this.entrysrcid = entrysrcid;
    }

    public String getTaxrateid() {
        return taxrateid;
    }

    public void setTaxrateid(String taxrateid) {
        this.taxrateid = taxrateid;
    }

    public Date getDeliverdate() {
        return deliverdate;
    }

    /**
     * The Date reference is stored as given, so later changes to that object show through
     * getDeliverdate.
     */
    public void setDeliverdate(Date deliverdate) {
        this.deliverdate = deliverdate;
    }

    public String getEntrycomment() {
        return entrycomment;
    }

    public void setEntrycomment(String entrycomment) {
        this.entrycomment = entrycomment;
    }

    @Override
    public String toString() {
        // The tax rate is printed under the label taxrateid_number, not under its field name.
        return "XPurOrderEntryParamDTO{" +
                "qty=" + qty +
                ", price=" + price +
                ", priceandtax=" + priceandtax +
                ", entrychangetype='" + entrychangetype + '\'' +
                ", entrysrcid=" + entrysrcid +
                ", taxrateid_number='" + taxrateid + '\'' +
                ", deliverdate=" + deliverdate +
                ", entrycomment='" + entrycomment + '\'' +
                '}';
    }
}
