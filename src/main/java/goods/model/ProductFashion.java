/*
 * Each row joins a product and a goods and carries one store's code, prices and sale fields, keyed
 * by a generated UUID string.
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
 * A product as one store sells it, with its prices and sale status.
 */
@Entity
@Getter
@Setter
public class ProductFashion extends BaseDomain {
    @Id
    @GenericGenerator(name = "PKUUID", strategy = "uuid2")
    @GeneratedValue(generator = "PKUUID")
    @Column(length = 36)
    private String id;
    private String productCode;
    private String storeId;
    private String saleStatus;
    private String individuaDescription;
    private BigDecimal costPrice;
    private BigDecimal salePrice;
    private BigDecimal marketPrice;
    /**
     * Boxed, so it is null until set.
     */
    private Boolean onSale;
    /**
     * Two separate many-to-one joins follow: one to the catalogue product and one to the goods.
     */
    @ManyToOne
    private Product product;
    @ManyToOne
    private Goods goods;
}
