/*
 * Maps a brand row with display and naming fields, flags for chosen and disabled state, and a
 * self-reference that forms a brand tree through parent and child. The parent field owns the
 * parent_id column, and child is the inverse list, loaded lazily, of brands that point back here.
 * equals and hashCode use only the generated id, and toString prints the parent by id so it does
 * not follow the tree's cycle.
 */
package goods.model;

import goods.model.base.BaseDomain;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Type;

/**
 * The unique key spans name, source_code and is_delete, so the same name from the same source can
 * repeat only with a different is_delete value; name and source_code also get their own indexes.
 */
@Entity
@Table(uniqueConstraints = {@UniqueConstraint(name = "uk_brand_name_code", columnNames = {"name", "source_code", "is_delete"})
        }, indexes = {@Index(name = "idx_brand_source_code", columnList = "source_code"),
                       @Index(name = "INX_PRODUCT_BRAND_NAME", columnList = "name")
        })  //定义品牌的唯一索引
public class ProductBrand extends BaseDomain implements Serializable {
    @Id
    @GenericGenerator(name = "PKUUID", strategy = "uuid2")
    @GeneratedValue(generator = "PKUUID")
    @Column(length = 36)
    private String id;
    // Required and limited to 300 characters; it is the first column of the unique key.
    @Column(name = "name", nullable = false, length = 300)
    private String name;   //名称
    private String simpleName;   //别名
    // Declared not null and given no field default, so it must be set before insert.
    @Column(name = "show_index", nullable = false)
    private Integer showIndex; //显示索引号
    // A clob column read through Hibernate's text type, so descriptions are not held to a string
    // column length.
    @Column(name = "description", columnDefinition = "clob")
    @Type(type = "text")
    private String description; //品牌描述
    // Both flags default to false and are declared not null; their setters still accept null,
    // which the database then rejects when the row is written.
    @Column(nullable = false)
    private Boolean isCarefullyChosen = false; //是否优选
    @Column(nullable = false)
    private Boolean isDisable = false;  //是否禁用
    @Column(name="websites_url",nullable = true,length = 255)
    private String websitesUrl; // 品牌网址
    // Owning side of the tree: only this field writes parent_id, and because it is lazy the parent
    // loads on first access.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "parent_id",foreignKey=@ForeignKey(name="fk_product_brand_c"))
    private ProductBrand parent; //品牌父品牌
    // Inverse side mapped by parent, so adding to this list alone does not change parent_id and
    // each child's parent must be set as well. It is null on a new instance until set.
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "parent")
    private List<ProductBrand> child; //品牌子品牌
    @Column(name = "source_code")
    private String sourceCode;
    private String chName;  //中文名称
    private String enName;  //英文名称
    @Column(name = "init_name")
    private String initName; //英文名简写
    @Column(name = "source_type")
    private String sourceType; //品牌来源类型
    @Column(name = "first_letter")
    private String firstLetter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(Integer showIndex) {
        this.showIndex = showIndex;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getIsCarefullyChosen() {
        return isCarefullyChosen;
    }

    public void setIsCarefullyChosen(Boolean carefullyChosen) {
        isCarefullyChosen = carefullyChosen;
    }

    public Boolean getIsDisable() {
        return isDisable;
    }

    public void setIsDisable(Boolean disable) {
        isDisable = disable;
    }

    public String getWebsitesUrl() {
        return websitesUrl;
    }

    public void setWebsitesUrl(String websitesUrl) {
        this.websitesUrl = websitesUrl;
    }

    public ProductBrand getParent() {
        return parent;
    }

    public void setParent(ProductBrand parent) {
        this.parent = parent;
    }

    public List<ProductBrand> getChild() {
        return child;
    }

    public void setChild(List<ProductBrand> child) {
        this.child = child;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    // A second accessor pair over isCarefullyChosen exposes the property under the name
    // carefullyChosen; it reads and writes the same field.
    public Boolean getCarefullyChosen() {
        return isCarefullyChosen;
    }

    public void setCarefullyChosen(Boolean carefullyChosen) {
        isCarefullyChosen = carefullyChosen;
    }

    // Likewise a second pair over isDisable, under the name disable.
    public Boolean getDisable() {
        return isDisable;
    }

    public void setDisable(Boolean disable) {
        isDisable = disable;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    // Equality uses only id and the exact runtime class: two instances with null ids are equal,
    // and a subclass instance never equals one of this class.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductBrand that = (ProductBrand) o;

        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        // 0 until an id is assigned, then the id's hash.
        return id != null ? id.hashCode() : 0;
    }

    public String getChName() {
        return chName;
    }

    public String getEnName() {
        return enName;
    }

    public String getInitName() {
        return initName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setInitName(String initName) {
        this.initName = initName;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    @Override
    public String toString() {
        // The parent appears by id only. The child list prints each child's toString, which again
        // shows its own parent by id, so the output never climbs back up the tree. Reading the
        // lazy child list still needs an open Hibernate session.
        return "ProductBrand(id=" + this.getId() + ", name=" + this.getName() + ", simpleName=" + this.getSimpleName() + ", showIndex=" + this.getShowIndex() + ", description=" + this.getDescription() + ", isCarefullyChosen=" + this.getIsCarefullyChosen() + ", isDisable=" + this.getIsDisable() + ", websitesUrl=" + this.getWebsitesUrl() + ", parent=" + (this.getParent() == null ? null : this.getParent().getId()) + ", child=" + this.getChild() + ", sourceCode=" + this.getSourceCode() + ", chName=" + this.getChName() + ", enName=" + this.getEnName() + ", initName=" + this.getInitName() + ", sourceType=" + this.getSourceType() + ", firstLetter=" + this.getFirstLetter() + ")";
    }
}
