/*
 * Maps one persisted row that ties a goods item, identified by goods id and sku, to an
 * organization, a user and a category. Alongside that link it keeps copies of listing data (title,
 * store, price, counters, brand text) and the on-shelf state. The class has no logic beyond
 * accessors. Persistence reads and writes the fields through the JPA mapping, and JSON output
 * formats the two Date fields with a fixed pattern. Identity is the generated UUID string, which
 * equals and hashCode both rely on.
 */
package goods.model;

import com.alibaba.fastjson.annotation.JSONField;

import goods.model.base.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.GenericGenerator;

/**
 * Two unique keys share organization_id, organization_code, category_Code, user_id and is_up; one
 * adds goods_id and the other adds sku. So for one organization, category and user, a goods id or
 * sku can appear at most once while up and once while down. Changing isUp on a row fails at the
 * database if another row already holds the target state. The single-column indexes serve lookups
 * by each of those columns on its own.
 */
@Entity
@Table(uniqueConstraints = {@UniqueConstraint(name = "uk_goods_config_org_id_gid_up", columnNames = {"organization_id", "organization_code", "category_Code", "goods_id", "user_id", "is_up"}),
        @UniqueConstraint(name = "uk_goods_config_org_id_sku_up", columnNames = {"organization_id", "organization_code", "category_Code", "sku", "user_id", "is_up"})}
, indexes = {@Index(name = "idx_gc_organization_id", columnList = "organization_id"),
        @Index(name = "idx_gc_org_code", columnList = "organization_code"),
         @Index(name = "idx_gc_goods_id", columnList = "goods_id"),
        @Index(name = "idx_gc_user_id", columnList = "user_id"),
        @Index(name = "idx_gc_sku", columnList = "sku")
})

public class GoodsConfig extends BaseDomain implements Serializable{
    // Filled by Hibernate's uuid2 generator on persist, which gives a 36-character string that
    // fits the column length; it is null on a new instance until then.
    @Id
    @GenericGenerator(name = "PKUUID", strategy = "uuid2")
    @GeneratedValue(generator = "PKUUID")
    @Column(length = 36)
    private String id;
    // Declared not null, as are goods_id and user_id below, so these three must be set before the
    // row is inserted.
    @Column(name = "organization_id", nullable = false)
    private String organizationId;
    @Column(name = "organization_code")
    private String organizationCode; //企业代码
    @Column(name = "goods_id", nullable = false)
    private String goodsId;
    // Fields without a Column annotation map to columns named by the default naming strategy.
    private String title;
    @Column(name = "sku")
    private String sku;
    @Column(name = "user_id", nullable = false)
    private String userId;
    private String storeName;
    private String storeLevel;
    // The column name keeps the mixed-case spelling category_Code, which both unique constraints
    // repeat, so a rename must change all three places together.
    @Column(name = "category_Code")
    private String categoryCode; //分类代码
    private String category;
    private String type;
    private String keyWord;
    private Long createDate;
    private String logoUrl;
    private BigDecimal price;
    private Integer rate;
    private Integer rateCount;
    private Integer saleCount;
    private Integer backCount;
    private Integer repaireCount;
    private Integer viewCount;
    private Integer commentCount;
    private Integer collectCount;
    private String brand;
    private String brandTextIndex;
    private String categoryTextIndex;
    // Defaults to true, so a new row counts as up unless set otherwise; because the value is part
    // of both unique keys, it decides which key slot the row takes.
    @Column(name = "is_up")
    private Boolean isUp = true; //0 下架 1 上架
    // Stored in column up_date although the field is named upTime; JSON output writes it with the
    // yyyy-MM-dd HH:mm:ss pattern instead of a numeric timestamp.
    @Column(name = "up_date")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date upTime;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date downDate;
    private String remarks;  //备注
    // Declared as clob, so its text is not held to the default string column length.
    @Column(columnDefinition = "clob")
    private String param;
    // Defaults to false; like isUp it is a boxed Boolean, so passing null to its setter stores
    // null.
    @Column(name = "IS_PREFERRED")
    private Boolean isPreferred = false;  //是否为办公寄售

    // No-argument constructor, which JPA needs in order to create the entity when it loads rows.
    public GoodsConfig(){}

    // Equality depends only on id and on the exact runtime class, so two instances loaded for the
    // same row are equal, while an object of a subclass never equals one of this class.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GoodsConfig that = (GoodsConfig) o;

