/*
 * Holds one named parameter of a goods item as a row linked to its Goods through the goods_id
 * foreign key. Each row carries code, description, sequence, value and category strings. Objects
 * are built either empty, for JPA, or through the all-fields constructor, and get their id when
 * persisted.
 */
package goods.model;

import goods.model.base.BaseDomain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table
public class GoodsParams extends BaseDomain {
    /**
     * Assigned by the uuid2 generator on persist; the full constructor leaves it null so the
     * generator fills it.
     */
    @Id
    @GenericGenerator(name = "PKUUID", strategy = "uuid2")
    @GeneratedValue(generator = "PKUUID")
    @Column(length = 36)
    private String id;

    /**
     * snparametersDesc, snparametersCode and snparameterSequence are columns separate from
     * snparameterdesc, snparameterCode and snsequence below. Each is read and written only through
     * its own accessors, so swapping the similar names stores data in the other column.
     */
    private String snparametersDesc;

    private String snparameterSequence;

    private String snparametersCode;

    private String coreFlag;

    /**
     * Stored as clob, so long parameter values are not bound by a string column length.
     */
    @Column(columnDefinition = "clob")
    private String snparameterVal;

    private String snsequence;

    private String snparameterCode;

    private String snparameterdesc;

    private String category;

    private String paramDesc;

    /**
     * Owning side of the link, so the goods_id column is written from this field; call setGoods
     * before saving to attach the parameter. The join column stays nullable because nullable is
     * not set to false.
     */
    @ManyToOne
    @JoinColumn(name = "goods_id",foreignKey=@ForeignKey(name="fk_goods_goodsparams"))
    private Goods goods;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSnparametersDesc() {
        return snparametersDesc;
    }

    public void setSnparametersDesc(String snparametersDesc) {
        this.snparametersDesc = snparametersDesc;
    }

    public String getSnparameterSequence() {
        return snparameterSequence;
    }

    public void setSnparameterSequence(String snparameterSequence) {
        this.snparameterSequence = snparameterSequence;
    }

    public String getSnparametersCode() {
        return snparametersCode;
    }

    public void setSnparametersCode(String snparametersCode) {
        this.snparametersCode = snparametersCode;
    }

    public String getCoreFlag() {
        return coreFlag;
    }

    public void setCoreFlag(String coreFlag) {
        this.coreFlag = coreFlag;
    }

    public String getSnparameterVal() {
        return snparameterVal;
    }

    public void setSnparameterVal(String snparameterVal) {
        this.snparameterVal = snparameterVal;
    }

    public String getSnsequence() {
        return snsequence;
    }

    public void setSnsequence(String snsequence) {
        this.snsequence = snsequence;
    }

    public String getSnparameterCode() {
        return snparameterCode;
    }

    public void setSnparameterCode(String snparameterCode) {
        this.snparameterCode = snparameterCode;
    }

    public String getSnparameterdesc() {
        return snparameterdesc;
    }

    public void setSnparameterdesc(String snparameterdesc) {
        this.snparameterdesc = snparameterdesc;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getParamDesc() {
        return paramDesc;
    }

    public void setParamDesc(String paramDesc) {
        this.paramDesc = paramDesc;
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    /**
     * No-argument constructor required by JPA to load rows.
     */
    public GoodsParams() {
    }

    /**
     * Copies each argument to the field of the same name. id stays null for the generator, and a
     * null goods leaves goods_id empty.
     */
    public GoodsParams(String snparametersDesc, String snparameterSequence, String snparametersCode, String coreFlag, String snparameterVal, String snsequence, String snparameterCode, String snparameterdesc, String category, String paramDesc, Goods goods) {
        this.snparametersDesc = snparametersDesc;
        this.snparameterSequence = snparameterSequence;
        this.snparametersCode = snparametersCode;
        this.coreFlag = coreFlag;
        this.snparameterVal = snparameterVal;
        this.snsequence = snsequence;
        this.snparameterCode = snparameterCode;
        this.snparameterdesc = snparameterdesc;
        this.category = category;
        this.paramDesc = paramDesc;
        this.goods = goods;
    }
}
