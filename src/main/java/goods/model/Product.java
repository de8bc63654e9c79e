/*
 * Products are rows keyed by a generated UUID string, tied to a category through a mapped join and
 * holding a store id and a cost price.
 */
package goods.model;

import goods.model.base.BaseDomain;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.GenericGenerator;

/**
 * A product of the catalogue, filed under one category.
 */
@Entity
@Getter
@Setter
public class Product extends BaseDomain {
    @Id
    @GenericGenerator(name = "PKUUID", strategy = "uuid2")
    @GeneratedValue(generator = "PKUUID")
    @Column(length = 36)
    private String id;
    private String productName;
    private String code;
    private String storeId;
    private BigDecimal costPrice;
    /**
     * Many-to-one: several products can share one category, and a loaded product can reach its
     * category.
     */
    @ManyToOne
    private ProductCategory productCategory;
}