        // Two instances that both have a null id, such as two unsaved objects, compare equal; one
        // null id and one set id compare unequal.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        // Returns 0 while id is null and the id's hash afterwards, so the value changes once
        // persist assigns the id; this matters for unsaved instances already placed in hash-based
        // collections.
        return id != null ? id.hashCode() : 0;
    }

    public Date getUpTime() {
        return upTime;
    }

    public void setUpTime(Date upTime) {
        this.upTime = upTime;
    }

    // Accessors combine get with the Is prefix, so bean tools see the property as isUp, which
    // matches the field name.
    public Boolean getIsUp() {
        return isUp;
    }

    public void setIsUp(Boolean up) {
        isUp = up;
    }

    public Date getDownDate() {
        return downDate;
    }

    public void setDownDate(Date downDate) {
        this.downDate = downDate;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public Boolean getIsPreferred() {
        return isPreferred;
    }

    public void setIsPreferred(Boolean preferred) {
        isPreferred = preferred;
    }

    public String getId() {
        return id;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public String getSku() {
        return sku;
    }

    public String getUserId() {
        return userId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreLevel() {
        return storeLevel;
    }

    public String getCategory() {
        return category;
    }

    public String getType() {
        return type;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public Integer getRate() {
        return rate;
    }

    public Integer getRateCount() {
        return rateCount;
    }

    public Integer getSaleCount() {
        return saleCount;
    }

    public Integer getBackCount() {
        return backCount;
    }

    public Integer getRepaireCount() {
        return repaireCount;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public Integer getCollectCount() {
        return collectCount;
    }

    public String getBrand() {
        return brand;
    }

    public String getBrandTextIndex() {
        return brandTextIndex;
    }

    public String getCategoryTextIndex() {
        return categoryTextIndex;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getParam() {
        return param;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreLevel(String storeLevel) {
        this.storeLevel = storeLevel;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public void setRateCount(Integer rateCount) {
        this.rateCount = rateCount;
    }

    public void setSaleCount(Integer saleCount) {
        this.saleCount = saleCount;
    }

    public void setBackCount(Integer backCount) {
        this.backCount = backCount;
    }

    public void setRepaireCount(Integer repaireCount) {
        this.repaireCount = repaireCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setCollectCount(Integer collectCount) {
        this.collectCount = collectCount;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrandTextIndex(String brandTextIndex) {
        this.brandTextIndex = brandTextIndex;
    }

    public void setCategoryTextIndex(String categoryTextIndex) {
        this.categoryTextIndex = categoryTextIndex;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setParam(String param) {
        this.param = param;
    }

    @Override
    public String toString() {
        // Builds the text from every getter, including the full clob param text, so the output can
        // be very long.
        return "GoodsConfig(id=" + this.getId() + ", organizationId=" + this.getOrganizationId() + ", organizationCode=" + this.getOrganizationCode() + ", goodsId=" + this.getGoodsId() + ", title=" + this.getTitle() + ", sku=" + this.getSku() + ", userId=" + this.getUserId() + ", storeName=" + this.getStoreName() + ", storeLevel=" + this.getStoreLevel() + ", categoryCode=" + this.getCategoryCode() + ", category=" + this.getCategory() + ", type=" + this.getType() + ", keyWord=" + this.getKeyWord() + ", createDate=" + this.getCreateDate() + ", logoUrl=" + this.getLogoUrl() + ", price=" + this.getPrice() + ", rate=" + this.getRate() + ", rateCount=" + this.getRateCount() + ", saleCount=" + this.getSaleCount() + ", backCount=" + this.getBackCount() + ", repaireCount=" + this.getRepaireCount() + ", viewCount=" + this.getViewCount() + ", commentCount=" + this.getCommentCount() + ", collectCount=" + this.getCollectCount() + ", brand=" + this.getBrand() + ", brandTextIndex=" + this.getBrandTextIndex() + ", categoryTextIndex=" + this.getCategoryTextIndex() + ", isUp=" + this.getIsUp() + ", upTime=" + this.getUpTime() + ", downDate=" + this.getDownDate() + ", remarks=" + this.getRemarks() + ", param=" + this.getParam() + ", isPreferred=" + this.getIsPreferred() + ")";
    }
}
