/*
 * Each row holds one goods' prices for a product code, keyed by a generated UUID string.
 */
package goods.model;

import goods.model.base.BaseDomain;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.GenericGenerator;

/**
 * The prices of a goods under one product code.
 */
@Entity
@Getter
@Setter
public class GoodsFashion extends BaseDomain {
    @Id
    @GenericGenerator(name = "PKUUID", strategy = "uuid2")
    @GeneratedValue(generator = "PKUUID")
    @Column(length = 36)
    private String id;
    /**
     * The goods is referenced by plain id, not by a mapped join.
     */
    private String goodsId;
    private String productCode;
    /**
     * Prices are BigDecimal, so amounts keep exact decimal values rather than binary fractions.
     */
    private BigDecimal costPrice;
    private BigDecimal salePrice;
    private BigDecimal marketPrice;
}
